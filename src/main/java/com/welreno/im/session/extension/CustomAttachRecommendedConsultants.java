/*
 * Holds a custom message attachment of type 116 with a list of doctors and a recommend type.
 * packData puts the list and the type into a JSON object, and parseData rebuilds them from one.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

import fu.DoctorInfo;

import java.util.ArrayList;
import java.util.List;

import pp.DoctorFormatter;

public class CustomAttachRecommendedConsultants extends CustomAttachment {

    private final  String KEY_DOCTORLIST = "doctorList";//所有医生列表
    private final  String KEY_RECOMMEND = "recommend";//推荐来源类型
    /**
     * Starts empty, so packing a default instance writes an empty list instead of null.
     */
    public List<DoctorInfo> doctorList = new ArrayList<>();//所有医生列表

    public int recommendType;

    public CustomAttachRecommendedConsultants() {
        super(116);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_DOCTORLIST, doctorList);
        data.put(KEY_RECOMMEND, recommendType);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        // The list is read back as JSON text and turned into DoctorInfo objects by
        // DoctorFormatter.
        String doctorListStr = data.getString(KEY_DOCTORLIST);
        this.doctorList = DoctorFormatter.Companion.doctorFormat(doctorListStr);
        // getInteger returns an Integer, so a missing "recommend" key throws NullPointerException
        // when it is unboxed to int.
        this.recommendType = data.getInteger(KEY_RECOMMEND);

    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in packData.
     */
    public CustomAttachRecommendedConsultants(List<DoctorInfo> doctorList,  int recommendType) {
        super(116);
        this.doctorList = doctorList;
        this.recommendType = recommendType;
    }
}

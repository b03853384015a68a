package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息的解析：消息体为 {"type": 种类, "data": 内容}
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment;
        JSONObject object;
        try {
            object = JSONObject.parseObject(json);
        } catch (Exception e) {
            return new DefaultCustomAttachment(0);
        }
        int type = object.getIntValue(KEY_TYPE);
        switch (type) {
            case 41:
                attachment = new CustomAttachmentFilter();
                break;
            case 101:
                attachment = new CustomAttachDoctorIntroCard();
                break;
            case 117:
                attachment = new CustomAttachAssessmentWaitingForConfirm();
                break;
            case 118:
                attachment = new CustomAttachAssessmentComplete();
                break;
            case 120:
                attachment = new CustomAttachAssessmentConfirmSuccess();
                break;
            case 123:
                attachment = new CustomAttachConfidePaySuccess();
                break;
            case 124:
                attachment = new CustomAttachConfideOrderExpiration();
                break;
            case 125:
                attachment = new CustomAttachmentStoreInfo();
                break;
            case 130:
                attachment = new CustomAttachConfideAppointmentSuccess();
                break;
            default:
                attachment = new DefaultCustomAttachment(type);
                break;
        }
        attachment.fromJson(object.getJSONObject(KEY_DATA));
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}

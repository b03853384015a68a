package com.welreno.uikit.custom.http.response;

import recommend.RecommendDoctorInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plain response holder. The lists and leadingInfos stay null unless they are assigned, so readers
 * must check for null before use.
 */
public class XlAssessmentInfoBean {
    public int recommendType = 0;
    public ArrayList<RecommendDoctorInfo> recommendDoctorInfos;

    public LeadingInfo leadingInfos;
    public ArrayList<TeamMembers> mdtTeamList;
    public ArrayList<TaskInfo> mdtTaskList;

    /**
     * LeadingInfo is a non-static inner class, so each instance holds a reference
     * to an outer XlAssessmentInfoBean. TeamMembers and TaskInfo are static and hold no such reference.
     */
    public class LeadingInfo {
        /**
         * These are boxed Longs, so they may be null; unboxing them without a check throws.
         */
        public Long orderId;
        public String serviceName;
        public String url;
        public String serviceOrderId;
        public String attrCombine;
        public String callUrl;
        public Long serviceTime;
    }

    public static class TeamMembers implements Serializable {
        public String headImage;
        public String memberName;
        public int memberId;
        public int memberType;
        public String memberTypeName;
    }

    public static class TaskInfo {
        public int type;
        public String icon;
        public String title;
        public String url;

    }

}

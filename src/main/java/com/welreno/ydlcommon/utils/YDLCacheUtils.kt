/*
 * Caches strings under fixed or composed keys through SharedPreferencesEditor's putString and
 * getString: JSON for pages and lists, the login phone and country code, and time values. Each
 * save method has a matching get method that must build the same key, so a value written by one is
 * read by the other. Keys for time values are built from a prefix plus a phone number or a user
 * and doctor uid. Their getters return "0" when the stored value is null or empty. The only state
 * here is the key constants in the companion object.
 */
package com.welreno.ydlcommon.utils

import android.text.TextUtils

/**
 * The class has no members of its own, so callers reach everything through the companion, for
 * example YDLCacheUtils.getUserPhone().
 */
class YDLCacheUtils {

    companion object {
        /**
         * Each constant is one storage key, or a key prefix if it ends in an underscore and a
         * suffix is appended. Changing a value orphans anything already stored under the old key.
         */
        private var CACHE_TEST_HOME = "testHomeData"  //心里测试首页
        private var CACHE_CONFIDE_HOME = "confideHomeData"  //倾诉页面标记
        /**
         * Unlike the other underscore-ended constants, this one is used as a complete key: the
         * coupon pair appends nothing to it.
         */
        private var CACHE_COUPON_TIME = "cache_coupon_time_"//优惠券的有效期
        private var CACHE_HOME_PAGER = "cache_home_pager"//首页Tab
        private var CACHE_DOCTOR_LIST = "cache_doctor_list"//疗愈师列表
        private var CACHE_SERVER_LIST = "cache_server_list"//疗愈师服务列表
        private var CACHE_COURSE_LIST = "cache_course_list"//疗愈课程列表
        private var CACHE_COURSE_HOME = "cache_course_home"//疗愈课程首页列表
        private var CACHE_ASK_LIST_NEWEST = "cache_ask_list_newest"//最新提问列表
        private var CACHE_ASK_LIST_POPULAR = "cache_ask_list_popular"//最热提问列表
        private var CACHE_USER_PHONE = "cache_user_phone"//登录手机号
        private var CACHE_USER_COUNTRY_PHONE_CODE = "cache_user_country_phone_code"//国家代码
        /**
         * Used as a prefix with the phone appended, so each phone number keeps its own last send
         * time.
         */
        private var CACHE_LOGIN_CODE_TIME = "cache_login_code_time_"//登录页上次点击发送验证码的时间
        private var CACHE_RESET_CODE_TIME = "cache_reset_code_time_"//重置密码页上次点击发送验证码的时间
        /**
         * Used as a prefix with userUid, "_" and doctorUid appended, giving one time per user and
         * doctor pair.
         */
        private var CACHE_SEND_MSG_TO_DOCTOR = "cache_send_msg_to_doctor_"//聊天页面上次点击发送按钮的时间
        private var CACHE_NOTICE_SEND_MSG_TO_DOCTOR = "cache_notice_send_msg_to_doctor_"//聊天页面上次提醒次数的时间
        private var CACHE_INVITE_DOCTOR_TIME = "cache_invite_doctor_time_"//邀请疗愈师时间


        /**
         * 保存倾诉页面数据数据
         * @param json
         */
        fun saveConfideHomeData(json: String?) {
            // The json argument is passed through unchanged, including null. The getter below
            // reads the same key.
            SharedPreferencesEditor.putString(CACHE_CONFIDE_HOME, json)
        }

        /**
         * 获取倾诉页面数据
         * @return
         */
        fun getConfideHomeData(): String {
            return SharedPreferencesEditor.getString(CACHE_CONFIDE_HOME)
        }

        /**
         * 保存心理测试首页数据
         * @param json
         */
        fun saveTestHomeData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_TEST_HOME, json)
        }

        /**
         * 获取心理测试首页数据
         * @return
         */
        fun getTestHomeData(): String {
            return SharedPreferencesEditor.getString(CACHE_TEST_HOME)
        }

        /**
         * 保存首页
         */
        fun saveHomePagerData(json: String) {
            // This save is the only one that takes a non-null String. The other savers in this
            // object accept String?.
            SharedPreferencesEditor.putString(CACHE_HOME_PAGER, json)
        }


        /**
         * 获取首页
         * @return
         */
        fun getHomePagerData(): String {
            return SharedPreferencesEditor.getString(CACHE_HOME_PAGER)
        }


        /**
         * 优惠券的有效期
         */
        fun saveCouponTime(json: String?) {
            SharedPreferencesEditor.putString(CACHE_COUPON_TIME, json)
        }


        /**
         * 优惠券有效期
         * @return
         */
        fun getCouponTime(): String {
            return SharedPreferencesEditor.getString(CACHE_COUPON_TIME)
        }

        /**
         * 保存疗愈师列表
         * @param json
         */
        fun saveDoctorListData(json: String?) {
            // The doctor list and server list pairs each read and write one fixed key. A new save
            // replaces the previous cached list.
            SharedPreferencesEditor.putString(CACHE_DOCTOR_LIST, json)
        }

        /**
         * 获取疗愈师列表
         * @return
         */
        fun getDoctorListData(): String {
            return SharedPreferencesEditor.getString(CACHE_DOCTOR_LIST)
        }

        /**
         * 保存疗愈师服务列表
         * @param json
         */
        fun saveServerListData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_SERVER_LIST, json)
        }


        /**
         * 获取疗愈师服务列表
         * @return
         */
        fun getServerListData(): String {
            return SharedPreferencesEditor.getString(CACHE_SERVER_LIST)
        }

        fun saveCourseListData(json: String?) {
            // Course list data is stored under its own key, separate from the course home data
            // below.
            SharedPreferencesEditor.putString(CACHE_COURSE_LIST, json)
        }

        fun getCourseListData(): String {
            return SharedPreferencesEditor.getString(CACHE_COURSE_LIST)
        }

        fun saveCourseHomeData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_COURSE_HOME, json)
        }

        fun getCourseHomeData(): String {
            return SharedPreferencesEditor.getString(CACHE_COURSE_HOME)
        }

        /**
         * 保存最新提问列表
         * @param json
         */
        fun saveAskListNewstData(json: String?) {
            // The newest and popular question lists use separate keys, so caching one never
            // overwrites the other.
            SharedPreferencesEditor.putString(CACHE_ASK_LIST_NEWEST, json)
        }

        /**
         * 获取最新提问列表
         * @return
         */
        fun getAskListNewstData(): String {
            return SharedPreferencesEditor.getString(CACHE_ASK_LIST_NEWEST)
        }
        /**
         * 保存最热提问列表
         * @param json
         */
        fun saveAskListPopularData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_ASK_LIST_POPULAR, json)
        }

        /**
         * 获取最热提问列表
         * @return
         */
        fun getAskListPopularData(): String {
            return SharedPreferencesEditor.getString(CACHE_ASK_LIST_POPULAR)
        }
        /**
         * 保存国家代码
         * @param json
         */
        fun saveCountryPhoneCode(json: String?) {
            // The country code and phone are saved separately. A caller needing both must call
            // both savers.
            SharedPreferencesEditor.putString(CACHE_USER_COUNTRY_PHONE_CODE, json)
        }

        /**
         * 获取国家代码
         * @return
         */
        fun getCountryPhoneCode(): String {
            return SharedPreferencesEditor.getString(CACHE_USER_COUNTRY_PHONE_CODE)
        }
        /**
         * 保存登录手机号
         * @param json
         */
        fun saveUserPhone(json: String?) {
            SharedPreferencesEditor.putString(CACHE_USER_PHONE, json)
        }

        /**
         * 获取登录手机号
         * @return
         */
        fun getUserPhone(): String {
            return SharedPreferencesEditor.getString(CACHE_USER_PHONE)
        }
        /**
         * 保存登录页面上次发送验证码的时间
         * @param json
         */
        fun saveCodeTime(phone:String,json: String?) {
            // The key here must match the one in getCodeTime. With phone "123" both use
            // "cache_login_code_time_123".
            SharedPreferencesEditor.putString(CACHE_LOGIN_CODE_TIME+phone, json)
        }

        /**
         * 获取登录页面上次发送验证码的时间
         * @return
         */
        fun getCodeTime(phone:String): String {
            // TextUtils.isEmpty is true for null or "", so an unsaved phone yields "0". Otherwise
            // the key is read a second time and that stored string is returned.
            return if(TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_LOGIN_CODE_TIME+phone))){"0"}else{SharedPreferencesEditor.getString(CACHE_LOGIN_CODE_TIME+phone)}
        }

        /**
         * 保存重置密码页面上次发送验证码的时间
         * @param json
         */
        fun saveResetCodeTime(phone:String,json: String?) {
            // The prefix differs from the login one, so reset-password and login send times for
            // the same phone are stored apart.
            SharedPreferencesEditor.putString(CACHE_RESET_CODE_TIME+phone, json)
        }

        /**
         * 获取重置密码页面上次发送验证码的时间
         * @return
         */
        fun getResetCodeTime(phone:String): String {
            // The "0" fallback works the same way as in getCodeTime, for the reset-password key.
            return if(TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_RESET_CODE_TIME+phone))){"0"}else{SharedPreferencesEditor.getString(CACHE_RESET_CODE_TIME+phone)}
        }

        fun saveSendMsgTime(userUid:String,doctorUid:String,json: String?) {
            // With userUid "u1" and doctorUid "d9" the key is "cache_send_msg_to_doctor_u1_d9".
            // getSendMsgTime must join the parts in the same order.
            SharedPreferencesEditor.putString(CACHE_SEND_MSG_TO_DOCTOR+userUid+"_"+doctorUid, json)
        }

        fun getSendMsgTime(userUid:String,doctorUid:String): String {
            // This returns "0" when nothing is stored for this user and doctor pair. Otherwise it
            // returns the saved string as is.
            return if(TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_SEND_MSG_TO_DOCTOR+userUid+"_"+doctorUid))){"0"}else{SharedPreferencesEditor.getString(CACHE_SEND_MSG_TO_DOCTOR+userUid+"_"+doctorUid)}
        }
        fun saveNoticeSendTime(userUid:String,doctorUid:String,json: String?) {
            // The notice time uses its own prefix with the same uid layout, so it never collides
            // with the send time of the same pair.
            SharedPreferencesEditor.putString(CACHE_NOTICE_SEND_MSG_TO_DOCTOR+userUid+"_"+doctorUid, json)
        }

        fun getNoticeSendTime(userUid:String,doctorUid:String): String {
            // The "0" fallback works as in getSendMsgTime.
            return if(TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_NOTICE_SEND_MSG_TO_DOCTOR+userUid+"_"+doctorUid))){"0"}else{SharedPreferencesEditor.getString(CACHE_NOTICE_SEND_MSG_TO_DOCTOR+userUid+"_"+doctorUid)}
        }
        fun saveInviteTime(userUid:String,doctorUid:String,json: String?) {
            // With userUid "u1" and doctorUid "d9" the key is "cache_invite_doctor_time_u1_d9".
            SharedPreferencesEditor.putString(CACHE_INVITE_DOCTOR_TIME+userUid+"_"+doctorUid, json)
        }

        fun getInviteTime(userUid:String,doctorUid:String): String {
            // This returns "0" when the pair has no stored invite time. Otherwise it returns the
            // saved string.
            return if(TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_INVITE_DOCTOR_TIME+userUid+"_"+doctorUid))){"0"}else{SharedPreferencesEditor.getString(CACHE_INVITE_DOCTOR_TIME+userUid+"_"+doctorUid)}
        }


    }


}

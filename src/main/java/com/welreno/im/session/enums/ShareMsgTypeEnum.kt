/*
 * Maps the Int codes 0 to 3 to kinds of shared message. value() gives the code and fromValue turns
 * a code back into its kind.
 */
package com.welreno.im.session.enums

enum class ShareMsgTypeEnum(private val value : Int){
    // 测试结果
    MSG_SHARE_TYPE_TEST(0),
    // 课程
    MSG_SHARE_TYPE_COURSE(1),
    // 文章
    MSG_SHARE_TYPE_ARTICLE(2),
    // 树洞分享
    MSG_SHARE_TYPE_CONFIDE(3)
    ;

    fun value(): Int = value

    companion object {
        /**
         * Any code outside 0..3, such as 7 or -1, also becomes MSG_SHARE_TYPE_CONFIDE, so an
         * unknown code is never rejected.
         */
        fun fromValue(value: Int): ShareMsgTypeEnum {
            return when (value) {
                0 -> ShareMsgTypeEnum.MSG_SHARE_TYPE_TEST
                1 -> ShareMsgTypeEnum.MSG_SHARE_TYPE_COURSE
                2 -> ShareMsgTypeEnum.MSG_SHARE_TYPE_ARTICLE
                3 -> ShareMsgTypeEnum.MSG_SHARE_TYPE_CONFIDE
                else -> ShareMsgTypeEnum.MSG_SHARE_TYPE_CONFIDE
            }
        }
    }

}

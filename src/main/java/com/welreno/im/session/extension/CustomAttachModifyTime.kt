/*
 * JSON.toJSON turns the params bean into a JSONObject that replaces data; the no-argument form
 * starts empty and is filled by parsing.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.welreno.ydlcommon.h5.H5JsBean

/**
 * 修改咨询时间消息（type 12）：网页里改约时带来的参数原样作为消息内容
 */
class CustomAttachModifyTime() : CustomDataAttachment(12) {

    constructor(params: H5JsBean.H5JsCmd.Params) : this() {
        data = JSON.toJSON(params) as JSONObject
    }
}

/*
 * The content constructor adds that one key to the empty data object.
 */
package com.welreno.im.session.extension

/**
 * 预约时间消息（type 8）：用户请对方开启服务时间，content 为说的话
 */
class CustomAttachSubScriptTime() : CustomDataAttachment(8) {

    constructor(content: String) : this() {
        data["content"] = content
    }
}

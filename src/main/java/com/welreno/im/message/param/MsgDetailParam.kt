/*
 * Request for getMsgDetail: the user's uid and the message id.
 */
package com.welreno.im.message.param

class MsgDetailParam(val uid: String, val id: String)

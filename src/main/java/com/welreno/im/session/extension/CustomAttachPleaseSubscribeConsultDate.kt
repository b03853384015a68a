package com.welreno.im.session.extension

/**
 * 请预约咨询时间消息（type 19）
 */
class CustomAttachPleaseSubscribeConsultDate : CustomDataAttachment(19)

package com.welreno.im.session.extension

/**
 * 提交评论提示（type 110）
 */
class CustomAttachSubmitCommentsTip : CustomDataAttachment(110)

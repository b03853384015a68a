package com.welreno.im.session.extension

/**
 * 推荐专家列表消息（type 16）
 */
class CustomRecommendExpertListMsg : CustomDataAttachment(16)

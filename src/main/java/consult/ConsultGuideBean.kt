package consult

/**
 * 导诊医生发给用户的开场语（以 JSON 发送）
 */
class ConsultGuideBean

package doctorbean

/**
 * 灵犀的快捷回复（首个问题）
 */
class QuickReplyResult

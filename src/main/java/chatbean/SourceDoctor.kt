package chatbean

/**
 * 用户的来源医生
 */
class SourceDoctor

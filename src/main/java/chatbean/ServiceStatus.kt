package chatbean

/**
 * 咨询师的上班状态
 */
class ServiceStatus

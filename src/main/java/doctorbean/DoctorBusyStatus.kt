package doctorbean

/**
 * 咨询师当前是否忙碌
 */
class DoctorBusyStatus

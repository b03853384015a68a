package event

/**
 * 让咨询师列表重新加载
 */
class ExpertListRefreshEvent

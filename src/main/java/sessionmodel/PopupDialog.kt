package sessionmodel

/**
 * 路由消息（134）列表里的一项
 */
class PopupDialog

package chatbean

/**
 * 聊天界面的配置
 */
class ChatViewConfig

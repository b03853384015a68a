package listen

/**
 * 同 model.SystemConfigBean：一条公共系统配置项
 */
typealias SystemConfig = model.SystemConfigBean

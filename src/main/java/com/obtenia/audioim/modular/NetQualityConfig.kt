package com.obtenia.audioim.modular

/**
 * 声网上网质量检测配置：每 [interval] 秒检测一次
 */
data class NetQualityConfig(val interval: Int)

package banner

/**
 * 可用的运营位：各展位的 banner（倾诉搜索页读取顶部展位）
 */
typealias AvailableBanners = xi.AdBannerBean

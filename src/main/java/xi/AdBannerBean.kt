package xi

import banner.BannerData

/**
 * The banners of one page, by placement (only the top slot is read).
 */
data class AdBannerBean(
        var top_banner_site: AdBannerSite = AdBannerSite()
)

data class AdBannerSite(
        var banner: List<BannerData> = emptyList()
)

/*
 * Groups three separate lists of BannerData, one for each banner slot.
 */
package com.obtenia.confide.home.bean

import banner.BannerData

data class BannerBean(
        var topBannerSite: List<BannerData>,
        var sudokusPosition: List<BannerData>,
        var beancurdCube: List<BannerData>
)

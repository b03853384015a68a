/*
 * Shows each banner as one text row in section 1, with no head; a banner without a title shows its
 * image URL, and empty text when both are null.
 */
package com.welreno.course.courseNew.sections

import com.welreno.course.courseNew.BannerBean

/** 轮播图：每张图一行，点开它的链接 */
class BannerSection(private val banners: List<BannerBean>) : RowsSection(1, null) {
    override fun rows() = banners.map { Row(it.title ?: it.imageUrl.orEmpty(), it.linkUrl) }
}

package bean

import com.welreno.course.courseNew.BannerBean

/**
 * 搜索页的热门数据：热搜词、本周热门专家与顶部轮播图
 */
data class HotSearchBean(
    var keywordData: List<HotKeywordBean>? = null,
    var popularDoctors: List<PopularDoctorBean>? = null,
    var focusList: List<BannerBean>? = null
)

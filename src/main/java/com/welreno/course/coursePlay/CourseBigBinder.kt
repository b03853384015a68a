package com.welreno.course.coursePlay

import android.os.Binder
import com.welreno.course.bean.CourseCatalogBean

/**
 * 在页面间传递整份章节列表：放进 Bundle 的是这个 Binder 本身，列表不经序列化，不受 Intent 大小的限制
 */
class CourseBigBinder(list: List<CourseCatalogBean>) : Binder() {
    val sections: MutableList<CourseCatalogBean> = list.toMutableList()
}

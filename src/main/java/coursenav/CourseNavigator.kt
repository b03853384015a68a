/*
 * Flattens a course's chapter catalog into one playable lesson list and opens a lesson by its
 * resource type. parseChapters sets fields on the given beans in place and returns them in catalog
 * order. openSection wraps that whole list in a CourseBigBinder and routes with ARouter.
 * Image-text lessons go to one page, audio lessons to another, and every other type to the video
 * page.
 */
package coursenav

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.course.coursePlay.CourseBigBinder

/**
 * 课程小节的导航：把接口给的章节目录摊平成可播放的小节列表，按小节的类型打开对应的播放页
 */
object CourseNavigator {

    /** resourcesType：1 图文，2 音频，其余是视频 */
    private const val TYPE_IMAGE_TEXT = 1
    private const val TYPE_AUDIO = 2

    /**
     * 章节目录摊平成小节列表：有 sections 的章节由它的小节代替，每一小节记下所属章节的标题和序号，
     * 章节的第一小节带章节标题（目录里显示章节头），章节的最后一小节显示分隔线；没有小节的条目原样保留
     */
    @JvmStatic
    fun parseChapters(chapters: List<CourseCatalogBean>): MutableList<CourseCatalogBean> {
        val list = ArrayList<CourseCatalogBean>()
        // For example, chapter A with sections A1 and A2, then chapter B with none, gives [A1
        // (index 0, title A, no line), A2 (index 0, no title, line), B]. B gets no chapterIndex.
        chapters.forEachIndexed { index, chapter ->
            val sections = chapter.sections
            if (sections.isNullOrEmpty()) {
                chapter.chapterIsVisibleOrGone = true
                list.add(chapter)
            } else {
                sections.forEachIndexed { i, section ->
                    section.chapterIndex = index
                    section.chapterTitle = if (i == 0) chapter.title else null
                    section.chapterIsVisibleOrGone = true
                    section.lineShow = i == sections.size - 1
                    list.add(section)
                }
            }
        }
        return list
    }

    /** 打开列表中 position 处的小节；越界时什么也不做 */
    @JvmStatic
    fun openSection(context: Context, list: List<CourseCatalogBean>?, position: Int) {
        val section = list?.getOrNull(position) ?: return
        val binder = Bundle().apply { putBinder("COURSE_LIST_BINDER", CourseBigBinder(list)) }
        // Image-text and audio use the extras sections_list and CurrentPosition, while the video
        // page gets course_list and position. Keep the keys matched to each route.
        val postcard = when (section.resourcesType) {
            TYPE_IMAGE_TEXT -> ARouter.getInstance().build("/course/imageText")
                .withBundle("sections_list", binder).withInt("CurrentPosition", position)
            TYPE_AUDIO -> ARouter.getInstance().build("/course/audioPlay")
                .withBundle("sections_list", binder).withInt("CurrentPosition", position)
            else -> ARouter.getInstance().build("/course/play")
                .withBundle("course_list", binder).withInt("position", position)
        }
        postcard.navigation(context)
    }
}

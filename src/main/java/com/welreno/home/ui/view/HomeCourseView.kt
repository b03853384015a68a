/*
 * Shows a titled course section whose rows sit below the title as direct children of this layout.
 * updateItems resizes the row set when the list length changes, then binds each row, with child i
 * taking entry i - 1.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.widget.LinearLayout
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.CourseBean
import kotlinx.android.synthetic.main.home_course_view.view.*

class HomeCourseView(mContext: Context, private var listener: HomeEventListener?) :
  LinearLayout(mContext) {

  // Holds the last list whose length differed from the one before; only its size is used, to
  // decide how many rows exist.
  private val items = ArrayList<CourseBean.CourseItem>()

  init {
    initView()
  }

  private fun initView() {
    orientation = VERTICAL
    layoutParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    inflate(context, R.layout.home_course_view, this)
    // 设置标题文案
    homeModuleCourseViewHomeCommonTitleView.setTitle(CategoryConfig.categories.getCourseTitle())
    homeModuleCourseViewHomeCommonTitleView.setOnClickListener {
      listener?.onCourseMoreClick()
    }
  }

  // 第0个子View是标题，其余为课程条目，使条目数与数据数一致
  private fun syncItemViews() {
    // Number of course rows, which is the child count minus the title.
    val childCount = childCount - 1
    run {
      var index = childCount
      while (items.size > index) {
        addView(HomeCourseItemView(context, listener))
        index++
      }
    }
    // For example, with 3 rows and 1 item, the rows at index 3 and 2 are removed and the loop
    // stops at 1, since 1 < 1 is false.
    for (index in childCount downTo 0) {
      if (items.size < index) {
        val child = getChildAt(index)
        if (child is HomeCourseItemView) {
          removeViewAt(index)
        } else {
          break
        }
      } else {
        break
      }
    }
  }

  fun updateItems(list: List<CourseBean.CourseItem>?) {
    if (list == null) {
      return
    } else {
      // With an unchanged length, the existing rows are simply rebound to the new list.
      if (this.items.size != list.size) {
        items.clear()
        items.addAll(list)
        syncItemViews()
      }
    }
    val childCount = childCount
    for (i in 0 until childCount) {
      val itemView = getChildAt(i)
      if (itemView is HomeCourseItemView) {
        // 第0个是标题
        itemView.bindData(list[i - 1])
      }
    }
  }
}

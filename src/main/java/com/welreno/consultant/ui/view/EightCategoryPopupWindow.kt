package com.welreno.consultant.ui.view

import android.content.Context
import android.widget.PopupWindow

/**
 * 旧版的八大分类弹窗；分类筛选现由 ExpertCategoryFilterPopupWindow 弹出，列表页只在选完分类后关闭它
 */
class EightCategoryPopupWindow(context: Context) : PopupWindow(context)

package com.welreno.home.ui.view

import android.content.Context
import android.widget.LinearLayout

/**
 * 首页标题栏里的搜索框
 */
class HomeSearchView(context: Context) : LinearLayout(context)

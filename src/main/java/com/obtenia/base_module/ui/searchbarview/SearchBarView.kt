/*
 * A white horizontal bar, inflated from a shared layout, that works either as a tappable shortcut
 * or as a live search input, chosen by initBarType. In JUMP_TO_SEARCH_COURSE mode a tap on the bar
 * routes to the course search page. In ENABLE_INPUT mode it hides the static text and shows the
 * EditText and a search button; both send the typed text to the stored SearchCallBack and then
 * hide the keyboard. Callers must call initBarType after construction, because that is the only
 * place the input listeners are attached.
 */
package com.obtenia.base_module.ui.searchbarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.base_module.R
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.common.tools.RxImageTool

/**
 * 搜索栏View
 */
class SearchBarView : LinearLayout {

    /**
     * Starts at 0, which equals JUMP_TO_SEARCH_COURSE, so a bar never passed to initBarType still
     * routes on click.
     */
    private var barType: Int = 0
    private var searchCallBack: SearchCallBack? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Runs for both constructors after the LinearLayout super call, so context is already usable
     * when inflating.
     */
    init {
        initView()
    }

    private fun initView() {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setPadding(0, RxImageTool.dp2px(5f), 0, RxImageTool.dp2px(5f))
        // Passing this as root attaches the layout's children directly to the bar, which is why
        // findViewById on the bar finds them later.
        inflate(context, R.layout.common_search_bar,this)

        // barType is read at click time, so a later initBarType call changes what a tap does; in
        // ENABLE_INPUT mode a tap on the bar itself does nothing.
        setOnClickListener {
            when(barType){
                JUMP_TO_SEARCH_COURSE -> {  //搜索课程
                    YDLRouterManager.router("ydl-user://course/search")
                }
                else -> {
                }
            }
        }
    }

    /**
     * mSearchCallback is stored only for ENABLE_INPUT; for any other type it is ignored and an
     * earlier callback stays in place.
     */
    fun initBarType(type: Int,mSearchCallback: SearchCallBack?) {
        barType = type
        findViewById<EditText>(R.id.common_search_bar_edit_text).clearFocus()
        when(barType){
            ENABLE_INPUT -> {           //填充输入框返回结果
                setSearchCallBack(mSearchCallback)
                toggleKeyBoard(true)
                setEditTextVisibility(true)
            }
            else -> {}
        }
    }

    /**
     * 是否能够编辑输入
     */
    private fun setEditTextVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            findViewById<TextView>(R.id.common_search_bar_text).visibility = View.GONE
            findViewById<EditText>(R.id.common_search_bar_edit_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.common_search_bar_btn).visibility = View.VISIBLE
            // The IME action id and key event are ignored, so any editor action submits the
            // current text and consumes the event by returning true.
            findViewById<EditText>(R.id.common_search_bar_edit_text).setOnEditorActionListener { _, _, _ ->
                searchCallBack?.clickSearchBtn(findViewById<EditText>(R.id.common_search_bar_edit_text).text.toString())
                toggleKeyBoard(false)
                true
            }

            findViewById<TextView>(R.id.common_search_bar_btn).setOnClickListener {
                searchCallBack?.clickSearchBtn(findViewById<EditText>(R.id.common_search_bar_edit_text).text.toString())
                toggleKeyBoard(false)
            }
        }
    }

    /**
     * Both branches first request focus on the EditText and do nothing if it refuses focus, for
     * example while it is GONE. Hiding uses its window token, so the view must be attached for
     * that to work.
     */
    fun toggleKeyBoard(isOpen: Boolean) {
        findViewById<EditText>(R.id.common_search_bar_edit_text).let {
            if (it.requestFocus()) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (isOpen) {
                    // SHOW_IMPLICIT is only a request, and the system may decline to show the
                    // keyboard.
                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }

    }

    fun setSearchCallBack(mSearchCallback: SearchCallBack?) {
        this.searchCallBack = mSearchCallback
    }

    /**
     * Receives the EditText's text when the user submits through the keyboard action or the search
     * button.
     */
    interface SearchCallBack {
        fun clickSearchBtn(text: String)
    }

    companion object {
        const val JUMP_TO_SEARCH_COURSE = 0     //跳转到搜索课程
        const val ENABLE_INPUT = 1              //能够填充输入框，点击查找返回结果
    }
}

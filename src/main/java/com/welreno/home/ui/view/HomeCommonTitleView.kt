/*
 * A constraint layout that inflates its title layout into itself when constructed, so setTitle can
 * find the inner title text view by id.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welreno.home.R

class HomeCommonTitleView(private val mContext: Context, private val attributeSet: AttributeSet) : ConstraintLayout(mContext, attributeSet) {

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        View.inflate(mContext, R.layout.home_common_title_view, this)
    }

    fun setTitle(title: String) {
        // The id is looked up on every call, so the text goes to whichever view the inflated
        // layout holds.
        findViewById<TextView>(R.id.homeModuleCommonTitleViewTitle).text = title
    }
}

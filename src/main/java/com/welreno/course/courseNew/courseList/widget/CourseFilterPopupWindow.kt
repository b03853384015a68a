/*
 * A filter popup for a course list lets the user toggle four chips (free, not free, invite,
 * promotion) and sends the chosen values back through a listener. The init block inflates the
 * layout, paints each chip from the values passed in, and wires click handlers. Chip clicks change
 * either the two price flags or the public invite and promotion fields, and each click repaints
 * its chip through setSelect. Only the confirm button folds the two price flags into one isFree
 * code, calls the listener and closes the window.
 */
package com.welreno.course.courseNew.courseList.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.welreno.course.R

/**
 * The isFree argument packs both price chips into one code: 0 means neither is selected, 1 free
 * only, 2 not free only, 3 both; isInvite and isPromotion count as selected only when equal to 1.
 */
class CourseFilterPopupWindow(context: Context, isFree: Int, isInvite: Int, isPromotion: Int, onFilterSelectedListener: OnFilterSelectedListener)
    : PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {

    /**
     * These 0/1 flags track the not-free and free chips separately while the popup is open; isFree
     * is rebuilt from them only on confirm.
     */
    private var hasSelectNoFree: Int = 0
    private var hasSelectFree: Int = 0
    var isFree = 0
    var isInvite = 0
    var isPromotion = 0
    lateinit var context: Context
    lateinit var onFilterSelectedListener: OnFilterSelectedListener

    init {
        this.context = context
        this.isFree = isFree
        this.isInvite = isInvite
        this.isPromotion = isPromotion
        this.onFilterSelectedListener = onFilterSelectedListener
        val mainView = LayoutInflater.from(context).inflate(R.layout.course_filter_popup_window, null)
        contentView = mainView
        isFocusable = true
        // 设置弹出窗体的背景
        setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        mainView.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            dismiss()
        }
        // Tapping the overlay view closes the popup without calling the listener, though invite
        // and promotion taps have already written to their fields.
        mainView.findViewById<View>(R.id.v_zhezhao).setOnClickListener {
            dismiss()
        }
        // Only the chips named by the code are painted here, so for 1 or 2 the other price chip
        // keeps its look from the layout, and a value outside 0 to 3 paints neither chip.
        when (isFree) {
            0 -> {
                val tv_free_car = mainView.findViewById<TextView>(R.id.tv_free)
                setSelect(tv_free_car, false)
                val tv_nei_car = mainView.findViewById<TextView>(R.id.tv_no_free)
                setSelect(tv_nei_car, false)
            }
            1 -> {
                val tv_free_car = mainView.findViewById<TextView>(R.id.tv_free)
                setSelect(tv_free_car, true)
            }
            2 -> {
                val tv_nei_car = mainView.findViewById<TextView>(R.id.tv_no_free)
                setSelect(tv_nei_car, true)
            }
            3 -> {
                val tv_free_car = mainView.findViewById<TextView>(R.id.tv_free)
                setSelect(tv_free_car, true)
                val tv_nei_car = mainView.findViewById<TextView>(R.id.tv_no_free)
                setSelect(tv_nei_car, true)
            }
        }
        // Any value other than 1, including negatives, shows the chip as unselected.
        when (isPromotion) {
            1 -> {
                val tv_baoyou_car = mainView.findViewById<TextView>(R.id.tv_promotion)
                setSelect(tv_baoyou_car, true)
            }
            else -> {
                val tv_baoyou_car = mainView.findViewById<TextView>(R.id.tv_promotion)
                setSelect(tv_baoyou_car, false)
            }
        }
        when (isInvite) {
            1 -> {
                val tv_xianhuo_car = mainView.findViewById<TextView>(R.id.tv_invite)
                setSelect(tv_xianhuo_car, true)
            }
            else -> {
                val tv_xianhuo_car = mainView.findViewById<TextView>(R.id.tv_invite)
                setSelect(tv_xianhuo_car, false)
            }
        }
        // The flags are derived from the same code used above, so isFree = 3 sets both to 1 and
        // isFree = 2 sets only hasSelectNoFree.
        hasSelectNoFree = if (isFree == 2 || isFree == 3) 1 else 0
        hasSelectFree = if (isFree == 1 || isFree == 3) 1 else 0
        mainView.findViewById<TextView>(R.id.tv_no_free).setOnClickListener {
            if (hasSelectNoFree == 0) {
                hasSelectNoFree = 1
                setSelect(mainView.findViewById<TextView>(R.id.tv_no_free), true)
            } else {
                hasSelectNoFree = 0
                setSelect(mainView.findViewById<TextView>(R.id.tv_no_free), false)
            }
        }
        mainView.findViewById<TextView>(R.id.tv_free).setOnClickListener {
            if (hasSelectFree == 0) {
                hasSelectFree = 1
                setSelect(mainView.findViewById<TextView>(R.id.tv_free), true)
            } else {
                hasSelectFree = 0
                setSelect(mainView.findViewById<TextView>(R.id.tv_free), false)
            }
        }
        // Invite and promotion have no separate flag; their taps flip the public fields directly
        // between 0 and 1.
        mainView.findViewById<TextView>(R.id.tv_promotion).setOnClickListener {
            if (this@CourseFilterPopupWindow.isPromotion == 1) {
                this@CourseFilterPopupWindow.isPromotion = 0
                setSelect(mainView.findViewById<TextView>(R.id.tv_promotion), false)
            } else {
                this@CourseFilterPopupWindow.isPromotion = 1
                setSelect(mainView.findViewById<TextView>(R.id.tv_promotion), true)
            }
        }
        mainView.findViewById<TextView>(R.id.tv_invite).setOnClickListener {
            if (this@CourseFilterPopupWindow.isInvite == 1) {
                this@CourseFilterPopupWindow.isInvite = 0
                setSelect(mainView.findViewById<TextView>(R.id.tv_invite), false)
            } else {
                this@CourseFilterPopupWindow.isInvite = 1
                setSelect(mainView.findViewById<TextView>(R.id.tv_invite), true)
            }
        }
        // Reset clears all four chips and their state but neither closes the popup nor calls the
        // listener, and the isFree field keeps its old value until confirm rebuilds it.
        mainView.findViewById<Button>(R.id.btn_reset).setOnClickListener {
            hasSelectNoFree = 0
            hasSelectFree = 0
            this@CourseFilterPopupWindow.isInvite = 0
            this@CourseFilterPopupWindow.isPromotion = 0
            setSelect(mainView.findViewById<TextView>(R.id.tv_invite), false)
            setSelect(mainView.findViewById<TextView>(R.id.tv_promotion), false)
            setSelect(mainView.findViewById<TextView>(R.id.tv_no_free), false)
            setSelect(mainView.findViewById<TextView>(R.id.tv_free), false)
        }
        // The two flags map back to the code used by the constructor, e.g. hasSelectNoFree = 1 and
        // hasSelectFree = 0 gives 2, and both set gives 3. The listener then gets all three values
        // before dismiss().
        mainView.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            this@CourseFilterPopupWindow.isFree = if (hasSelectNoFree == 0 && hasSelectFree == 0) {
                0
            } else if (hasSelectNoFree == 0 && hasSelectFree == 1) {
                1
            } else if (hasSelectNoFree == 1 && hasSelectFree == 0) {
                2
            } else {
                3
            }
            this@CourseFilterPopupWindow.onFilterSelectedListener.onFilterSelected(this@CourseFilterPopupWindow.isFree, this@CourseFilterPopupWindow.isInvite, this@CourseFilterPopupWindow.isPromotion)
            dismiss()
        }
    }

    /**
     * Changes only the chip's background and weight; callers must update the matching flag or
     * field themselves to keep state and display in step.
     */
    private fun setSelect(textView: TextView, isSelect: Boolean) {
        if (isSelect) {
            textView.setBackgroundResource(R.drawable.course_filter_select_sel)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView.setBackgroundResource(R.drawable.course_filter_select_nor)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * isFree arrives as the 0 to 3 code, and isInvite and isPromotion as 0 or 1.
     */
    interface OnFilterSelectedListener {
        fun onFilterSelected(isFree: Int, isInvite: Int, isPromotion: Int)
    }
}

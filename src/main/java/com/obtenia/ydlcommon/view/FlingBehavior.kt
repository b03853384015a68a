/*
 * Handles touch for an AppBarLayout through the base AppBarLayout behavior, except that each
 * ACTION_UP is taken by this class itself. The base behavior never receives the finger lift, so
 * its release handling does not run. All other touch events pass through to the base
 * implementation unchanged.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Method

class FlingBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {
    private val context: Context
    init {
        this.context = context
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        when(ev.actionMasked){
            MotionEvent.ACTION_UP -> {
                // Returning true marks the lift as handled and skips super, so the base behavior's
                // release step never sees this event.
                return true
            }
        }
        return super.onTouchEvent(parent, child, ev)
    }

    /**
     * 反射调用
     */
    private fun invokeDeclaredFlingMethod(){
        try {
            // The method is looked up by name on the superclass of AppBarLayout.Behavior. Any
            // lookup or invoke failure lands in the catch below, where it is only printed.
            val method: Method = AppBarLayout.Behavior::class.java.superclass.getDeclaredMethod("getScrollRangeForDragFling",AppBarLayout::class.java)
            method.isAccessible = true
            method.invoke(this, AppBarLayout(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}

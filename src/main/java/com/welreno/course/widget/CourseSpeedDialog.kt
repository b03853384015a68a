/*
 * A bottom dialog listing fixed playback speeds. The caller sets the current speed and a listener
 * before the list is bound. onViewCreated fills the list with an inline adapter that colours the
 * matching speed; a tap records the speed, passes it to the listener and dismisses. Cancel only
 * dismisses.
 */
package com.welreno.course.widget

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.base.BaseDialogFragment
import com.welreno.course.R

/**
 * 倍速选择弹框：当前倍速高亮，选中一项后交给监听并关闭
 */
class CourseSpeedDialog : BaseDialogFragment() {

    /**
     * The current speed is highlighted only when it equals one of these six exactly.
     */
    private val speeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    /**
     * Stays 1.0 when setSpeedPosition is never called.
     */
    private var mSpeed = 1.0f
    private var mListener: ((Float) -> Unit)? = null

    override fun getLayoutResourceId(): Int = R.layout.dialog_course_speed
    override fun getGravity(): Int = Gravity.BOTTOM

    /** 当前的倍速，列表里高亮它 */
    fun setSpeedPosition(speed: Float) {
        // Read while rows are bound, so it affects rows bound after this call.
        mSpeed = speed
    }

    fun setMListener(listener: (Float) -> Unit) {
        // With no listener, a tap still dismisses, but the chosen speed goes nowhere.
        mListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        val list = view.findViewById<RecyclerView>(R.id.recycler_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = speeds.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_course_speed, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val speed = speeds[position]
                val text = holder.itemView.findViewById<TextView>(R.id.tv_speed)
                // Float text, so the rows read 0.5X, 0.75X, 1.0X up to 2.0X.
                text.text = "${speed}X"
                // An exact float comparison, which matches when the value passed in is one of the
                // array's values.
                text.setTextColor(if (speed == mSpeed) Color.parseColor("#FA9331") else Color.parseColor("#333333"))
                holder.itemView.setOnClickListener {
                    mSpeed = speed
                    // The listener runs first, so the caller has the speed before the dialog goes
                    // away.
                    mListener?.invoke(speed)
                    dismiss()
                }
            }
        }
    }
}

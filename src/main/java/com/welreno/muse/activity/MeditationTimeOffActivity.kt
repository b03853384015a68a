/*
 * Lets the user pick a countdown in hours and five-minute steps over a blurred copy of a
 * background image, then returns it as TIME_OFF_MINUTE in the result intent. The hour wheel shows
 * 0–23 and the minute wheel "00"–"55". The selected wheel indices are stored in SPUtils under
 * SELECT_H and SELECT_M and restored as the start positions next time. Saving returns hour
 * index*60 + minute index*5. Cancelling returns 0 and resets the stored indices to 0 and 1. Wheel
 * listeners move the minutes to index 1 whenever both wheels would read zero.
 */
package com.welreno.muse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.muse.R
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.activity_play_meditation_time_off.*

class MeditationTimeOffActivity : BaseActivity() {

    // Read from the BG_IMAGE_URL extra in onCreate, falling back to "", before initView uses it.
    private lateinit var mBGImageUrl: String
    // These lists are only appended to, so they hold one set of entries because initWheel runs
    // once per activity.
    private val hours = mutableListOf<String>()
    private val minutes = mutableListOf<String>()


    override fun initDataAndEvent() {

    }

    // Builds 12 entries from 0 to 55 in steps of 5, zero-padded below 10, for example "00", "05",
    // "10".
    private fun createMinutes() {
        for (i in 0 until 60 step 5) {
            if (i < 10) {
                minutes.add("0$i")
            } else {
                minutes.add("" + i)
            }
        }
    }

    private fun initView() {
        val requestOptions = RequestOptions.bitmapTransform(BlurTransformation(25, 1))
        Glide.with(this)
                .load(mBGImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(iv_bg)

        iv_close?.apply {
            setOnClickListener { finish() }
        }
        tv_save_setting?.apply {
            setOnClickListener {
                // The wheels return indices, not labels, so the sum below turns them into minutes.
                // For example, hour index 1 with minute index 3 gives 60 + 15 = 75.
                val select_h = wheel_hour.getSelectedItem()
                val select_m = wheel_minute.getSelectedItem()

                // Stores the raw indices so initWheel can restore the same positions.
                SPUtils.getInstance().put("SELECT_H", wheel_hour.getSelectedItem())
                SPUtils.getInstance().put("SELECT_M", wheel_minute.getSelectedItem())
                val intent = Intent()
                intent.putExtra("TIME_OFF_MINUTE", select_h * 60 + select_m * 5)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        tv_cancel_time_off?.apply {
            setOnClickListener {
                // Index 1 on the minute wheel is "05", so the next opening starts at 0:05.
                SPUtils.getInstance().put("SELECT_H", 0)
                SPUtils.getInstance().put("SELECT_M", 1)
                val intent = Intent()
                intent.putExtra("TIME_OFF_MINUTE", 0)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        initWheel()
    }

    private fun initWheel() {
        // Defaults of 0 and 1 make the first opening show 0 h 05 min.
        val h = SPUtils.getInstance().getInt("SELECT_H", 0)
        val m = SPUtils.getInstance().getInt("SELECT_M", 1)
        createHours()
        createMinutes()

        wheel_hour.setItems(hours)
        wheel_minute.setItems(minutes)
        wheel_hour.setInitPosition(h)
        wheel_minute.setInitPosition(m)

        // When the hour moves to 0 while the minute wheel is at "00", the minutes jump to "05" so
        // 0:00 can't be chosen.
        wheel_hour.setListener { index ->
            if (index == 0 && wheel_minute.getSelectedItem() == 0) {
                wheel_minute.setCurrentPosition(1)
            }
        }

        // Same guard from the minute side: choosing "00" while the hour is 0 moves the minutes
        // back to "05".
        wheel_minute.setListener { index ->
            if (index == 0 && wheel_hour.getSelectedItem() == 0) {
                wheel_minute.setCurrentPosition(1)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBGImageUrl = intent?.getStringExtra("BG_IMAGE_URL") ?: ""
        initView()
    }

    // Entries "0" to "23" without padding, so each index equals its hour.
    private fun createHours() {
        for (i in 0 until 24) {
            hours.add("" + i)
        }
    }

    override fun layoutResId() = R.layout.activity_play_meditation_time_off
}

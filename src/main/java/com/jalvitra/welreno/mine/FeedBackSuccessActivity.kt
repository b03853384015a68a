/*
 * Screen with two exits: tv_back simply closes it, while tv_to_main opens MainActivity with
 * newIntent(this, 0, false) and then closes this screen.
 */
package com.jalvitra.welreno.mine

import android.view.View

import com.jalvitra.welreno.activity.MainActivity
import com.jalvitra.welreno.R
import com.welreno.ydlcommon.base.BaseActivity

import kotlinx.android.synthetic.main.activity_feed_back_success.*

class FeedBackSuccessActivity : BaseActivity() {

    override fun layoutResId(): Int = R.layout.activity_feed_back_success

    override fun initDataAndEvent() {
        tv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        tv_to_main.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(MainActivity.newIntent(this@FeedBackSuccessActivity, 0, false))
                // Finishing here keeps this screen from staying behind MainActivity on the back
                // stack.
                finish()
            }

        })
    }

}

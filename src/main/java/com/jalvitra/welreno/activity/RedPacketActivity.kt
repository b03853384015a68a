/*
 * Shows a promotional popup whose behaviour depends on an int extra: type 1 for users who are not
 * logged in, type 3 for the coupon page. intentFor builds the launching intent. handleIntent runs
 * on create and again on each new intent: it stores the type in the shared pageType, records a
 * visit event, shows the content and wires the click listeners. The finish override adds a close
 * event and a closing animation to every exit.
 */
package com.jalvitra.welreno.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.jalvitra.welreno.R
import com.jalvitra.welreno.functions.UserManager
import com.obtenia.ydl_router.manager.Router
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.TrackManager
import com.obtenia.ydlcommon.utils.tracker.EventTrackerHolder
import kotlinx.android.synthetic.main.activity_red_pocket.*

class RedPacketActivity : BaseActivity() {
    companion object {
        //来源和类型:1 未登录人群，3 优惠卷用户页
        val typeNoLogin: Int = 1
        val typeCoupon: Int = 3
        private val statusExtraKey: String = "status"
        /**
         * Lives in the companion object, so all instances share it, and the last intent handled
         * wins.
         */
        var pageType: Int = 0

        fun intentFor(context: Context, type: Int): Intent {
            val intent = Intent(context, RedPacketActivity::class.java)
            intent.putExtra(statusExtraKey, type)
            return intent
        }
    }

    override fun layoutResId(): Int = R.layout.activity_red_pocket

    fun handleIntent(intent: Intent) {
        // A missing extra defaults to typeNoLogin. Any other value, such as 2, matches neither
        // branch below, so the content is not made visible.
        pageType = intent.getIntExtra(statusExtraKey, typeNoLogin)
        when (pageType) {
            typeNoLogin -> {
                EventTrackerHolder.EventTracker.track("main_page_no_login_popup_layer_page|main_page_no_login_popup_layer_page_visit")
                rl_content.visibility = View.VISIBLE
            }
            typeCoupon -> {
                EventTrackerHolder.EventTracker.track("main_page_listen_coupon_page|main_page_listen_coupon_page_visit")
                rl_content.visibility = View.VISIBLE
            }
        }

        iv_close.setOnClickListener(View.OnClickListener {
            finish()
        })
        iv_close2.setOnClickListener(View.OnClickListener {
            finish()
        })

        // Type 1 starts one-key login, and type 3 routes to the confide home. Both then finish.
        // Any other type returns early, and the page stays open.
        iv_red_packet.setOnClickListener(View.OnClickListener {
            when (pageType) {
                typeNoLogin -> {
                    EventTrackerHolder.EventTracker.track("main_page_no_login_popup_layer_page|immediate_experience_click")
                    TrackManager.getInstance().builder().put("type", "").track("New_gift_click")
                    UserManager.loginByOneKeyLogin(mContext, true)
                }
                typeCoupon -> {
                    EventTrackerHolder.EventTracker.track("main_page_listen_coupon_page|main_page_listen_coupon_click")
                    Router.router("ydl-user://confide/home")
                }
                else -> return@OnClickListener
            }


            finish()
        })
    }

    override fun initDataAndEvent() {
        val intent = getIntent()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    // This runs after every close path, including the type 3 red-packet click, so that click also
    // records the extra close event.
    override fun finish() {
        super.finish()
        if (pageType == typeCoupon) {
            EventTrackerHolder.EventTracker.track("main_page_listen_coupon_page|main_page_listen_coupon_click_click")
        }
        overridePendingTransition(0, R.anim.activity_close_animation)
    }


}

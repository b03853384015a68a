/*
 * Shows a new-user gift screen whose content depends on an integer status carried by the launching
 * intent, which newIntent builds. On first creation and on each new intent, init reads that
 * status, shows either a single tappable image or a detail panel, and wires the click handlers.
 * Tapping the image sends status 1 to login and status 2 to the phone call screen. Tapping the
 * background or the close icon leaves through finishSelf, which plays the shared-element exit
 * transition where the platform supports it.
 */
package com.jalvitra.welreno.redpacket

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.R
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.tool.BuryPointUtils
import kotlinx.android.synthetic.main.activity_red_pocket.*

/**
 * @des  新人大礼包页面
 */
class RedPacketActivity : BaseActivity() {

    // The fields are private, so callers get the codes through the getters below.
    companion object {
        private var REGISTER = 1
        private var USER = 2
        private var FIRST_REGISTER = 3
        private var STATUS = "status"

        //1,新注册，点击转登陆
        fun getREGISTER(): Int {
            return REGISTER
        }

        //2，老用户，点击去电话
        fun getUSER(): Int {
            return USER
        }

        //3，刚注册，显示新人体验页面
        fun getFIRST_REGISTER(): Int {
            return FIRST_REGISTER
        }

        /**
         * Pass one of the getter values. Any other status matches no branch in init, so both views
         * keep their layout visibility and tapping the image does nothing.
         */
        fun newIntent(context: Context, status: Int): Intent {
            val intent = Intent(context, RedPacketActivity::class.java)
            intent.putExtra(STATUS, status)
            return intent
        }
    }

    override fun layoutResId(): Int {
        return R.layout.activity_red_pocket
    }

    override fun initDataAndEvent() {
        val intent = intent
        init(intent)
    }

    // Re-runs init when an existing instance receives a new intent. setOnClickListener holds one
    // listener per view, so the old handlers are replaced rather than stacked.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            init(intent)
        }
    }

    internal fun init(intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Tags the pocket view "share" so a shared-element transition by that name can animate
            // it. This is only available on API 21 and up.
            pocket.transitionName = "share"
        }
        // A missing extra falls back to REGISTER, so a plain intent shows the login image.
        val status = intent.getIntExtra(STATUS, REGISTER)
        when (status) {
            REGISTER -> {
                iv_red_packet.visibility = View.VISIBLE
                packet_detail.visibility = View.GONE
                iv_red_packet.setImageDrawable(resources.getDrawable(R.drawable.img_hb))
            }
            USER -> {
                iv_red_packet.visibility = View.VISIBLE
                packet_detail.visibility = View.GONE
                iv_red_packet.setImageDrawable(resources.getDrawable(R.drawable.hb2))
            }
            FIRST_REGISTER -> {
                iv_red_packet.visibility = View.GONE
                packet_detail.visibility = View.VISIBLE
            }
        }
        red_pocket_root.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finishSelf()
            }
        })
        iv_close.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finishSelf()
            }
        })

        iv_red_packet.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // status is captured when init runs. FIRST_REGISTER has no branch here because the
                // image is hidden in that case.
                when (status) {
                    REGISTER -> {
                        // Records the New_gift_click event with type before moving to login.
                        BuryPointUtils.getInstance().createMap().put("type","大").burryPoint("New_gift_click")
                        RegisterAndLoginActivity.start(this@RedPacketActivity)
                        finish()
                    }
                    USER -> {
                        startActivity(Intent(this@RedPacketActivity, PhoneCallActivity::class.java))
                        finish()
                    }
                }
            }
        })
        // Each detail icon routes to another module and closes with plain finish, which skips the
        // exit transition.
        iv_confide.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                YDLRouterManager.router("ydl-user://confide/home")
                finish()
            }
        })
        iv_test.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/ceshi/home").navigation()
                finish()
            }
        })
        iv_course.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/course/home").navigation()
                finish()
            }
        })
    }

    // On API 21 and up, plays the shared-element transition in reverse before closing; older
    // versions finish directly.
    private fun finishSelf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            super.finish()
        }
    }

}

/*
 * Shows the login settings screen from activity_login_setting, reachable by ARouter path or by
 * launch. Tapping the recommendation settings row opens PersionalizeSettingActivity.
 */
package com.welreno.user.ui.login

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.user.R
import com.welreno.user.mine.PersionalizeSettingActivity

@Route(path = "/user/LoginSettingActivity")
class LoginSettingActivity: BaseActivity() {

    private lateinit var clRecommendSettings: ConstraintLayout

    override fun layoutResId(): Int {
        return R.layout.activity_login_setting
    }

    /**
     * The lateinit field must be assigned here before any other use, because reading it earlier
     * throws.
     */
    override fun initDataAndEvent() {
        clRecommendSettings = findViewById<ConstraintLayout>(R.id.cl_recommend_settings)
        clRecommendSettings.setOnClickListener {
            startActivity(Intent(this, PersionalizeSettingActivity::class.java))
        }
    }

    companion object {
        /**
         * Opens the screen directly by class with the given context, without going through the
         * ARouter path declared above.
         */
        fun launch(context: Context) {
            val intent = Intent(context,LoginSettingActivity :: class.java)
            context.startActivity(intent)
        }
    }
}

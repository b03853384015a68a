/*
 * Shows one toggle bound to the boolean preference SP_USE_RECOMMEND, which reads as true when it
 * has never been saved.
 */
package com.welreno.user.mine

import android.widget.ToggleButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.SpUtils
import com.welreno.user.R
import status.StatusViewOptions

@Route(path = "/user/persionalizesetting")
class PersionalizeSettingActivity: BaseActivity() {

    private val SP_USE_RECOMMEND = "SP_USE_RECOMMEND"

    override fun getStatusViewOptions(): StatusViewOptions{
        return StatusViewOptions(true,true)
    }
    override fun layoutResId(): Int {
        return R.layout.user_mine_activity_persionalize_setting
    }

    override fun initDataAndEvent() {
        var isUseReCommend = SpUtils.getBoolean(SP_USE_RECOMMEND, true)
        findViewById<ToggleButton>(R.id.tb_check).isChecked = isUseReCommend

        // ToggleButton flips its checked state before the click listener runs, so the value saved
        // is the new state, written once per click.
        findViewById<ToggleButton>(R.id.tb_check).setOnClickListener {
            SpUtils.putBoolean(SP_USE_RECOMMEND, findViewById<ToggleButton>(R.id.tb_check).isChecked)
        }

    }

}

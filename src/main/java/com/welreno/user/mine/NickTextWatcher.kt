/*
 * Keeps the nickname save action in step with the input: on each text change it greys out and
 * disables the title bar's right text when the input is empty or matches the stored nickname, and
 * enables it in blue otherwise.
 */
package com.welreno.user.mine

import android.text.Editable
import android.text.TextWatcher
import com.welreno.user.R
import com.welreno.user.api.bean.LoginSession.UserInfo

class NickTextWatcher(private val userInfo: UserInfo, private val activity: ModifyInfoActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // && binds tighter than ||. nick_name is read at each call, so a nickname updated on
        // approval is used.
        if (s != null && s.isEmpty() || s?.toString() == userInfo.nick_name) {
            activity.tb_title_bar.setRightTextEnable(false)
            activity.tb_title_bar.setRightTextColor(activity.resources.getColor(R.color.color_9d9ea7))
        } else {
            activity.tb_title_bar.setRightTextEnable(true)
            activity.tb_title_bar.setRightTextColor(activity.resources.getColor(R.color.color_1DA1F2))
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}

/*
 * Shows a privacy-policy dialog whose text turns the policy title into a link to an in-app web
 * page, with optional update notes below it. Disagreeing dismisses the dialog, clears the stored
 * user, logs out, posts a contact-list refresh event and opens the login screen. Agreeing sends
 * the user's uid to the server on an IO thread and shows the host's progress dialog until the call
 * ends. agree() casts the activity to BaseActivity, so the host must be one, and show() only
 * displays while that activity is alive.
 */
package com.welreno.user.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.welreno.user.LoginUtils
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.ui.login.H5Activity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.common.tools.LogUtil

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import com.welreno.ydlcommon.http.BaseResponse

class PrivacyDialog(private var activity: Activity?, private var des: String?, private var updateDes: String?) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        setCanceledOnTouchOutside(false)
        // A ColorDrawable made with no color is transparent, so the layout's own background
        // replaces the default dialog frame.
        this.window.setBackgroundDrawable(ColorDrawable())
        if (!TextUtils.isEmpty(this.des)) {
            // indexOf finds only the first occurrence, so a repeated title links just once.
            if (this.des!!.contains("《青禾心隐私政策》")) {
                // The span runs from here for 9 characters, the full title including both 《》
                // brackets.
                val index = this.des!!.indexOf("《青禾心隐私政策》", 0, false)
                val spannableString = SpannableString(this.des)
                // Makes the 9-character policy title a clickable link
                spannableString.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        // Link text is drawn in this blue with no underline.
                        textPaint.color = Color.parseColor("#1C98E6")
                        textPaint.isUnderlineText = false
                    }

                    override fun onClick(view: View) {
                        // Opens the policy page, with a slide-up animation from the bottom.
                        H5Activity.start(activity, true)
                        activity!!.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_null)
                    }
                }, index, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.findViewById<TextView>(R.id.tv_des).text = spannableString
                // LinkMovementMethod is what makes the ClickableSpan respond to taps.
                this.findViewById<TextView>(R.id.tv_des).movementMethod = LinkMovementMethod.getInstance()
            } else {
                this.findViewById<TextView>(R.id.tv_des).text = this.des
            }
        } else {
            // Reached for null or empty text, which is set as is.
            this.findViewById<TextView>(R.id.tv_des).text = this.des
        }
        // The update notes are hidden when empty, but their text is still set on the next line.
        if (TextUtils.isEmpty(this.updateDes)) {
            this.findViewById<TextView>(R.id.tv_update_des).visibility = View.GONE
        }
        this.findViewById<TextView>(R.id.tv_update_des).text = this.updateDes
        // The dialog is dismissed before logout so it does not stay over the login screen.
        this.findViewById<TextView>(R.id.tv_disagree).setOnClickListener(View.OnClickListener { this.dismiss(); this.LogOut() })
        this.findViewById<TextView>(R.id.tv_agree).setOnClickListener(View.OnClickListener { this.agree() })
    }

    private fun LogOut() {
        UserHelper.setUserinfo(null)
        LoginUtils.logout()
        EventBus.getDefault().post(RefreshRecentContactListEvent())
        // Only starts the login screen, so the current activity stays in the back stack.
        activity!!.startActivity(Intent(activity, RegisterAndLoginActivity::class.java))
    }

    private fun agree() {
        // uid stays empty if neither source yields one, and the request is still sent with it.
        var uid = ""
        // Fall back to the router's user info when no local uid is available
        if (UserHelper.getUserInfo() == null || UserHelper.getUserInfo()!!.uid == null) {
            val loginBean = YdlCommonRouterManager.getYdlCommonRoute().userInfo
            if (loginBean != null) {
                uid = loginBean.userId
            }
        } else {
            uid = UserHelper.getUserInfo()!!.uid!!
        }
        // doAfterTerminate runs after success or error, so the progress dialog and this dialog
        // close either way; an error is only logged and nothing is saved.
        UserHttpImpl.getInstance().privacyAgree(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(Consumer<Disposable> { disposable -> (activity as BaseActivity).showProgressDialog() }).doAfterTerminate(Action { (activity as BaseActivity).dismissProgressDialog();dismiss() }).subscribe(Consumer<BaseResponse<Any>> { baseResponse ->
            if (baseResponse.code == 200) {
                // Agreement is recorded locally only on code 200, and saved with the session.
                UserHelper.getUserInfo()?.let { UserHelper.setUserinfo(it.apply { userInfo!!.privacyAgreementStatus = 1 }) }
            }
        }, Consumer<Throwable> { throwable -> LogUtil.e(throwable.message) })
    }

    override fun show() {
        // A null or finishing activity makes show() do nothing instead of attaching a window to a
        // closing activity.
        if (this.activity != null && !this.activity!!.isFinishing) {
            super.show()
        }
    }
}

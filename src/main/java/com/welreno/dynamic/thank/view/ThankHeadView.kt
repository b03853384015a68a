/*
 * Shows the header of a thanks screen: the recipient's avatar, a picker of gift amounts taken from
 * ThxData, and a message box, and sends the thanks to the server. Tapping submit checks that
 * answerId is set, that the user is logged in and is not thanking themselves, then calls
 * submitThanks. submitThanks sends a paid SubmitZan request and, on a code of 0, opens
 * CommonPayDialog with the payId and amount the server returned. submitThanksFree sends a
 * zero-amount request and reports success through a toast and a ThankSuccessEvent. setAnswerId and
 * setData must be called before a tap can submit anything.
 */
package com.welreno.dynamic.thank.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydl_image.module.ImageLoader
import com.obtenia.ydl_image.transform.AvatarTransform
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.DataManager
import com.obtenia.ydlcommon.data.http.BaseResponse
import com.obtenia.ydlcommon.view.RoundCornerButton
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtils
import com.welreno.dynamic.R
import com.welreno.dynamic.event.ThankSuccessEvent
import com.welreno.dynamic.common.net.RequestHelper
import com.welreno.dynamic.navigation.DynamicNavigator
import com.welreno.dynamic.model.Command
import com.welreno.dynamic.thank.ShowIntroduceDialogFragment
import com.welreno.dynamic.thank.ThankActivity
import com.welreno.dynamic.thank.WorryDetailAnswer
import com.welreno.dynamic.thank.bean.SendThxResult
import com.welreno.dynamic.thank.bean.ThxData
import com.welreno.ydl_pay.common.CommonPayDialog
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ThankHeadView(activity: Activity) : LinearLayout(activity) {
    var rcb_msg_submit: RoundCornerButton? = null
    /**
     * Set from the constructor argument and used for progress dialogs, image loading, login and
     * the pay dialog.
     */
    private val baseActivity: BaseActivity
    /**
     * Filled by setData; submitThanks and submitThanksFree dereference it with !!, so setData must
     * run before either is called.
     */
    internal var thxData: ThxData? = null
    internal var worryDetailAnswer: WorryDetailAnswer? = null
    /**
     * Zero means no answer has been set; the submit button ignores taps while it stays 0.
     */
    internal var answerId: Int = 0
    internal var listNum: Int = 0

    init {
        View.inflate(context, R.layout.dynamic_ui_thank_head, this)
        // Throws ClassCastException unless the hosting activity is a BaseActivity.
        baseActivity = activity as BaseActivity
    }

    /**
     * Index into thxData.star_money; submitThanks treats -1 as nothing chosen.
     */
    val selectId: Int
        get() = findViewById<ThxSelectView>(R.id.tsv_select).selectId

    /**
     * Read from the EditText at every access, so a request carries whatever text is typed when it
     * is sent.
     */
    val content: String
        get() {
            val et_msg = findViewById<EditText>(R.id.et_msg)
            return et_msg.text.toString()
        }

    fun setAnswerId(answerId: Int) {
        this.answerId = answerId
    }

    fun setlistNum(listNum: Int) {
        this.listNum = listNum
    }

    fun setWorryDetailAnswer(worryDetailAnswer: WorryDetailAnswer) {
        this.worryDetailAnswer = worryDetailAnswer
    }

    fun setData(thxData: ThxData) {
        this.thxData = thxData
        val tsv_select = findViewById<ThxSelectView>(R.id.tsv_select)
        // The picker is built from the same star_money list that submitThanks later indexes with
        // selectId.
        tsv_select.setData(thxData.star_money)
        LogUtil.log("thank userInfo head: " + thxData.userInfo.head)
        val request = ImageLoader.with(baseActivity as FragmentActivity)
            .load(thxData.userInfo.head)
            .transform(AvatarTransform(baseActivity))
            .placeholder(R.drawable.dynamic_head_place_hold_pic)
            .error(R.drawable.dynamic_head_place_hold_pic)
        val sdv_head = findViewById<ImageView>(R.id.sdv_head)
        request.into(sdv_head)

        val btn = findViewById<RoundCornerButton>(R.id.rcb_submit)

        // The listener is attached on every setData call, and it captures that call's thxData
        // parameter rather than the field.
        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)

                // Checked before the login check, so a tap with no answerId does nothing, not even
                // open the login prompt.
                if (answerId == 0) {
                    return
                }

                if (thxData != null && thxData.userInfo != null && thxData.userInfo.uid != null) {
                    val currentUser = DynamicNavigator.getUserInfo()
                    // Without a logged-in uid, one-key login is started and the tap ends, so the
                    // user has to tap submit again afterwards.
                    if (currentUser == null || TextUtils.isEmpty(currentUser.uid)) {
                        DynamicNavigator.loginByOneKeyLogin(baseActivity as Context, true)
                        return
                    }
                    // uid strings are compared, so a recipient who is the current user gets a
                    // toast and no request is sent.
                    if (thxData.userInfo.uid == currentUser.uid) {
                        ToastUtils.show("不能给自己点赞")
                        return
                    }
                    submitThanks()
                }
            }
        })

    }

    fun submitThanks() {
        if (selectId == -1) {
            ToastUtils.show("请选择你的心意")
            return
        }
        // The amount comes from the chosen entry. For example, selectId 1 sends
        // star_money[1].star_num.
        val money = thxData!!.star_money[selectId].star_num
        baseActivity.showProgressDialog(null)
        // The recipient uid is parsed to Int, which throws NumberFormatException if it is not
        // numeric. This paid path passes the chosen amount and 1 as the last argument.
        RequestHelper.request<SendThxResult>(Command.SubmitZan(Integer.parseInt(thxData!!.userInfo.uid) , money , content , answerId , 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BaseResponse<SendThxResult>> {
                @Throws(Exception::class)
                override fun accept(base_sendThxResultResponse: BaseResponse<SendThxResult>) {
                    // Dismissed before the branch, so the progress dialog closes whether the
                    // server accepts the request or rejects it.
                    baseActivity.dismissProgressDialog()
                    if (base_sendThxResultResponse.code == 0) {
                        val payId = base_sendThxResultResponse.data.payId
                        // The dialog is given the money value from the response, not the locally
                        // chosen star_num.
                        showPayDialog(payId, base_sendThxResultResponse.data.money)
                    } else {
                        ToastUtils.show(base_sendThxResultResponse.msg)
                    }
                }
            }, object : Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(throwable: Throwable) {
                    // On a network or parse failure, RequestHelper.handleError reports the error
                    // and the progress dialog is closed too.
                    RequestHelper.handleError(context, throwable)
                    baseActivity.dismissProgressDialog()
                }
            })
    }

    /**
     * Skips the selection check and sends 0 as the amount with 2 as the last argument.
     */
    fun submitThanksFree() {
        baseActivity.showProgressDialog(null)
        RequestHelper.request<SendThxResult>(Command.SubmitZan(Integer.parseInt(thxData!!.userInfo.uid) , 0 , content , answerId , 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BaseResponse<SendThxResult>> {
                @Throws(Exception::class)
                override fun accept(base_sendThxResultResponse: BaseResponse<SendThxResult>) {
                    baseActivity.dismissProgressDialog()
                    if (base_sendThxResultResponse.code == 0) {
                        // Both branches toast and post ThankSuccessEvent; only when
                        // worryDetailAnswer was set is the introduce dialog shown as well.
                        if (worryDetailAnswer != null) {
                            val showIntroduceDialogFragment = ShowIntroduceDialogFragment()
                            // Numeric ids are turned into strings by concatenating them with an
                            // empty string.
                            val introduceFragment = showIntroduceDialogFragment.newInstance(worryDetailAnswer!!.pDoctorId.toString() + "", worryDetailAnswer!!.pUid.toString() + "", worryDetailAnswer!!.listener_id.toString() + "", worryDetailAnswer!!.pName, worryDetailAnswer!!.pHead, "")
                            // Uses the framework FragmentManager of the Activity that context is
                            // cast to.
                            introduceFragment.show((context as Activity).getFragmentManager(), introduceFragment.javaClass.name)
                            ToastUtils.show(context, R.drawable.dynamic_dialog_send_thx_success)
                            EventBus.getDefault().post(ThankSuccessEvent())
                        } else {
                            ToastUtils.show(context, R.drawable.dynamic_dialog_send_thx_success)
                            EventBus.getDefault().post(ThankSuccessEvent())
                        }
                    } else {
                        ToastUtils.show(base_sendThxResultResponse.msg)
                    }
                }
            }, object : Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(throwable: Throwable) {
                    RequestHelper.handleError(context, throwable)
                    baseActivity.dismissProgressDialog()
                }
            })
    }

    /**
     * Login is checked again here because it is read fresh at pay time; accessToken must be
     * non-null or the !! throws.
     */
    fun showPayDialog(payId: String, money: Float) {
        val userInfo = DynamicNavigator.getUserInfo()
        if (userInfo == null || TextUtils.isEmpty(userInfo.uid)) {
            DynamicNavigator.loginByOneKeyLogin(baseActivity as Context, true)
            return
        }

        CommonPayDialog.Builder(baseActivity as Activity)
            .setPayId(payId)
            .setPayMoney(money)
            .setToken(userInfo.accessToken!!)
            .setUid(userInfo.uid)
            .setFfrom(DataManager.getRam().getChannelName())
            .setListener(object : CommonPayDialog.PayResultListener {
                // After a successful payment, the host is cast to ThankActivity and its data is
                // reloaded with refreshData(false).
                override fun onSuccesed() {
                    (baseActivity as ThankActivity).refreshData(false)
                }

                // A failed payment does nothing here.
                override fun onFailed() {

                }
            })
            .setIsTestEnvironment(false)
            .build().show()
    }
}

/*
 * Edits either the nickname (from == 1) or the self-introduction (from == 2), chosen by an int
 * intent extra. On start it binds views and reads the current user info, then asks the server for
 * the field's update status. Depending on the returned status and limit flag, it either locks the
 * input behind a toast tip or fills it and wires the title bar's right text to submit. Submissions
 * go through modifyUserBaseInfo, which shows a blocking loading dialog and runs a success
 * callback. All requests run on the io scheduler and report back on the main thread, and their
 * disposables are collected in mDisposables.
 */
package com.welreno.user.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.ui.LoadingDialogFragment
import com.obtenia.ydlcommon.utils.ClickUtils
import com.jalvitra.welreno.view.DeleteEditTextView
import com.obtenia.ydlcommon.view.TitleBar
import com.welreno.im.api.service.IImService
import com.welreno.user.R
import com.welreno.user.api.service.IUserService
import com.welreno.user.http.request.BaseInfo
import com.welreno.user.http.request.ModifyBaseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.welreno.common.tools.DimenUtils
import com.welreno.ydlcommon.utils.ViewUtils
import com.welreno.user.api.bean.LoginSession.UserInfo
import com.welreno.user.http.UserHttpImpl
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3
import status.StatusViewOptions

/**
 * Opened through ARouter by this path; callers pass the int extra "from" to pick the nickname or
 * introduction mode.
 */
@Route(path = "/mine/ModifyInfoActivity")
class ModifyInfoActivity : BaseActivity() {
    private lateinit var det_set_info: DeleteEditTextView     //输入框

    /**
     * Internal rather than private so NickTextWatcher can enable and recolour its right text.
     */
    internal lateinit var tb_title_bar: TitleBar                //顶部 TitleBar
    private lateinit var tv_tip1: TextView      // 提示语1
    private lateinit var tv_tip2: TextView      //提示语2

    private lateinit var iv_warn: ImageView   //感叹号图标
    private val mShake: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.user_mine_shake)
    }
    /**
     * Kept so showLoadingDialog reuses one instance; dismissLoadingDialog sets it back to null.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    @SuppressLint("SetTextI18n")
    override fun initDataAndEvent() {
        // Must run first, because every lateinit view field throws until it is assigned here.
        findView()
        // Defaults to 0 when the extra is missing; values other than 1 and 2 match neither branch
        // in the status handler below.
        val from = intent.getIntExtra("from", 0)//区分从哪个条目过来
        //获取用户信息
        val userInfo = ServiceLocator.get(IUserService::class.java).userInfo ?: return
        // Introduction mode turns the input into a 180dp box with no delete icon, 14sp text and
        // start gravity.
        if (2 == from) {
            tb_title_bar.setTitle("简介")
            det_set_info.layoutParams.height = DimenUtils.dp2px(180f)
            det_set_info.setHint("一句话介绍下自己")
            det_set_info.setShowDelete(false)
            det_set_info.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            det_set_info.setGravity(Gravity.START)
        }
        // Reports RESULT_OK on back whether or not anything was saved.
        tb_title_bar.setOnLeftTextClick { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The status query sends 101 when from is 1 and 103 otherwise; the save calls send the
        // same codes for their fields.
        mDisposables.add(UserHttpImpl.getInstance().getUserUpdateStatus(BaseInfo(if (1 == from) 101 else 103))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ check ->
                    if (check.code == "200") {
                        // Positional destructuring: components 1, 2, 8 and 9 of the data become
                        // reason, status, limited and content, so reordering that class's
                        // properties would silently change these values.
                        val (reason, status, _, _, _, _, _, limited, content) = check.data!!
                        when {
                            // A status other than 1, 2 or 3 leaves the input in its default
                            // editable state with no save wiring.
                            1 == from -> when (status) {
                                1 -> {//待审核
                                    ViewUtils.visible(tv_tip1)
                                    tv_tip1.text = "抱歉，七天内只能修改一次昵称"
                                    setCanNotSave()
                                    // Shows the pending value read-only; tapping the input repeats
                                    // the tip as a toast.
                                    setEditText(content, "昵称审核中，预计1~3个工作日内审核完成")
                                    ViewUtils.visible(tv_tip2)
                                    tv_tip2.text = "昵称审核中，预计1~3个工作日内审核完成，暂无法修改。"
                                }
                                2 -> {//审核失败
                                    ViewUtils.visible(tv_tip1)
                                    tv_tip1.text = "七天内可修改一次昵称"
                                    // The watcher is registered before setText, so setting the
                                    // stored nickname triggers it; because the text equals
                                    // nick_name, save starts disabled until the user edits.
                                    checkNickSaveButton(userInfo)
                                    det_set_info.setText(userInfo.nick_name)
                                    ViewUtils.visible(iv_warn)
                                    // Inlines the server's rejection reason and makes the tip open
                                    // a support chat.
                                    customerService("审核失败 ，$reason。如有疑问联系客服小壹")
                                }
                                3 -> {//审核通过
                                    //同时修改本地数据
                                    if (content != null) {
                                        // Writes the approved name to the in-memory user info so
                                        // NickTextWatcher compares against it, and pushes it to
                                        // IM.
                                        userInfo.nick_name = content
                                        //同步修改IM中的昵称
                                        ServiceLocator.get(IImService::class.java).updateUserName(content)
                                    }
                                    // Even after approval, the limited flag locks the input for
                                    // the rest of the period.
                                    if (limited) {
                                        ViewUtils.visible(tv_tip1)
                                        tv_tip1.text = "抱歉，七天内只能修改一次昵称"
                                        setCanNotSave()
                                        setEditText(content, "抱歉，七天内只能修改一次")

                                    } else {
                                        ViewUtils.visible(tv_tip1)
                                        tv_tip1.text = "七天内可修改一次昵称"
                                        checkNickSaveButton(userInfo)
                                        // nick_name was just set to content, so the watcher sees
                                        // equal text and keeps save disabled until the text
                                        // changes.
                                        det_set_info.setText(content)
                                    }
                                }
                            }
                            // The introduction mode adds no text watcher, so save stays wired
                            // whether or not the text was edited.
                            2 == from -> when (status) {
                                1 -> {
                                    setCanNotSave()
                                    setEditText(content, "简介审核中，预计1~3个工作日内审核完成")
                                    ViewUtils.visible(tv_tip2)
                                    tv_tip2.text = "审核中，预计1~3个工作日内审核完成，暂无法修改"
                                }
                                2 -> {
                                    setCanSave()
                                    det_set_info.setText(userInfo.description)
                                    ViewUtils.visible(iv_warn)
                                    customerService("审核失败，$reason。如有疑问联系客服小壹")
                                }
                                3 -> {
                                    // An approved introduction is stored locally only; unlike the
                                    // nickname, it is not sent to IM.
                                    if (content != null) {
                                        det_set_info.setText(content)
                                        userInfo.description = content
                                    }
                                    setCanSave()
                                }
                            }
                        }
                    }

                }, {
                }))

    }

    /**
     * 设置为不可编辑，点击时提示 tip
     */
    private fun setEditText(content: String?, tip: String) {
        det_set_info.setText(content)
        // A null keyListener blocks typing, and turning off focus in touch mode lets a tap reach
        // the click listener, which shows the toast.
        det_set_info.keyListener = null
        det_set_info.isFocusableInTouchMode = false
        det_set_info.setTextColor(resources.getColor(R.color.color_9d9ea7))
        det_set_info.setOnClickListener { ToastUtil3.show(tip) }
    }

    /**
     * 检查保存按钮 判断是否有编辑过
     */
    private fun checkNickSaveButton(userInfo: UserInfo) {
        // The fast-double-click guard keeps one tap from sending two submissions; on success the
        // screen finishes without setting a result.
        tb_title_bar.setOnRightTextClick { _, _ ->
            if (!ClickUtils.isFastDoubleClick()) {
                modifyUserBaseInfo(101) {
                    ToastUtil3.show("提交成功，昵称审核中，预计1~3个工作日内审核完成")
                    finish()
                }
            }
        }
        // Adds a new watcher each time it is called; the shown code calls it once per status
        // response.
        det_set_info.addTextChangedListener(NickTextWatcher(userInfo, this))
    }


    /**
     * 设置不能保存===灰色不需要点击,点击也没任何反应
     */
    private fun setCanNotSave() {
        // Disables the action as well as greying it, so taps do nothing.
        tb_title_bar.setRightTextEnable(false)
        tb_title_bar.setRightTextColor(resources.getColor(R.color.color_9d9ea7))
    }

    /**
     * 设置保存颜色和点击行为
     */
    private fun setCanSave() {
        tb_title_bar.setRightTextColor(resources.getColor(R.color.color_1DA1F2))
        tb_title_bar.setOnRightTextClick { _, _ ->
            if (!ClickUtils.isFastDoubleClick()) {
                modifyUserBaseInfo(103) {
                    ToastUtil3.show("提交成功，简介审核中，预计1~3个工作日内审核完成")
                    finish()
                }
            }
        }
    }

    /**
     * 修改用户信息
     */
    private fun modifyUserBaseInfo(type: Int, block:() -> Unit) {
        // The dialog is shown before the request and closed in both the success and the error
        // callback.
        showLoadingDialog()
        val disposable =
                UserHttpImpl.getInstance().modifyUserBaseInfo(ModifyBaseInfo(det_set_info.text.toString(), type))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ responseData ->
                            dismissLoadingDialog()
                            // A code other than "200" shows the server's msg and keeps the screen
                            // open for another try.
                            if (responseData.code == "200") {
                                block()
                            }else{
                                ToastUtil3.show(responseData.msg)
                            }

                        }, {
                            // Failures only close the dialog; no message is shown.
                            dismissLoadingDialog()
                        })
        mDisposables.add(disposable)
    }
    /**
     * 客服
     */
    private fun customerService(disc: String) {
        ViewUtils.visible(tv_tip2)
        val style = SpannableString(disc)
        // Colours from the first occurrence of the customer-service word to the end, so only the
        // trailing contact phrase turns blue.
        style.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_1DA1F2)), style.indexOf("客服"), style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tip2.text = style
        // The whole tip becomes tappable and opens a support chat through the IM service found via
        // ARouter.
        tv_tip2.setOnClickListener { ARouter.getInstance().navigation(IImService::class.java).startKefuChat(this, "", 0, 0) }
    }

    /**
     * 获取布局Id
     */
    override fun layoutResId(): Int {
        return R.layout.activity_modify_info
    }
    override fun getStatusViewOptions(): StatusViewOptions {
        return StatusViewOptions(true,true)
    }
    /**
     * 获取 View
     */
    private fun findView() {
        det_set_info = findViewById(R.id.det_set_info)        //输入框
        tv_tip1 = findViewById(R.id.tv_tip1)      // 提示语
        tv_tip2 = findViewById(R.id.tv_tip2)   //辅助提示
        tb_title_bar = findViewById(R.id.tb_title_bar)          //标题
        iv_warn = findViewById(R.id.iv_warn)   //感叹号图标
    }
    /**
     * 显示加载中dialog
     */
    private fun showLoadingDialog() {
        // Creates the dialog lazily; the isAdded check stops a second show while one is already
        // attached.
        if (loadingDialog == null) loadingDialog = LoadingDialogFragment.newInstance("")
        if(loadingDialog?.isAdded==true)return
        // Not cancelable, so the user cannot dismiss it while the request is running.
        loadingDialog?.isCancelable = false
        loadingDialog?.show(supportFragmentManager,
                BaseActivity::class.java.simpleName)
    }

    /**
     * 关闭加载中dialog
     */
    private fun dismissLoadingDialog() {
        // Exceptions from dismissing are swallowed; clearing the field means the next show builds
        // a fresh dialog.
        try {
            if (loadingDialog != null && loadingDialog!!.isAdded) {
                loadingDialog!!.dismissAllowingStateLoss()
                loadingDialog = null
            }
        } catch (e: Exception) {

        }
    }

}

/*
 * Keeps one shared set of assistant dialogs for the home, mine, doctor-list, consult and popup
 * screens, and turns a tap on any of them into a doctor-guide chat opened through the IM service.
 * Callers report the current screen to onOriginChanged. It checks login state and user type, then
 * hands off to dispatchOrigin, which dismisses the other screen dialogs and shows the one for that
 * origin. The screen dialogs are built once and reused until dismissAll or resetConsultState sets
 * them back to null, while popupDialog is rebuilt on every showPopupDialog. Taps ignore fast
 * repeats, ask for one-key login when needed, and end in dispatchDoctorGuide.
 */
package com.welreno.consultant.modular.singlton

import android.annotation.SuppressLint
import android.app.Activity
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonOut
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydl_router.manager.RouterManager
import com.welreno.consultant.model.SearchApi
import com.welreno.im.api.service.IImService
import com.obtenia.ydlcommon.modular.ServiceLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dialog.AssistantDialog
import com.obtenia.ydlcommon.utils.Analytics
import login.LoginCallback
import com.obtenia.ydlcommon.utils.UserManager

/**
 * The private constructor means the only way to get an object is through instance.
 */
class ConsultAssistantDialogUtils private constructor() {
    /**
     * A non-null field is reused by later show calls, so a dialog keeps the Activity it was built
     * with until the field is set back to null.
     */
    var homeDialog: AssistantDialog? = null
    var mineDialog: AssistantDialog? = null
    var consultListDialog: AssistantDialog? = null
    var consultDialog: AssistantDialog? = null
    var popupDialog: AssistantDialog? = null
    /**
     * Set to true the first time the doctor-list dialog is shown outside consult mode; only
     * dismissAll clears it.
     */
    var doctorListFlag: Boolean = false
    /**
     * Set to true the first time the consult dialog is shown; cleared by dismissAll and
     * resetConsultState.
     */
    var consultFlag = false
    var mode = 0
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread builds the
         * one shared object.
         */
        private val lazyInstance = lazy { ConsultAssistantDialogUtils() }
        val instance by lazyInstance
        var autoPopupEnabled = false
        /**
         * When this is true and the origin is "doctor_list", dispatchDoctorGuide passes "learning"
         * as the card function type.
         */
        var learningMode = false
    }

    /**
     * A channel name that contains either substring opens the H5 page. Any other channel goes to
     * the doctor guide with page code 17 and an empty origin, so learningMode never applies here.
     */
    private fun openLowPrice(activity: Activity) {
        val channel = YdlCommonOut.getChannelName()
        if (channel.contains("oppo") || channel.contains("vivo")) {
            NewH5Activity.start(activity, H5Params("https://m.example/zx/activity/lowPrice", null))
        } else {
            dispatchDoctorGuide("", activity, 17)

        }
    }


    /**
     * Each reference is set to null after it is dismissed, so the next show builds a new dialog on
     * the Activity given then. popupDialog is left as it is.
     */
    fun dismissAll() {
        homeDialog?.dismiss()
        mineDialog?.dismiss()
        consultListDialog?.dismiss()
        consultDialog?.dismiss()
        doctorListFlag = false
        consultFlag = false
        homeDialog = null
        mineDialog = null
        consultListDialog = null
        consultDialog = null
    }

    /**
     * Only pauses the dialogs and nulls nothing, so later show calls reuse the same ones.
     */
    fun pauseDialogs() {
        homeDialog?.pause()
        mineDialog?.pause()
        consultDialog?.pause()
        consultListDialog?.pause()
    }

    @SuppressLint("CheckResult")
    private fun dispatchOrigin(context: Activity, origin: String, isConsult: Boolean = false) {
        // Outside consult mode, the other screen dialogs are dismissed first so only the requested
        // one stays visible. Their references are kept for reuse.
        if (!isConsult) {
            homeDialog?.dismiss()
            consultListDialog?.dismiss()
            mineDialog?.dismiss()
        }

        // "other_index" matches no branch, so for that origin the call only dismisses dialogs.
        when (origin) {
            "home_index" -> {
                showHomeDialog(context)
            }

            "mine_index" -> {
                showMineDialog(context)
            }

            "doctor_list" -> {

                showDoctorListDialog(context, origin, isConsult)
            }
        }

    }

    /**
     * isConsult picks which flag to set. Either way, showConsultDialog runs on every call, not
     * only the first.
     */
    fun showDoctorListDialog(activity: Activity, origin: String, isConsult: Boolean = false) {
        if (!isConsult) {
            if (!doctorListFlag) {
                doctorListFlag = true
                showConsultDialog(origin, activity)
            } else {
                showConsultDialog(origin, activity)
            }
        } else {
            if (!consultFlag) {
                consultFlag = true
                showConsultDialog(origin, activity, true)
            }else{
                showConsultDialog(origin, activity, true)
            }
        }

    }

    /**
     * flag chooses between consultDialog (true) and consultListDialog (false). Neither is built or
     * shown while the Activity is finishing.
     */
    private fun showConsultDialog(origin: String, context: Activity, flag: Boolean = false) {
        if (!flag) {
            if (!context.isFinishing()) {
                if (consultListDialog == null) {
                    consultListDialog = AssistantDialog(context, object : AssistantDialog.Listener {
                        override fun onClick() {
                            // Drops a tap that comes too soon after the last one, before any
                            // tracking or login prompt.
                            if (ClickUtils.isFastClick()) return
                            Analytics.track("app_consult_list_page|app_consult_list_daoyi_entry_click")
                            if (UserManager.getUserImpl().isLogin()) {
                                dispatchDoctorGuide(origin, context, 6)
                            } else {
                                // If the user cancels the login, nothing happens. A successful
                                // login continues to the guide with page code 6.
                                UserManager.getUserImpl().loginByOneKeyLoginCallBack(context, true, object : LoginCallback {
                                    override fun onCancel() {
                                    }

                                    override fun onSuccess() {
                                        dispatchDoctorGuide(origin, context, 6)

                                    }
                                })
                            }
                        }
                    })

                }
                consultListDialog?.show()
            }
        } else {
            if (!context.isFinishing()) {
                if (consultDialog == null) {
                    consultDialog = AssistantDialog(context, object : AssistantDialog.Listener {
                        override fun onClick() {
                            if (ClickUtils.isFastClick()) return
                            Analytics.track("app_consult_list_page|app_consult_list_daoyi_entry_click")
                            // The tap goes on to the guide only when loginByOneKeyLogin returns
                            // true.
                            if (UserManager.loginByOneKeyLogin(context, true)){
                                dispatchDoctorGuide(origin, context, 6)

                            }

                        }
                    })

                }
                consultDialog?.show()
            }

        }

    }

    /**
     * A new dialog is built on every call and replaces the old reference, which is not dismissed
     * first.
     */
    fun showPopupDialog(activity: Activity) {
        if (!activity.isFinishing()) {
            popupDialog = AssistantDialog(activity, object : AssistantDialog.Listener {
                override fun onClick() {
                    if (ClickUtils.isFastClick()) return
                    if (UserManager.getUserImpl().isLogin()) {
                        openLowPrice(activity)
                    } else {
                        UserManager.getUserImpl().loginByOneKeyLoginCallBack(activity, true, object : LoginCallback {
                            override fun onCancel() {
                            }

                            override fun onSuccess() {
                                openLowPrice(activity)
                            }
                        })
                    }
                }
            })
            popupDialog?.show()
        }
    }

    /**
     * Called directly, this shows the mine dialog without dismissing the others, unlike a call
     * through dispatchOrigin.
     */
    fun showMineDialog(activity: Activity) {
        if (!activity.isFinishing()) {
            if (mineDialog == null) {
                mineDialog = AssistantDialog(activity, object : AssistantDialog.Listener {
                    override fun onClick() {
                        if (ClickUtils.isFastClick()) return
                        dispatchDoctorGuide("", activity, 4)
                    }
                })

            }
            mineDialog?.show()
        }
    }

    private fun showHomeDialog(context: Activity) {
        if (!context.isFinishing()) {
            if (homeDialog == null) {
                // The tap is tracked only once the user is logged in, whether they already were or
                // just logged in after the prompt.
                homeDialog = AssistantDialog(context, object : AssistantDialog.Listener {
                    override fun onClick() {
                        if (ClickUtils.isFastClick()) return
                        if (UserManager.getUserImpl().isLogin()) {
                            Analytics.track("main_page|main_daoyi_entry_click")
                            requestConsultantLink(context)
                        } else {
                            UserManager.getUserImpl().loginByOneKeyLoginCallBack(context, true, object : LoginCallback {
                                override fun onCancel() {
                                }

                                override fun onSuccess() {
                                    Analytics.track("main_page|main_daoyi_entry_click")
                                    requestConsultantLink(context)
                                }
                            })
                        }
                    }
                })

            }
            homeDialog?.show()
        }
    }

    /**
     * Clears learningMode and the consult state, so the next consult show builds a new dialog with
     * the flag unset.
     */
    fun resetConsultState() {
        learningMode = false
        consultDialog?.dismiss()
        consultFlag = false
        consultDialog = null
    }
    @SuppressLint("CheckResult")
    private fun requestConsultantLink(context: Activity) {
        // Fetches on the io scheduler and handles the result on the main thread. Example: if
        // response.data is null, url is null, isNullOrBlank is true, and the guide opens with page
        // code 1. A failed request falls back the same way.
        SearchApi.getSearchApi().addConsultantLink.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val consultantLink = response.data
                val url = consultantLink?.url
                if (!url.isNullOrBlank()) {
                    RouterManager.router(url)
                } else {
                    dispatchDoctorGuide("", context, 1)
                }

            }, {
                dispatchDoctorGuide("", context, 1)
            })

    }

    /**
     * home_index and other_index always dispatch. For a logged-in user whose user_type is not 1,
     * doctor_list does nothing and leaves the current dialogs as they are, while mine_index
     * dismisses the three screen dialogs.
     */
    fun onOriginChanged(activity: Activity, origin: String, isConsult: Boolean = false) {
        when (origin) {
            "home_index" -> {
                dispatchOrigin(activity, origin)
            }
            "doctor_list" -> {
                // shown when logged out, or when logged in as user type 1
                if (!UserManager.isLogin() || (UserManager.getUserImpl().userInfo?.user_type == 1 && UserManager.isLogin())
                ) {
                    dispatchOrigin(activity, origin, isConsult)

                }

            }

            "mine_index" -> {
                // Example: a logged-in user with user_type 1 gets the mine dialog. A logged-out
                // user has all three screen dialogs dismissed.
                if (UserManager.isLogin() && UserManager.getUserImpl().userInfo?.user_type == 1) {
                    dispatchOrigin(activity, origin)

                } else {
                    homeDialog?.dismiss()
                    consultListDialog?.dismiss()
                    mineDialog?.dismiss()
                }
            }
            "other_index" -> {
                dispatchOrigin(activity, origin)
            }

        }
    }

    @SuppressLint("CheckResult")
    fun dispatchDoctorGuide(origin: String, activity: Activity, whichPageClick: Int, customParams: String? = "") {
        // "learning" is passed only when origin is "doctor_list" and learningMode is true. Every
        // other case passes null.
        if (origin == "doctor_list") {
            if (learningMode) {
                jumpToDoctorChat(whichPageClick, activity, "learning", customParams)
            } else {
                jumpToDoctorChat(whichPageClick, activity, null, customParams)

            }
        } else {
            jumpToDoctorChat(whichPageClick, activity, null, customParams)
        }
    }


    fun dismissConsultList() {
        consultListDialog?.dismiss()
    }

    fun dismissConsult() {
        consultDialog?.dismiss()
    }

    fun hidePopupDialog() {
        // hide keeps the reference, so a later show can bring back the same dialog.
        popupDialog?.hide()
    }

    fun hideHomeDialog() {
        homeDialog?.hide()
    }

    fun hideMineDialog() {
        mineDialog?.hide()

    }

    fun dismissHomeDialog() {
        homeDialog?.dismiss()

    }

    /**
     * Reads the companion field, so every caller sees the same value.
     */
    fun isAutoPopupEnabled(): Boolean {
        return autoPopupEnabled
    }

    @SuppressLint("CheckResult")
    private fun jumpToDoctorChat(whichPageClick: Int, context: Activity, doctorCardFunctionType: String?, customParams: String? = "") {
        // Looks up IImService on each call and forwards the page code, card type and customParams,
        // with the fixed arguments 1 and 0.
        ServiceLocator.get(
                IImService::class.java).clickDoctorGuideJumpChat(context, whichPageClick, doctorCardFunctionType, 1, 0, customParams)

    }


}

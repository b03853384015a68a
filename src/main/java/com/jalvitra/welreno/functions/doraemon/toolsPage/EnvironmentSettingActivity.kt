/*
 * Shows which backend environment the app uses and lets the user pick another one. The label comes
 * from the host environment stored through EnvironmentUtils, or from the config loader's
 * environment when nothing is stored. Each of the four buttons stores its environment key and then
 * shows one shared confirm dialog. Confirming logs out of YDLavManager, UserManager and
 * UserHelper, then ends the process after 1.5 seconds.
 */
package com.jalvitra.welreno.functions.doraemon.toolsPage

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalvitra.welreno.R
import com.jalvitra.welreno.functions.UserManager
import com.obtenia.audioim.YDLavManager
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.utils.AppManager
import com.obtenia.ydlcommon.utils.EnvironmentUtils
import com.obtenia.ydlcommon.view.dialog.ConfirmDialog
import com.welreno.user.UserHelper
import kotlin.system.exitProcess

/**
 * 环境切换界面
 */
class EnvironmentSettingActivity : BaseActivity() {
    override fun layoutResId(): Int  = R.layout.environment_setting


    override fun initDataAndEvent() {
        // Picks the label. A non-empty stored host value wins: "auto_test" gives "auto_test环境",
        // and "prod" or any unknown value falls to the else branch. With no stored value, a config
        // environment of "test", "auto_test" or "new_test" all give the single test label.
        var thisEnv = ""
        val env = BaseApp.getInstance().configLoader.environment
        val hostEnv = EnvironmentUtils.getHostEnvironment()
        if (!TextUtils.isEmpty(hostEnv)) {
            hostEnv?.let { Environment ->
                when (Environment) {
                    "test" -> thisEnv = "测试环境"
                    "auto_test" -> thisEnv = "auto_test环境"
                    "new_test" -> thisEnv = "新测试环境"
                    else -> thisEnv = "线上环境"
                }
            }

        } else if ("test" == env || "auto_test" == env || "new_test" == env) {
            thisEnv = "测试环境"
        } else {
            thisEnv = "线上环境"
        }

        this.findViewById<TextView>(R.id.current_environment).text = "当前：$thisEnv"

        // The four listeners differ only in the key they write. The key is saved before the dialog
        // appears, so cancelling the dialog does not undo the change.
        findViewById<TextView>(R.id.new_test_environment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                BuryPointClickAgent.onClick(view)
                EnvironmentUtils.setHostEnvironment("new_test")
                showDialog()
            }
        })

        findViewById<TextView>(R.id.test_environment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                BuryPointClickAgent.onClick(view)
                EnvironmentUtils.setHostEnvironment("test")
                showDialog()
            }
        })

        findViewById<TextView>(R.id.auto_test_environment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                BuryPointClickAgent.onClick(view)
                EnvironmentUtils.setHostEnvironment("auto_test")
                showDialog()
            }
        })

        findViewById<TextView>(R.id.prod_environment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                BuryPointClickAgent.onClick(view)
                EnvironmentUtils.setHostEnvironment("prod")
                showDialog()
            }
        })
    }

    /**
     * The dialog is created on the first click and reused afterwards, so later clicks only call
     * show again.
     */
    private var dialog: ConfirmDialog? = null

    private fun showDialog() {
        if (dialog == null) {
            dialog = ConfirmDialog(this, object : ConfirmDialog.OnConfirmListener {
                override fun onCancel() {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }

                // Logout runs before dismiss. The process kill is only scheduled, so the dialog
                // still closes first.
                override fun onSure() {
                    logoutAndRestart()
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            })
                    .setCancelText("不切了")
                    .setSureText("知道啦")
                    .setTitleText("提醒一下")
                    .setMessageText("不要忘记手动杀死进程啊！")
        }
        dialog?.show()
    }

    /**
     * Clears session state in three places, then posts KillProcessTask with a 1500 ms delay on a
     * Handler bound to the current thread's Looper.
     */
    private fun logoutAndRestart() {
        YDLavManager.getInstance().logout()
        UserManager.clearUserInfo()
        UserHelper.logout()
        Handler().postDelayed(KillProcessTask, 1500)
    }

    /**
     * Exits through AppManager first, then kills its own pid and finally calls exitProcess(0).
     */
    object KillProcessTask: Runnable{
        override fun run() {
            AppManager.exitApp()
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
    }


}

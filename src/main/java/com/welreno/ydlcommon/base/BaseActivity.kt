package com.welreno.ydlcommon.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welreno.ydlcommon.ui.LoadingDialogFragment

/**
 * Base of the screens: sets the layout that layoutResId names (none for 0), then calls
 * initDataAndEvent; shows and hides the loading dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    protected lateinit var mContext: Context

    private var loadingDialog: LoadingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        if (layoutResId() != 0) {
            setContentView(layoutResId())
        }
        initDataAndEvent()
    }

    abstract fun layoutResId(): Int

    abstract fun initDataAndEvent()

    @JvmOverloads
    open fun showProgressDialog(msg: String? = "") {
        dismissProgressDialog()
        loadingDialog = LoadingDialogFragment.newInstance(msg).also {
            it.show(supportFragmentManager, "loading")
        }
    }

    open fun dismissProgressDialog() {
        loadingDialog?.hide()
        loadingDialog = null
    }
}

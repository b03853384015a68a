package com.welreno.ydlcommon.base

import android.content.Context
import android.os.Bundle
import android.view.View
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

    /** The view of that id, as the screens' code takes it (absent: null, as before). */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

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

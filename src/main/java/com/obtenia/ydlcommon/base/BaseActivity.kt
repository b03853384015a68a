package com.obtenia.ydlcommon.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.obtenia.ydlcommon.ui.LoadingDialogFragment2
import io.reactivex.disposables.CompositeDisposable
import status.StatusViewOptions

/**
 * The base of the module's screens. onCreate sets up the status bar, inflates layoutResId (when
 * not 0) and then calls initDataAndEvent. It also shows and hides the shared progress dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: LoadingDialogFragment2? = null

    /** This screen, set in onCreate before initDataAndEvent. */
    protected lateinit var mContext: Context

    /** The screen's requests; disposed when it is destroyed. */
    val mDisposables = CompositeDisposable()

    open fun layoutResId(): Int = 0

    open fun initDataAndEvent() {
    }

    /** true draws the content under a transparent status bar. */
    open fun turnOnImmersiveStatusBar(): Boolean = false

    /** true gives the status bar dark icons. */
    open fun setStatusBarBlackFont(): Boolean = true

    /** When not null, the status bar takes these options' colour and icon shade instead. */
    open fun getStatusViewOptions(): StatusViewOptions? = null

    /** The colour of the navigation bar at the bottom. */
    open fun getDefaultBottomColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        window.navigationBarColor = getDefaultBottomColor()
        initStatusBarStyle()
        if (layoutResId() != 0) {
            setContentView(layoutResId())
        }
        initDataAndEvent()
    }

    private fun initStatusBarStyle() {
        val options = getStatusViewOptions()
        var flags = window.decorView.systemUiVisibility
        val blackFont: Boolean
        if (options != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = if (options.showStatusView) Color.parseColor(options.statusColor) else Color.TRANSPARENT
            blackFont = options.blackFont
        } else {
            if (turnOnImmersiveStatusBar()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            blackFont = setStatusBarBlackFont()
        }
        flags = if (blackFont) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }

    @JvmOverloads
    open fun showProgressDialog(msg: String? = null) {
        if (isFinishing || progressDialog != null) return
        progressDialog = LoadingDialogFragment2.newInstance(msg).also {
            it.show(supportFragmentManager, "progress")
        }
    }

    open fun dismissProgressDialog() {
        progressDialog?.hide()
        progressDialog = null
    }

    override fun onDestroy() {
        mDisposables.dispose()
        super.onDestroy()
    }

    /** Shows a dialog fragment; nothing happens once the screen is finishing. */
    fun showFragment(fragment: DialogFragment?, tag: String?) {
        if (fragment == null || isFinishing || fragment.isAdded) return
        fragment.show(supportFragmentManager, tag)
    }
}

/*
 * Base for Flutter screens shown as a fragment: onCreateView creates a FlutterView for
 * initialRoute that is tied to this fragment's lifecycle, binds it to FlutterBridge and lets the
 * subclass register channels through initChannelPlugin. It then returns either the view itself or,
 * when getStatusViewOptions asks for a status view, the first view returned by
 * StatusBarUtils.addStatusView. Subclasses override getStatusViewOptions to turn off the status
 * view, which is on by default.
 */
package com.talletra.ydl_flutter_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obtenia.ydlcommon.utils.StatusBarUtils
import flutterbridge.FlutterBridge
import io.flutter.facade.Flutter
import io.flutter.facade.FlutterFragment
import io.flutter.view.FlutterView
import status.StatusViewOptions

 abstract class BaseFlutterFragment(): FlutterFragment() {


    abstract fun initialRoute(): String

    abstract fun initChannelPlugin(flutterView: FlutterView)

    private var mFlutterView: FlutterView? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mFlutterView = Flutter.createView(requireActivity(), lifecycle, initialRoute())
        FlutterBridge.bindFragment(this, mFlutterView!!)
        mFlutterView!!.run {
            initChannelPlugin(this)
            return if (getStatusViewOptions().showStatusView) {
                StatusBarUtils.addStatusView(requireActivity(), this, getStatusViewOptions())[0]
            } else {
                this
            }
        }
    }
    open fun getStatusViewOptions(): StatusViewOptions {
        return StatusViewOptions(true, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

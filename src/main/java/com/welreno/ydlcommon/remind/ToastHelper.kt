/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the current
 * toast instead of stacking another one. Callers use the companion's show overloads, which get the
 * lazily built singleton from Holder and forward to the private instance methods. Every method
 * first asks PatchProxy whether a patch is set in changeQuickRedirect; if one is, it dispatches to
 * the patch and skips its own body.
 */
package com.welreno.ydlcommon.remind

import android.support.annotation.StringRes
import android.text.TextUtils
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.app.YdlCommonApp

class ToastHelper private constructor() {
    /**
     * Created on the first show with the application context from YdlCommonApp, then only given
     * new text with setText, so later calls reuse the same toast.
     */
    private var toast: Toast? = null

    /**
     * Being a Kotlin object, Holder is initialised by the JVM on first access, so INSTANCE is
     * built lazily and only once.
     */
    private object Holder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        val INSTANCE = ToastHelper()
    }

    private fun show(text: CharSequence) {
        if (PatchProxy.isSupport(arrayOf<Any>(text), this, changeQuickRedirect, false, 12037, arrayOf<Class<*>>(CharSequence::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(text), this, changeQuickRedirect, false, 12037, arrayOf<Class<*>>(CharSequence::class.java), Void.TYPE)
        } else if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(YdlCommonApp.getApp(), text, Toast.LENGTH_SHORT)
            } else {
                toast?.setText(text)
            }
            toast?.show()
        }
    }

    /**
     * Unlike the text overload, there is no emptiness check here; resId goes straight to makeText
     * or setText, which resolve the resource.
     */
    private fun show(@StringRes resId: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(resId), this, changeQuickRedirect, false, 12038, arrayOf<Class<*>?>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(resId), this, changeQuickRedirect, false, 12038, arrayOf<Class<*>?>(Integer.TYPE), Void.TYPE)
        } else {
            if (toast == null) {
                toast = Toast.makeText(YdlCommonApp.getApp(), resId, Toast.LENGTH_SHORT)
            } else {
                toast?.setText(resId)
            }
            toast?.show()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val instance: ToastHelper
            get() = if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12034, arrayOfNulls<Class<*>>(0), ToastHelper::class.java)) {
                (PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12034, arrayOfNulls<Class<*>>(0), ToastHelper::class.java) as ToastHelper)
            } else {
                ToastHelper.Holder.INSTANCE
            }

        fun show(text: String) {
            if (PatchProxy.isSupport(arrayOf<Any>(text), this, changeQuickRedirect, false, 12035, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(text), this, changeQuickRedirect, false, 12035, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                // The cast matches the private show(CharSequence) signature on the instance, which
                // holds the empty-text check.
                instance.show(text as CharSequence)
            }
        }

        fun show(@StringRes resId: Int) {
            if (PatchProxy.isSupport(arrayOf<Any?>(resId), this, changeQuickRedirect, false, 12036, arrayOf<Class<*>?>(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(resId), this, changeQuickRedirect, false, 12036, arrayOf<Class<*>?>(Integer.TYPE), Void.TYPE)
            } else {
                instance.show(resId)
            }
        }
    }
}

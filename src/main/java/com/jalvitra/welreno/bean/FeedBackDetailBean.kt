/*
 * Holds one feedback record's eight text fields, all given at construction. Reads go straight to
 * the backing fields. Each setter first asks PatchProxy whether the shared companion
 * changeQuickRedirect takes the call. If it does, the new value goes to PatchProxy.accessDispatch
 * and the field is left as it was; otherwise the value is stored.
 */
package com.jalvitra.welreno.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The property initializers copy each constructor argument straight into its backing field, so
 * construction never runs the redirect checks in the setters below; only later assignments do.
 */
class FeedBackDetailBean(id: String, content: String, image: String, createTime: String, finishTime: String, processTitle: String, processResult: String, operator: String) {
    var id = id
        set(value) {
            // The new value is wrapped in a one-element array beside its declared String type, and
            // each setter in this class passes its own constant, 642 through 649.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 642, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 642, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                // Returning here skips the assignment, so after a dispatched call the old value
                // stays unless the redirected code changes it.
                return
            }
            field = value
        }
    var content = content
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 643, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 643, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var image = image
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 644, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 644, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var createTime = createTime
        set(value) {
            // No parsing or format check is made on the time strings; any String, including an
            // empty one, is stored as given.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 645, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 645, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var finishTime = finishTime
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 646, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 646, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var processTitle = processTitle
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 647, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 647, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var processResult = processResult
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 648, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 648, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    /**
     * Last of the eight fields; its setter keeps the same order as the others: check, then
     * dispatch or assign.
     */
    var operator = operator
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 649, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 649, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Holds one play-list entry: a title, a play URL, a play time text starting at "00:00", and two
 * flags. The three String setters check PatchProxy before storing, while isPlay and isTestPlay are
 * plain properties.
 */
package com.welreno.course.coursePlay.dialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CoursePlayListBean() {
    /**
     * When PatchProxy reports a redirect for this setter, the call is dispatched there and the
     * value is not stored in this field.
     */
    var title = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 3618, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 3618, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            }
            else
            {
                field = value
            }
        }
    var playUrl = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 3619, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 3619, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            }
            else
            {
                field = value
            }
        }
    var playTime = "00:00"
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 3620, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 3620, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            }
            else
            {
                field = value
            }
        }
    /**
     * Unlike the String properties, these flags have default accessors, so PatchProxy is never
     * consulted when they change.
     */
    var isPlay = false
    var isTestPlay = false

    /**
     * One redirect hook shared by all three setters; each setter tells its own call apart by
     * passing a different id number.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

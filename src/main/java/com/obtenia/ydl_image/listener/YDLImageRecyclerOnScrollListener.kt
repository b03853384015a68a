/*
 * Pauses a host's Glide image requests while a RecyclerView flings, and resumes them in every
 * other scroll state. Each constructor wraps its host in a lambda that builds the RequestManager
 * anew at each state change, or gives null so the change is ignored.
 */
package com.obtenia.ydl_image.listener

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * 列表快速滑动时暂停加载图片，停下后再继续
 */
class YDLImageRecyclerOnScrollListener private constructor(private val requests: () -> RequestManager?) :
    RecyclerView.OnScrollListener() {

    /**
     * A null context, or an Activity that is finishing or destroyed, gives null, so no request
     * manager is built for it.
     */
    constructor(context: Context?) : this({
        context?.takeUnless { it is Activity && (it.isFinishing || it.isDestroyed) }?.let { Glide.with(it) }
    })

    constructor(fragment: Fragment) : this({ fragment.context?.let { Glide.with(fragment) } })

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = requests() ?: return
        // SETTLING is the glide after the finger lifts, so both dragging and idle resume.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) manager.pauseRequests() else manager.resumeRequests()
    }
}

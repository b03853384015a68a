package com.welreno.dynamic.ai

import android.graphics.drawable.Drawable
import android.widget.ScrollView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that sets the loaded drawable as the ScrollView's background. Failure leaves the
 * current background unchanged; clearing puts the placeholder in place of the released drawable.
 */
class ScrollBackgroundTarget(view: ScrollView) :
    CustomViewTarget<ScrollView, Drawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setBackground(placeholder)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        view.setBackground(resource)
    }
}

/*
 * Draws the loaded drawable as the background of a CollapsingToolbarWidthIconWithVGLayout rather
 * than into an image view, so Glide can fill the collapsing header; the transition argument is
 * ignored.
 */
package com.welreno.dynamic.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout

internal class PlanetCoverTarget(view: CollapsingToolbarWidthIconWithVGLayout) :
        ViewTarget<CollapsingToolbarWidthIconWithVGLayout, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}

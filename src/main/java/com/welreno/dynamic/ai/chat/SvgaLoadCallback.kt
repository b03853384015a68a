/*
 * Plays the decoded wait animation in one row's SVGA view once parsing finishes; a failed parse
 * leaves the view untouched.
 */
package com.welreno.dynamic.ai.chat

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback(val holder: AiChatRecordAdapter.AiChatRecordVH) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        holder.svgWaitAnim.setVideoItem(videoItem)
        holder.svgWaitAnim.startAnimation()
    }

    override fun onError() {}

}

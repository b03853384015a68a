/*
 * SVGA parse callback that sets the decoded video on the binding's svgSpeakAnim and starts it;
 * decode errors are ignored and leave the view empty.
 */
package com.welreno.dynamic.ai.chat

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.welreno.dynamic.databinding.ActivityAiAudioChatBinding

class VideoItemCallback(private val mBinding: ActivityAiAudioChatBinding) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        mBinding.svgSpeakAnim.setVideoItem(videoItem)
        mBinding.svgSpeakAnim.startAnimation()
    }

    override fun onError() {
    }

}

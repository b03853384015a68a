package com.welreno.dynamic.ai.chat

import android.app.Activity
import android.content.Intent
import com.welreno.dynamic.ai.AiModelActivity

/**
 * Ways into the AI chat. Both open the AI home (AiModelActivity), where the user picks a model and
 * from which the chat itself is opened with that model and the user's chat time.
 */
object AiChatRouter {

    fun start(activity: Activity) {
        activity.startActivity(Intent(activity, AiModelActivity::class.java))
    }

    /** From a member's link to the AI home, e.g. the AI's own comments. */
    fun openChatFragment(activity: Activity) {
        start(activity)
    }
}

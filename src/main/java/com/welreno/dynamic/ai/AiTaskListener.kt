/*
 * Forwards the task dialog's share action to the activity's share(); dismissal does nothing.
 */
package com.welreno.dynamic.ai

import com.welreno.dynamic.bean.ActionContentJsonObj
import com.welreno.dynamic.dialog.AiTaskDialog

class AiTaskListener(
    private val activity: AiModelActivity
) : AiTaskDialog.DialogListener {
    override fun onShare(obj: ActionContentJsonObj?) {
        activity.share(obj)
    }

    override fun onDismiss() {
    }

}

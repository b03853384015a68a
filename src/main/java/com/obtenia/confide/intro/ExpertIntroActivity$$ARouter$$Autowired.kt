/*
 * Fills ExpertIntroActivity's routed fields from its launch intent when ARouter injects it:
 * "initPos" and "initData" are read into the matching fields.
 */
package com.obtenia.confide.intro

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExpertIntroActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val activity = target as ExpertIntroActivity
        // Falls back to the field's current value, 0 by default, when the extra is absent.
        activity.initPos = activity.intent.getIntExtra("initPos", activity.initPos)
        // Null when the extra is absent.
        activity.initData = activity.intent.getStringExtra("initData")

    }
}

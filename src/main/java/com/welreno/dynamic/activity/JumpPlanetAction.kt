/*
 * Zero-argument callback that just forwards to the activity's jumpPlanet method.
 */
package com.welreno.dynamic.activity

class JumpPlanetAction(val activity: VoiceDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.jumpPlanet()
    }
}

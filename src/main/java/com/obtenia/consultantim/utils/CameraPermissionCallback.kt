/*
 * Receives the result of the camera permission request started by SingleRtcManager.enableVideo. On
 * grant, it switches the shared call mode to video, enables engine video, puts the local preview
 * into the given layout and starts it, tells the host activity to refresh its mode display and
 * notifies CallTracker. On denial, it only shows a toast. Both outcomes are logged through
 * CallLogger.
 */
package com.obtenia.consultantim.utils

import android.content.Context
import android.widget.FrameLayout

import com.hjq.permissions.OnPermissionCallback
import com.obtenia.consultantim.ConsultantAudioHomeActivity

import logger.CallLogger
import toast.ToastUtil3
import callevent.CallTracker

class CameraPermissionCallback(private val context: Context, private val layout: FrameLayout) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The mode is set before the activity callback below, so switchCallModeStatusChange
        // receives the video mode code.
        SingleRtcManager.setCallMode(SingleRtcManager.CallMode.VIDEO.getMode())
        //显示本地视频窗口
        SingleRtcManager.getRtcEngineHolder()?.getRtcEngine()?.apply {
            enableVideo() // 开启视频模块
            SingleRtcManager.attachLocalView(SingleRtcManager, context, layout)
            startPreview() // 开启预览
            (context as ConsultantAudioHomeActivity).switchCallModeStatusChange(
                SingleRtcManager.getCallAction(),
                SingleRtcManager.getCallMode()
            )
            CallTracker.switchToVideo(context, layout)
        }
        CallLogger.getInstance().log(
            "Agora",
            "用户同意摄像头权限"
        )
    }

    /**
     * The "never" flag is not used; a denial leaves the call mode and engine unchanged.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        ToastUtil3.show("请开启摄像头权限，否则无法正常使用视频功能")
        CallLogger.getInstance().log(
            "Agora",
            "用户拒绝摄像头权限"
        )
    }
}

/*
 * Handles player control broadcasts for FM and ignores any intent whose play_type extra is not fm.
 * The play and pause actions act only when the shared MyPlayer is in the opposite state, and then
 * post UpdatePlayStatusEvent so listeners can refresh. The detail action opens FMDetailActivity
 * for the current fmId and closes system dialogs. The stop action pauses the player, stops
 * MusicPlayerService and always posts the event.
 */
package com.welreno.fm.oldplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welreno.fm.FMDetailActivity
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent
import com.jalvitra.welreno.tool.MyPlayer
import de.greenrobot.event.EventBus

class MusicPlayerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives null, which also fails this check, so the receiver does nothing.
        if (intent.getStringExtra("play_type") != "fm")
        //FM识别标志，只针对FM相关的Action进行处理
            return

        val action = intent.action//得到action

        if (action == MusicPlayerService.ACTION_PLAY) {
            //播放
            val isPlaying = MyPlayer.getInstance().isPlaying//判断播放器状态
            if (!isPlaying) {//恢复状态
                MyPlayer.getInstance().pause()
                EventBus.getDefault().post(UpdatePlayStatusEvent())//发送事件
            }
        } else if (action == MusicPlayerService.ACTION_PAUSE) {
            //暂停
            val isPlaying = MyPlayer.getInstance().isPlaying//判断播放器状态
            if (isPlaying) {
                MyPlayer.getInstance().pause()
                EventBus.getDefault().post(UpdatePlayStatusEvent())//发送事件
            }
        } else if (action == MusicPlayerService.ACTION_DETAIL) {
            //详情
            val detailIntent = Intent(context, FMDetailActivity::class.java)
            val bundle = Bundle()
            // The id goes inside a Bundle stored under the bundle extra, not as a top-level extra.
            bundle.putInt("id", MyPlayer.getInstance().fmId)
            detailIntent.putExtra("bundle", bundle)
            // Needed because a receiver's Context is not an Activity, and starting an activity
            // from it requires a new task.
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(detailIntent)

            //关闭状态栏
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } else if (action == MusicPlayerService.ACTION_STOP) {
            //关闭
            if (MyPlayer.getInstance().isPlaying) {
                //若为播放状态，则先暂停
                MyPlayer.getInstance().pause()
            }
            //停止播放服务
            val serviceIntent = Intent(context, MusicPlayerService::class.java)
            context.stopService(serviceIntent)
            // Posted even when the player was already paused, unlike the pause branch, so
            // listeners always see the stop.
            EventBus.getDefault().post(UpdatePlayStatusEvent())//发送事件
        }
    }
}

/*
 * Stand-in for the harvie music player library (com.harvie.musicPlayer): starts, pauses and
 * stops the playing service, and holds who hears a tap on its notification.
 */
package com.harvie.musicPlayer;

import android.content.Context;
import android.content.Intent;

import com.harvie.musicPlayer.player.NotifyClickListener;
import com.harvie.musicPlayer.service.HMusicPlayService;

public final class MusicPlayerHelper {

    private static NotifyClickListener listener;

    private MusicPlayerHelper() {
    }

    public static void setListener(NotifyClickListener l) {
        listener = l;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, HMusicPlayService.class).setAction(HMusicPlayService.ACTION_PLAY));
    }

    public static void pause(Context context) {
        context.startService(new Intent(context, HMusicPlayService.class).setAction(HMusicPlayService.ACTION_PAUSE));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, HMusicPlayService.class));
    }
}

/*
 * Stand-in for the harvie music player library (com.harvie.musicPlayer): the tap on the player's
 * notification.
 */
package com.harvie.musicPlayer.player;

public interface NotifyClickListener {
    void notifyDetailClick();
}

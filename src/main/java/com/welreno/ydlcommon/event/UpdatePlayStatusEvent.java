package com.welreno.ydlcommon.event;

/**
 * The audio player started, paused or stopped.
 */
public class UpdatePlayStatusEvent {
}

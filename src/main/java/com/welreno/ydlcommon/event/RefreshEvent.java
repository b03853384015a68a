package com.welreno.ydlcommon.event;

/**
 * Asks the open pages to reload; code 1 also reloads the H5 screen.
 */
public class RefreshEvent {
    public int code;

    public RefreshEvent() {
    }

    public RefreshEvent(int code) {
        this.code = code;
    }
}

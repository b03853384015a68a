package com.jalvitra.welreno;

/**
 * Asks the main screen to show one of its tabs (EventBus); index is the page number.
 */
public class MainTabEvent {
    public int index;

    public MainTabEvent(int index) {
        this.index = index;
    }
}

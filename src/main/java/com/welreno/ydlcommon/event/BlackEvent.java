package com.welreno.ydlcommon.event;

/**
 * The user's black list changed (change true), so pages that show it reload.
 */
public class BlackEvent {
    private final boolean change;

    public BlackEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is reached; a share ends as sent.
package com.umeng.socialize.shareboard;

/** How the share board looks; the stand-in's board keeps only the page indicator setting. */
public class ShareBoardConfig {
    private boolean indicatorVisible = true;

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    public boolean isIndicatorVisible() { return indicatorVisible; }
}

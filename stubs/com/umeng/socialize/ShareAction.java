// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is reached; a share ends as sent.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/** Builds one share and sends it: the listener hears start, then result. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener listener;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction withMedia(UMWeb web) { this.media = web; return this; }
    public ShareAction withMedia(UMImage image) { this.media = image; return this; }
    public ShareAction withMedia(UMMin min) { this.media = min; return this; }
    public ShareAction withText(String text) { this.text = text; return this; }
    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public ShareAction setDisplayList(SHARE_MEDIA... list) { this.displayList = list; return this; }

    /** The share board: a list of the display platforms; the one picked is shared to. */
    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].name();
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            platform = displayList[which];
            share();
        }).show();
    }

    public SHARE_MEDIA getPlatform() { return platform; }
    public BaseMediaObject getMedia() { return media; }

    public void share() {
        if (listener == null) return;
        if (platform == null) {
            listener.onError(SHARE_MEDIA.MORE, new IllegalStateException("no platform"));
            return;
        }
        listener.onStart(platform);
        listener.onResult(platform);
    }
}

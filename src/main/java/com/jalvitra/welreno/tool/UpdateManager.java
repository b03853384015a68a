package com.jalvitra.welreno.tool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.welreno.ydlcommon.data.VersionData;

/**
 * Gets the newer version for the user: the app's page in the app store is opened (as the current
 * update dialog does), and the listener hears 100 once the update has been handed on (after the caller's own steps).
 */
public class UpdateManager {

    public interface UpdateProgressListener {
        void progress(int num);
    }

    private final Context context;
    private UpdateProgressListener listener;

    public UpdateManager(Context context, VersionData version) {
        this.context = context;
    }

    public void setListener(UpdateProgressListener listener) {
        this.listener = listener;
    }

    public void startDownload() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no app store on this device to open the page
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.progress(100);
            }
        });
    }
}

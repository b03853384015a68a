/*
 * Holds one lazily created shared instance that asks the server for the latest app version and
 * compares version strings with the installed one. setUpdateListener stores the listener and
 * starts the request at once, so the listener is in place before any result arrives. Results reach
 * the listener on the main thread, through setUpdateData on success or onFailed plus a toast on
 * error. needUpdate reads the installed version name from the package manager and compares the two
 * names part by part.
 */
package com.jalvitra.welreno;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.mine.APPWillUpParam;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.data.MustUP;
import com.welreno.ydlcommon.data.VersionData;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public class UpdateUtil {

    private static UpdateUtil updateUtil;
    /**
     * Only one listener is kept, and a later call replaces it; the request callbacks read this
     * field when they run, so they report to whichever listener is stored at that moment.
     */
    private VersionUpdateListener updateListener;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static UpdateUtil getInstance(){
        if (updateUtil == null) {
            synchronized (UpdateUtil.class) {
                if (updateUtil == null) {
                    updateUtil = new UpdateUtil();
                }
            }
        }
        return updateUtil;
    }

    public interface VersionUpdateListener{
        void onFailed();

        void setUpdateData(VersionData updateData);

    }

    public void setUpdateListener(Context context, VersionUpdateListener updateListener) {
        this.updateListener = updateListener;
        checkVersion(context);
    }

    //检测更新
    private void checkVersion(Context context) {
        // resultData unwraps the response to its MustUP payload. Switching to the main thread lets
        // the listener touch views directly.
        AppDataManager.INSTANCE.getHttp().appWillUp(new APPWillUpParam(2))
                .compose(RxUtils.<MustUP>resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mustUP -> {
                    updateListener.setUpdateData(mustUP.version);
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        updateListener.onFailed();
                        ToastHelper.Companion.show(s);
                    }
                });

    }

    public boolean needUpdate(Context context, String mVersionName) {
        String currentVersion = getAppVersionName(context);
        // Dot-separated parts are compared as numbers, so "10.0" against "9.0" gives true. Parts
        // that are not numbers are compared as strings. An empty current version makes any
        // non-empty name count as newer.
        if (compareVersion(mVersionName, currentVersion) > 0) {
            return true;
        }
        return false;
    }

    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // A version with fewer parts is padded with "0", so "1.2" equals "1.2.0" and "1.2.1" is
        // greater than "1.2".
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                // The numeric comparison is tried first, after trimming spaces. If either part
                // fails to parse, the raw strings are compared instead, so "2a" against "10" is
                // decided by their characters.
                c = Long.compare(Long.parseLong(x.trim()), Long.parseLong(y.trim()));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            // The first part that differs decides the result; later parts are not looked at.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public String getAppVersionName(Context context) {
        String versionName = "";
        // The package info is looked up through the application context from YdlCommonApp, not
        // through the context passed in.
        PackageInfo pi = getPackageInfo(YdlCommonApp.INSTANCE.getApp());
        if(pi != null) {
            versionName = pi.versionName;
            // A null or empty version name becomes "", and so does a missing PackageInfo.
            versionName = versionName == null || versionName.length() <= 0 ? "" : versionName;
        }
        return versionName;
    }

    private PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 ask only for the basic package fields, which include versionName.
            pi = pm.getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the error is only logged and null is returned, so the caller
            // falls back to "".
            LogUtil.d(e.getMessage());
        }
        return pi;
    }
}

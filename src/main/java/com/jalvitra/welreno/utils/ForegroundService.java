/*
 * Exposes foreground state as an ARouter service at "/app_service/foreground". It delegates to the
 * ForegroundTracker singleton and reports false when no tracker instance is available; init does
 * nothing.
 */
package com.jalvitra.welreno.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtenia.ydlcommon.modular.IForegroundService;

@Route(path = "/app_service/foreground")
public class ForegroundService implements IForegroundService {

    @Override
    public boolean isForeground() {
        ForegroundTracker foregroundTracker = ForegroundTracker.getInstance();
        if (null == foregroundTracker) return false;
        return foregroundTracker.isForeground();
    }

    @Override
    public void init(Context context) {
    }
}

package com.jalvitra.welreno.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jalvitra.welreno.JPushManager;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.utils.ForegroundTracker;
import com.obtenia.audioim.api.IAudioImService;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.utils.AppManager;
import com.welreno.im.api.service.IImService;

import imservice.ImOptions;

/**
 * The app's real Application: SophixStubApplication (the manifest's Application) hands its
 * lifecycle on to this one through @SophixEntry. onCreate sets up what every module expects at
 * start; initDelay sets up what may only start once the user has agreed to the privacy terms.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The hosting Application (the stub) is the one that activities and services see.
        Application host = (Application) getApplicationContext();
        Utils.init(host);
        ARouter.init(host);
        ForegroundTracker.init(host);
        host.registerActivityLifecycleCallbacks(AppManager.getInstance());
        JPushManager.INSTANCE.init(host);
        // IM: the custom messages' parsing and view holders, ring and vibration of its notifications
        ServiceLocator.getService(IImService.class).initIm(host, MainActivity.class, new ImOptions(0, true, true));
        // Calls: a consultation room's invitation (Tencent signalling) opens its ringing page
        ServiceLocator.getService(IAudioImService.class).addTRTCSignalingListener();
        // Calls: the RTM client gets the call manager's listeners (its login state, invitations) and its heartbeat
        ServiceLocator.getService(IAudioImService.class).yDLAvManagerInit(host, "YOUR_AGORA_APP_ID");
    }
}

// Stand-in for the NIM SDK's mix-push support (com.netease.nimlib.sdk.mixpush): NIM's OPPO
// message service, which the app extends; it offers no binding.
package com.netease.nimlib.sdk.mixpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OppoAppPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

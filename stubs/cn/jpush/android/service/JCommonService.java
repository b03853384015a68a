// Stand-in for the JPush push SDK (cn.jpush): the service the app extends so that JPush can keep a
// connection; the stand-in keeps none and offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

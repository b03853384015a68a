package com.obtenia.ydl_face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.face.api.IFaceService;
import com.obtenia.ydlcommon.modular.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import logger.CallLogger;
import standin.AvApi;
import standin.StandInServer;

/** Face verification as the H5 page asks for it through /face/FaceService. */
@RunWith(RobolectricTestRunner.class)
public class FaceServiceTest {

    /** A certifyId is issued for the user, but the face SDK stand-in never passes by itself. */
    @Test
    public void scanDoesNotPassByItself() throws InterruptedException {
        StandInServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        int before = AvApi.certifyIds.size();
        ServiceLocator.get(IFaceService.class).h5FaceVerify(page, "1001");
        String certifyId = "cid" + (before + 1);
        String failure = "sdkFail:" + certifyId + ",1003,用户取消";
        for (int i = 0; i < 150 && CallLogger.getInstance().lines().stream().noneMatch(l -> l.contains(failure)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("1001", AvApi.certifyIds.get(certifyId));
        assertTrue(CallLogger.getInstance().lines().stream().anyMatch(l -> l.contains(failure)));
    }
}

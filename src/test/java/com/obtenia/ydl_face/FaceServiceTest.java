/*
 * Asks the face service, obtained through ServiceLocator after ARouter.init, to verify user "1001"
 * from a plain Activity, then waits for the logged SDK failure that names the newly issued certify
 * id. The test counts on one new id per call, so it derives the expected id from how many ids
 * AvApi held before the call.
 */
package com.obtenia.ydl_face;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.face.api.IFaceService;
import com.obtenia.ydlcommon.modular.ServiceLocator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import logger.CallLogger;
import standin.AvApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** Face verification as the H5 page asks for it through /face/FaceService. */
@RunWith(RobolectricTestRunner.class)
public class FaceServiceTest {
    @Rule
    public final Screens screens = new Screens();

    /** A certifyId is issued for the user, but the face SDK stand-in never passes by itself. */
    @Test
    public void scanDoesNotPassByItself() throws InterruptedException {
        StandInServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        Activity page = Screens.open(Activity.class, null);
        int before = AvApi.certifyIds.size();
        ServiceLocator.get(IFaceService.class).h5FaceVerify(page, "1001");
        // Example: with 4 ids already issued, this call's id is "cid5", and the failure line must
        // read "sdkFail:cid5,1003," followed by the message.
        String certifyId = "cid" + (before + 1);
        String failure = "sdkFail:" + certifyId + ",1003,用户取消";
        // The verification ends asynchronously, so the test waits on the CallLogger lines instead
        // of asserting at once.
        Wait.until(() -> CallLogger.getInstance().lines().stream().anyMatch(l -> l.contains(failure)));
        assertEquals("1001", AvApi.certifyIds.get(certifyId));
    }
}

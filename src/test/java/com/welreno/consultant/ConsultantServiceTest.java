/*
 * Reaches the consult module's IConsultantService through ServiceLocator after ARouter is
 * initialised with the test application. It first shows and hides the assistant entry on an opened
 * activity. It then asks for guide pictures and polls until the StandInServer reply fills them,
 * reading the pictures by key.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.consultant.api.IConsultantService;
import com.welreno.consultant.modular.singlton.ConsultAssistantDialogUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The consult module's provider, as the home tab and the main screen reach it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantServiceTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void showsTheAssistantEntryAndServesTheGuidePictures() throws InterruptedException {
        StandInServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        IConsultantService service = ServiceLocator.get(IConsultantService.class);
        Activity activity = Screens.open(Activity.class, null);

        // one assistant entry per process: drop the one an earlier screen of this JVM made
        ConsultAssistantDialogUtils.Companion.getInstance().dismissAll();
        service.showConsultAssistantDialog(activity);
        // The visibility checks are made on the parent of the assistant icon, since that container
        // is the view that show and hide switch between VISIBLE and GONE.
        View entry = (View) activity.findViewById(R.id.iv_consultant_assistant).getParent();
        assertEquals(View.VISIBLE, entry.getVisibility());
        service.hideConsultAssistantDialog();
        assertEquals(View.GONE, entry.getVisibility());

        service.requestGuideData();
        // getGuideImage returns null until the reply to requestGuideData has arrived, so the test
        // polls rather than reading straight away.
        Wait.until(() -> service.getGuideImage(5) != null);
        assertEquals("3", service.getGuideImage(5).get(0).getLocation());
        // A key the reply holds no pictures for gives null, not an empty list.
        assertNull(service.getGuideImage(9));
        assertTrue(service.getGuideImage(1).get(0).getPic().endsWith("guide-home.png"));
    }
}

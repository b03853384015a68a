package com.obtenia.confide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.audioim.AudioHomeViewModel;
import com.obtenia.confide.home.QuickConfideDialog;
import com.obtenia.confide.home.bean.FirstOrderExperienceInfo;
import com.obtenia.confide.home.http.ConfideHomeApi;
import com.obtenia.ydlnet.ApiFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ConfideApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The first-order experience dialog and the call view model, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuickConfideTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        host = Screens.open(AppCompatActivity.class, null);
    }

    /** Starting the free call orders it (free, so paid at once) and closes the dialog on the way to the call page. */
    @Test
    public void freeCallOpensTheCallPage() throws InterruptedException {
        FirstOrderExperienceInfo info = ApiFactory.create(ConfideHomeApi.class)
                .getFirstOrderExperienceInfo(2002L, 2, "").blockingFirst().data;
        assertTrue(info.getCanFreeExperience());
        QuickConfideDialog dialog = new QuickConfideDialog(info);
        dialog.show(host.getSupportFragmentManager(), "quick");
        shadowOf(Looper.getMainLooper()).idle();
        View pager = dialog.getDialog().findViewById(R.id.vp_confide_type);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 900);
        shadowOf(Looper.getMainLooper()).idle();

        int before = ConfideApi.listenOrders.size();
        Fragment call = dialog.getChildFragmentManager().getFragments().get(0);
        call.getView().findViewById(R.id.tv_start_confide).performClick();
        Wait.until(() -> !dialog.isAdded());
        assertEquals(before + 1, ConfideApi.listenOrders.size());
        assertTrue(ConfideApi.listenOrders.values().stream().anyMatch(o -> o.has("experience")
                && o.get("doctorId").getAsLong() == 501));
    }

    /** The call view model tells an offline or busy listener apart before dialing. */
    @Test
    public void viewModelReportsTheListenersLine() throws InterruptedException {
        AudioHomeViewModel model = new AudioHomeViewModel(host);
        model.getDoctorInfoAndDial(host, "502", 1L);
        Wait.until(() -> model.getMAudioHomeModelLD().getValue() != null);
        assertEquals("老师已离线，可私聊提醒上线", model.getMAudioHomeModelLD().getValue().getErrorMsg());
        model.getConfideMaxCoupon();
        Wait.until(() -> model.getMConfideMaxCouponModelLD().getValue() != null);
        assertEquals(Double.valueOf(15.5), model.getMConfideMaxCouponModelLD().getValue().getData());
    }
}

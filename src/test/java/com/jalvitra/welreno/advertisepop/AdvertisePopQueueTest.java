package com.jalvitra.welreno.advertisepop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import advertise.AdvertisePosition;
import advertise.UrlParams;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.ShellApi;
import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class AdvertisePopQueueTest {

    @Rule
    public final Screens screens = new Screens();

    private static final String PICTURE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR4nGN4EWz/Hx9mGBkKAJinnkHZb66mAAAAAElFTkSuQmCC";

    /** An H5 page takes the position whose params its address holds, whatever other params it has. */
    @Test
    public void anH5PageMatchesThePositionsParams() {
        AdvertisePosition position = new AdvertisePosition();
        position.setPosition("h5_popup");
        position.setUrl_params(new UrlParams());
        position.getUrl_params().setParams(java.util.Collections.singletonMap("id", "7"));
        position.getUrl_params().setContains(List.of("h5.example"));
        AdvertisePopQueueUtils.INSTANCE.getPositionMap().put("h5_test", new ArrayList<>(List.of(position)));
        try {
            assertEquals("h5_popup", AdvertisePopQueueUtils.INSTANCE.findPosition(h5("https://h5.example/a?id=7&from=push"), "h5_test"));
            assertEquals("", AdvertisePopQueueUtils.INSTANCE.findPosition(h5("https://h5.example/a?from=push"), "h5_test"));
        } finally {
            AdvertisePopQueueUtils.INSTANCE.getPositionMap().remove("h5_test");
        }
    }

    private static NewH5Activity h5(String url) {
        return Robolectric.buildActivity(NewH5Activity.class, new Intent().putExtra(NewH5Activity.PARAMS, new H5Params(url, ""))).get();
    }

    /** A pop-up ad of the main screen's position, shown at most once a day. */
    private static JsonObject popup(String id, int priority) {
        return JsonParser.parseString("{\"id\":\"" + id + "\",\"display\":\"popup_window\",\"priority\":" + priority
                + ",\"positions\":[\"home_popup\"],\"start_time\":1,\"end_time\":4102444800000,\"closeable\":true,"
                + "\"exposure\":{\"times\":1,\"interval\":0,\"period\":\"daily\"},"
                + "\"content\":{\"url\":\"" + PICTURE + "\",\"title\":\"新人福利\"}}").getAsJsonObject();
    }

    /** The pop-ups shown so far (the main screen shows dialogs of its own too). */
    private static List<Dialog> popups() {
        List<Dialog> popups = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PopupDialog) popups.add(d);
        return popups;
    }

    /**
     * The main screen asks for the ads as it starts and pops up its ad with the picture; the show is
     * counted, an ad already shown today as often as it may be stays away, and once closed the ad
     * does not come back on the page.
     */
    @Test
    public void mainScreenPopsUpItsAdOnce() throws Exception {
        StandInServer.start();
        // main screens of earlier tests ask for their ads up to 3 s after they started (the app's
        // first request waits): those asks are answered before the ads go on air
        long begun = System.currentTimeMillis();
        Wait.until(() -> System.currentTimeMillis() - begun > 3500);
        // not the app's first start: the request goes at once
        MMKV.defaultMMKV().encode("delay_request", "delay_request");
        MMKV.defaultMMKV().encode("61_number", 1);
        MMKV.defaultMMKV().encode("61_first_time", System.currentTimeMillis());
        JsonObject usedUp = popup("61", 9);
        JsonObject fresh = popup("62", 1);
        synchronized (ShellApi.class) {
            ShellApi.adverts.add(usedUp);
            ShellApi.adverts.add(fresh);
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            ARouter.getInstance().build("/main/main").navigation(app);
            MainActivity main = Screens.open(MainActivity.class, shadowOf(app).getNextStartedActivity());
            Wait.until(() -> !popups().isEmpty());
            Dialog popup = popups().get(0);
            ImageView picture = popup.findViewById(R.id.iv_advertise_popup);
            Wait.until(() -> picture.getDrawable() != null);
            assertEquals(1, MMKV.defaultMMKV().decodeInt("62_number"));
            assertEquals(1, MMKV.defaultMMKV().decodeInt("61_number"));

            popup.findViewById(R.id.iv_popup_close).performClick();
            assertFalse(popup.isShowing());
            AdvertisePopQueueUtils.INSTANCE.show(main, true);
            assertEquals(1, popups().size());
        } finally {
            synchronized (ShellApi.class) {
                ShellApi.adverts.remove(usedUp);
                ShellApi.adverts.remove(fresh);
            }
        }
    }
}

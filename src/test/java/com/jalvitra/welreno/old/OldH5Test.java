package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalvitra.welreno.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import testutil.Screens;

/** The old H5 screens: what a page sends through its JS bridge opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class OldH5Test {
    @Rule
    public final Screens screens = new Screens();

    static final String PAY = "{\"url\":\"ydl_app\",\"cmd\":{\"title\":\"预约咨询\",\"payId\":\"P1001\",\"money\":\"100.00\",\"succ\":\"\"}}";

    /** The page calls window.javascriptHandler.sendDataToOC(json); returns the screen it opened. */
    static Intent js(Activity page, String json) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv_content)).getJavascriptInterface("javascriptHandler");
        Method send = bridge.getClass().getDeclaredMethod("sendDataToOC", String.class);
        send.setAccessible(true);
        send.invoke(bridge, json);
        return shadowOf(page).getNextStartedActivity();
    }

    static Activity next(Intent intent) throws Exception {
        return start(intent.getComponent().getClassName(), intent);
    }

    @Test
    public void appointmentPagesLeadToTheirDetailThenToPayment() throws Exception {
        Activity list = start("com.jalvitra.welreno.activity.H5YuyueActivity_", new Intent().putExtra("url", "http://h5.example/yuyue"));
        assertEquals("http://h5.example/yuyue", shadowOf((WebView) list.findViewById(R.id.wv_content)).getLastLoadedUrl());
        Intent detail = js(list, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/yuyue/detail?\",\"params\":{\"orderid\":\"77\"}}}");
        assertEquals("http://h5.example/yuyue/detail?orderid=77", detail.getStringExtra("url"));
        Activity page = next(detail);
        Intent pay = js(page, PAY);
        assertEquals("com.jalvitra.welreno.activity.PayActivity_", pay.getComponent().getClassName());
        assertEquals("P1001", pay.getStringExtra("payId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void consultPagesLeadToTheirDetailThenToPaymentAndShowHandsOrdersOn() throws Exception {
        Activity list = start("com.jalvitra.welreno.activity.H5WeiWenZhengActivity_", new Intent().putExtra("url", "http://h5.example/wwz"));
        Activity detail = next(js(list, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/wwz/1\"}}"));
        assertEquals("100.00", js(detail, PAY).getStringExtra("needPay"));

        Activity show = start("com.jalvitra.welreno.activity.H5ShowActivity_", new Intent().putExtra("url", "http://h5.example/show"));
        Intent handle = js(show, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/order/\",\"params\":{\"orderid\":\"9\"}}}");
        assertEquals("http://h5.example/order/9", handle.getStringExtra("url"));
        assertEquals("P1001", js(next(handle), PAY).getStringExtra("payId"));
    }
}

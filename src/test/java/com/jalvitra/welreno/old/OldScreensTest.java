package com.jalvitra.welreno.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalvitra.welreno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The older AndroidAnnotations screens, started through their generated classes as the old code starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Activity start(String screen, Intent intent) throws ClassNotFoundException {
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another Robolectric sandbox of this run serves the port
        }
        return (Activity) Robolectric.buildActivity((Class) Class.forName(screen), intent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static DialogFragment dialog(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(name);
    }

    @Test
    public void customerServiceDialsTheHotlineAndCopiesTheWechatAccount() throws Exception {
        Activity screen = start("com.jalvitra.welreno.activity.ContactCustomerServiceActivity_", new Intent());
        screen.findViewById(R.id.jtv_custom_service).performClick();
        DialogFragment confirm = dialog(screen, "com.jalvitra.welreno.fragment.ConfirmDialogFragment_");
        TextView title = confirm.getView().findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("9:00-23:00"));
        confirm.getView().findViewById(R.id.tv_right).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:4000 123 456", call.getDataString());

        screen.findViewById(R.id.jtv_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_account", clipboard.getText().toString());
    }
}

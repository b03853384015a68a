package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.tool.LoginHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.OldApi;
import testutil.Wait;
import testutil.Screens;

/** The old app's account screens: sign-up by phone and SMS code, then sign-in with the password. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void signUpWithTheSmsCodeThenSignInChecksThePassword() throws Exception {
        String phone = "13900000017";
        Activity login = start("com.jalvitra.welreno.activity.LoginActivity_", new Intent());
        login.findViewById(R.id.register).performClick();
        Activity input = start("com.jalvitra.welreno.activity.InputPhoneActivity_", shadowOf(login).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.detv_phone)).setText(phone);
        input.findViewById(R.id.rcb_next).performClick();
        Wait.until(() -> shadowOf(input).peekNextStartedActivity() != null);

        Activity code = start("com.jalvitra.welreno.activity.GetIdentifyingCodeActivity_", shadowOf(input).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.et_code)).setText(OldApi.codes.get(phone));
        ((EditText) code.findViewById(R.id.et_password)).setText("secret77");
        code.findViewById(R.id.rcb_submit).performClick();
        Wait.until(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals("com.jalvitra.welreno.activity.FillInfoActivity_",
                shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginHelper.getInstance().isLogin());

        Activity again = start("com.jalvitra.welreno.activity.LoginActivity_", new Intent());
        ((EditText) again.findViewById(R.id.detv_phone)).setText(phone);
        ((EditText) again.findViewById(R.id.detv_password)).setText("wrong-one");
        again.findViewById(R.id.rcb_login).performClick();
        Wait.until(() -> ShadowToast.showedToast("手机号或密码有误"));
    }
}

package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.dialog.ChooseListDialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.OldApi;
import testutil.Wait;
import testutil.Screens;

/** The old app's account screens: sign-up by phone and SMS code with the profile and its head, then sign-in with the password. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void signUpWithTheSmsCodeThenSignInChecksThePassword() throws Exception {
        String phone = "13900000017";
        LoginHelper.getInstance().cleanLoginInfo(); // signed out, as the settings' 退出登录 leaves it
        Activity login = start("com.jalvitra.welreno.activity.LoginActivity_", new Intent());
        login.findViewById(R.id.register).performClick();
        // getNextStartedActivity removes the intent that the register click started, so it is read
        // once and handed straight to the next screen.
        Activity input = start("com.jalvitra.welreno.activity.InputPhoneActivity_", shadowOf(login).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.detv_phone)).setText(phone);
        input.findViewById(R.id.rcb_next).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below can still start
        // the code screen from it.
        Wait.until(() -> shadowOf(input).peekNextStartedActivity() != null);

        Activity code = start("com.jalvitra.welreno.activity.GetIdentifyingCodeActivity_", shadowOf(input).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.et_code)).setText(OldApi.codes.get(phone));
        ((EditText) code.findViewById(R.id.et_password)).setText("secret77");
        code.findViewById(R.id.rcb_submit).performClick();
        Wait.until(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent fillInfo = shadowOf(code).getNextStartedActivity();
        // A valid code and password both register and sign in: the next screen is the profile
        // form, and LoginHelper already reports a session.
        assertEquals("com.jalvitra.welreno.activity.FillInfoActivity_", fillInfo.getComponent().getClassName());
        assertTrue(LoginHelper.getInstance().isLogin());

        // the head: 相册, a picture picked and uploaded (multipart), shown, and kept after 完成
        Activity fill = start("com.jalvitra.welreno.activity.FillInfoActivity_", fillInfo);
        SimpleDraweeView head = fill.findViewById(R.id.sdv_head);
        head.performClick();
        // Idling the main looper commits the dialog fragment that the head click showed, so it can
        // be found by its tag below.
        shadowOf(Looper.getMainLooper()).idle();
        ChooseListDialogFragment choose = (ChooseListDialogFragment) ((FragmentActivity) fill).getSupportFragmentManager()
                .findFragmentByTag(ChooseListDialogFragment.class.getName());
        // Row 0's view is built from the adapter and clicked directly, and it starts the picker
        // for a result.
        choose.lv_content.getAdapter().getView(0, null, choose.lv_content).performClick();
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the picker's pending request with RESULT_OK and a one-path list under
        // select_result, the picked temp file.
        shadowOf(fill).receiveResult(shadowOf(fill).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // The head view gets a URI only after the picked picture is handled, so the account is
        // read only after this wait.
        Wait.until(() -> head.getImageUri() != null);
        String uid = OldApi.accounts.get(phone).get("uid").getAsString();
        assertEquals("head/" + uid, OldApi.accounts.get(phone).get("head").getAsString());
        fill.findViewById(R.id.tv_sex).performClick();
        DialogFragment sex = OldScreensTest.dialog(fill, "com.jalvitra.welreno.fragment.ChooseSexDialogFragment_");
        sex.getView().findViewById(R.id.tv_male).performClick();
        ((EditText) fill.findViewById(R.id.et_nick)).setText("小安");
        fill.findViewById(R.id.rcb_submit).performClick();
        Wait.until(() -> "小安".equals(OldApi.accounts.get(phone).get("nick_name").getAsString()));
        // Checked again after submitting, so a profile save that overwrote the uploaded head would
        // fail here.
        assertEquals("head/" + uid, OldApi.accounts.get(phone).get("head").getAsString());

        Activity again = start("com.jalvitra.welreno.activity.LoginActivity_", new Intent());
        ((EditText) again.findViewById(R.id.detv_phone)).setText(phone);
        ((EditText) again.findViewById(R.id.detv_password)).setText("wrong-one");
        again.findViewById(R.id.rcb_login).performClick();
        Wait.until(() -> ShadowToast.showedToast("手机号或密码有误"));

        // the right one: one chat sign-in, then the screen closes
        int[] chatSignIns = {0};
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            public void onConnected() { chatSignIns[0]++; }
            public void onDisconnected(int error) { }
        });
        ((EditText) again.findViewById(R.id.detv_password)).setText("secret77");
        again.findViewById(R.id.rcb_login).performClick();
        Wait.until(again::isFinishing);
        // The count must be exactly 1, so a sign-in that connected the chat twice would also fail.
        assertEquals(1, chatSignIns[0]);
    }
}

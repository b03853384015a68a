/*
 * Opens the profile editing screens directly with Screens.open and checks what each one shows,
 * what it refuses with a toast, and where a save lands. A save is followed into the result intent,
 * into AppIn's user info and IUserService, and onto the server. The server copy is read back as
 * raw JSON with OldPayTest.post on the user_info API, using the session's uid and token. Every
 * test but the nickname one signs in first through ShellTests.signIn.
 */
package com.jalvitra.welreno.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.PersonalDesActivity;
import com.jalvitra.welreno.mine.PersonalInfoActivity;
import com.jalvitra.welreno.old.OldPayTest;
import com.jalvitra.welreno.router.AppIn;
import com.welreno.router.RouterManager;
import com.welreno.router.user.UserResponse;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IUserService;
import com.jalvitra.welreno.mine.SetInfoActivity;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

/** The personal info page and the edit pages that it opens for one field. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoScreensTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theNicknamePageTakesOneToSixCharactersAndHandsThemBack() {
        // mTitle becomes the page title and mOldString prefills the input.
        SetInfoActivity page = Screens.open(SetInfoActivity.class, new Intent()
                .putExtra("mTitle", "昵称").putExtra("mOldString", "小林"));
        TitleBar bar = page.findViewById(R.id.tb_title_bar);
        assertEquals("昵称", bar.getTitle());
        EditText input = page.findViewById(R.id.det_set_info);
        assertEquals("小林", input.getText().toString());

        // Both an empty name and a seven-character one are refused with a toast while the page
        // stays open; six is the most allowed.
        input.setText("");
        ShellTests.withText(bar, "保存").performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        input.setText("一二三四五六七");
        ShellTests.withText(bar, "保存").performClick();
        assertEquals("昵称最多6个字哦", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // Three characters pass, so the page finishes with RESULT_OK and getInput reads the name
        // out of the result intent.
        input.setText("林同学");
        ShellTests.withText(bar, "保存").performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("林同学", SetInfoActivity.getInput(shadowOf(page).getResultIntent()));
    }

    @Test
    public void theIntroductionPageSavesTheTextToTheProfile() throws Exception {
        ShellTests.signIn(RuntimeEnvironment.getApplication(), "13800007011");
        // No intent is needed. The page starts from the signed-in profile, whose introduction is
        // empty for this new user.
        PersonalDesActivity page = Screens.open(PersonalDesActivity.class, null);
        EditText des = page.findViewById(R.id.edit_des);
        assertEquals("", des.getText().toString());
        des.setText("喜欢听别人说话");
        page.findViewById(R.id.text_save).performClick();
        // The save is not immediate, so the test polls until the page finishes itself before
        // checking the toast and the stored text.
        testutil.Wait.until(page::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertEquals("喜欢听别人说话", AppIn.INSTANCE.getUserInfo().getDescription());
        LoginSession session = ServiceLocator.getService(IUserService.class).getUserResponse();
        // The body is searched as plain text. Passing profile as the assert message prints the
        // whole body when the check fails.
        String profile = OldPayTest.post("api/user/user_info", "uid=" + session.getUid() + "&accessToken=" + session.getAccessToken());
        assertTrue(profile, profile.contains("\"description\":\"喜欢听别人说话\""));
    }

    /** The user router hands the shell the user module's signed-in user, and takes changes back. */
    @Test
    public void theUserRouterAnswersWithTheSignedInUser() throws Exception {
        ShellTests.signIn(RuntimeEnvironment.getApplication(), "13800007012");
        assertTrue(AppIn.INSTANCE.isLogin());
        assertEquals("13800007012", AppIn.INSTANCE.getUserInfo().getPhone());
        // The first-start flag is compared with IUserService rather than with a fixed value.
        assertEquals(ServiceLocator.getService(IUserService.class).isFirstStart(), AppIn.INSTANCE.isFirstStart());

        UserResponse.UserInfo info = AppIn.INSTANCE.getUserInfo();
        info.setHome_bg("https://img.example/bg2.png");
        // A change made through AppIn shows up in IUserService, and the user router still reads
        // the same session.
        AppIn.INSTANCE.setUserInfo(info);
        assertEquals("https://img.example/bg2.png", ServiceLocator.getService(IUserService.class).getUserInfo().getHome_bg());
        assertEquals("13800007012", RouterManager.getUserRouter().getUserResponse().getUserInfo().getPhone());
    }

    /** The app router's profile page shows the signed-in user; a choice in a row's list is saved on the server. */
    @Test
    public void theProfilePageShowsTheUserAndSavesTheChosenMarriageState() throws Exception {
        ShellTests.signIn(RuntimeEnvironment.getApplication(), "13800007013");
        // A bare Activity serves as the caller for personalInfoIntent.
        Activity from = Screens.open(Activity.class, null);
        PersonalInfoActivity page = Screens.open(PersonalInfoActivity.class,
                RouterManager.getAppRouter().personalInfoIntent(from));
        assertEquals("用户7013", ((JumpTextView) page.findViewById(R.id.jtv_nick)).getRightText());
        JumpTextView marriage = page.findViewById(R.id.jtv_marriage_state);
        assertEquals("请选择", marriage.getRightText());

        marriage.performClick();
        // The option is found by its text in the latest dialog, the one the row's click opened.
        ShellTests.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已婚").performClick();
        // Saving goes through the server, so the test waits for the row to show the choice.
        testutil.Wait.until(() -> "已婚".equals(marriage.getRightText()));
        // The choice is held as 3 in AppIn and as the string "3" on the server.
        assertEquals(3, AppIn.INSTANCE.getUserInfo().getMarriage());
        LoginSession session = ServiceLocator.getService(IUserService.class).getUserResponse();
        String profile = OldPayTest.post("api/user/user_info", "uid=" + session.getUid() + "&accessToken=" + session.getAccessToken());
        assertTrue(profile, profile.contains("\"marriage\":\"3\""));
    }
}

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
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.router.RouterManager;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IUserService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The older AndroidAnnotations screens, started through their generated classes as the old code starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Loads the screen class by its fully qualified name, so a misspelt name fails with
     * ClassNotFoundException before anything opens; the raw cast lets the Class<?> from forName
     * pass to Screens.open.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Activity start(String screen, Intent intent) throws ClassNotFoundException {
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another Robolectric sandbox of this run serves the port
        }
        return (Activity) Screens.open((Class) Class.forName(screen), intent);
    }

    /**
     * A shown DialogFragment is added by a fragment transaction that runs later on the main
     * looper, so without this idle findFragmentByTag would still return null.
     */
    static DialogFragment dialog(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(name);
    }

    @Test
    public void articleDetailShowsTheArticleAndAsksAGuestToSignInBeforeLiking() throws Exception {
        // Clearing the saved login makes the reader a guest, which is what sends the like button
        // to the login screen instead of liking.
        com.jalvitra.welreno.tool.LoginHelper.getInstance().cleanLoginInfo();
        Activity article = start("com.jalvitra.welreno.activity.ArticleDetailActivity_", new Intent().putExtra("id", 701));
        TextView title = article.findViewById(R.id.tv_content_title);
        Wait.until(() -> title.getText().length() > 0);
        assertEquals("如何和焦虑相处", title.getText().toString());
        assertEquals("8人已点赞", ((TextView) article.findViewById(R.id.tv_bottom_zan_num)).getText().toString());
        // As a guest, tapping like starts the login screen; the assertion reads the first activity
        // this screen started.
        article.findViewById(R.id.iv_zan).performClick();
        assertEquals("com.jalvitra.welreno.activity.LoginActivity_",
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signed in to the program with phone and SMS code, the old screens act for that user. */
    @Test
    public void theOldScreensActForTheUserSignedInToTheProgram() throws Exception {
        StandInServer.start();
        // The session read on the next line supplies the uid and access token that the old screens
        // must send for this user.
        LoginFlowTest.signIn(RuntimeEnvironment.getApplication(), "13900002501");
        LoginSession session = ServiceLocator.getService(IUserService.class).getUserResponse();
        Activity article = start("com.jalvitra.welreno.activity.ArticleDetailActivity_", new Intent().putExtra("id", 702));
        TextView likes = article.findViewById(R.id.tv_bottom_zan_num);
        Wait.until(() -> likes.getText().length() > 0);
        // The count shown before the click is kept so the wait below ends as soon as the like
        // reply changes the text, whatever the new number is.
        String before = likes.getText().toString();
        article.findViewById(R.id.iv_zan).performClick();
        Wait.until(() -> !before.contentEquals(likes.getText()));
        assertTrue(OldPayTest.post("v1_7/article/detail", "id=702&uid=" + session.getUid()).contains("\"is_zan\":1"));

        Activity packets = start("com.jalvitra.welreno.activity.MyRedPacketActivity_", RouterManager.getAppRouter().myRedPockIntent(article));
        String url = shadowOf((WebView) packets.findViewById(R.id.wv_content)).getLastLoadedUrl();
        // The trailing "&" requires the whole token to be followed by a further parameter, so a
        // URL carrying a longer or different token cannot pass by sharing its prefix.
        assertTrue(url, url.contains("coupon/my-coupon?uid=" + session.getUid() + "&accessToken=" + session.getAccessToken() + "&"));
    }

    @Test
    public void guideEndsOnItsLastPageWithSignUp() throws Exception {
        Activity guide = start("com.jalvitra.welreno.activity.GuideActivity", new Intent());
        // The pager is the first child of the gvp_page container.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) guide.findViewById(R.id.gvp_page)).getChildAt(0);
        // Four pages, so index 3 is the last one.
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the last page without animation; the idle lets the page change settle
        // before the button is clicked.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.rcb_next).performClick();
        assertEquals("com.welreno.user.ui.login.RegisterAndLoginActivity",
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void personInfoShowsTheCounsellorAndFinishesFromDone() throws Exception {
        // The name goes to the title bar and the title and goodAt extras to the two text views;
        // finishType 1 is the value under which done finishes the screen.
        Activity info = start("com.jalvitra.welreno.activity.PersonInfoActivity_", new Intent()
                .putExtra("name", "李老师").putExtra("title", "心理咨询师").putExtra("goodAt", "情绪管理").putExtra("finishType", 1));
        assertEquals("心理咨询师", ((TextView) info.findViewById(R.id.tv_user_title)).getText().toString());
        assertEquals("情绪管理", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        com.obtenia.ydlcommon.view.TitleBar bar = info.findViewById(R.id.tb_title);
        assertEquals("李老师", bar.getTitle());
        // Child index 3 of the title bar is the view this test treats as the done button; clicking
        // it finishes the screen.
        bar.getChildAt(3).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void customerServiceDialsTheHotlineAndCopiesTheWechatAccount() throws Exception {
        // the screen's own numbers, as before any screen has fetched the global information
        com.jalvitra.welreno.data.Constant.globalInfo = null;
        // Both the old Constant copy and the common module's copy are cleared, so the screen
        // cannot read a hotline or account fetched by an earlier test.
        com.welreno.ydlcommon.router.YdlCommonOut.Companion.setGlobalInfo(null);
        Activity screen = start("com.jalvitra.welreno.activity.ContactCustomerServiceActivity_", new Intent());
        screen.findViewById(R.id.jtv_custom_service).performClick();
        // The confirm dialog is tagged with its generated class name.
        DialogFragment confirm = dialog(screen, "com.jalvitra.welreno.fragment.ConfirmDialogFragment_");
        TextView title = confirm.getView().findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("9:00-23:00"));
        // tv_right confirms, and the screen then starts an ACTION_CALL intent whose data is the
        // tel: URI checked below.
        confirm.getView().findViewById(R.id.tv_right).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:4000 123 456", call.getDataString());

        // The WeChat row copies the account name to the system clipboard instead of starting a
        // screen.
        screen.findViewById(R.id.jtv_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_account", clipboard.getText().toString());
    }
}

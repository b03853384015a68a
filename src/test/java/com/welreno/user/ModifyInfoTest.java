package com.welreno.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.mine.MineActivity;
import com.welreno.user.mine.ModifyInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The mine tab's edit button opens the nick name screen; a new nick name goes under review. */
@RunWith(RobolectricTestRunner.class)
public class ModifyInfoTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        LoginFlowTest.withoutAppRouter();
        LoginFlowTest.signIn(app, "13800004321");
    }

    @Test
    public void aNewNickNameGoesUnderReview() throws Exception {
        ARouter.getInstance().build("/user/MineActivity").greenChannel().navigation(app);
        Activity mine = Screens.open(MineActivity.class, LoginFlowTest.nextStarted(app, MineActivity.class));
        mine.findViewById(R.id.iv_edit_info).performClick();
        ModifyInfoActivity screen = Screens.open(ModifyInfoActivity.class,
                LoginFlowTest.nextStarted(app, ModifyInfoActivity.class));

        // nothing under review: the current nick name, saving it unchanged is off
        EditText input = screen.findViewById(R.id.det_set_info);
        // The current name ends in the last four digits of the phone signed in by setUp.
        Wait.until(() -> "用户4321".equals(input.getText().toString()));
        TextView save = rightText(screen.findViewById(R.id.tb_title_bar));
        // Save stays off while the text equals the current name.
        assertFalse(save.isEnabled());

        input.setText("晚风");
        assertTrue(save.isEnabled());
        save.performClick();
        // The screen closes itself once the save request answers.
        Wait.until(screen::isFinishing);

        // opened again, the new name is under review and cannot be changed
        ModifyInfoActivity again = Screens.open(ModifyInfoActivity.class, screen.getIntent());
        EditText input2 = again.findViewById(R.id.det_set_info);
        Wait.until(() -> "晚风".equals(input2.getText().toString()));
        assertFalse(rightText(again.findViewById(R.id.tb_title_bar)).isEnabled());
        assertEquals("昵称审核中，预计1~3个工作日内审核完成，暂无法修改。",
                ((TextView) again.findViewById(R.id.tv_tip2)).getText().toString());
        // The user stored in the service keeps the old name while the new one is under review.
        assertEquals("用户4321", ServiceLocator.getService(IUserService.class).getUserInfo().getNick_name());
    }

    /** The title bar's right text (save) is its last text child. */
    private static TextView rightText(TitleBar bar) {
        // Scans backwards from the last child and skips any child that is not a TextView, so the
        // right-most TextView is returned.
        int i = bar.getChildCount() - 1;
        while (!(bar.getChildAt(i) instanceof TextView)) i--;
        return (TextView) bar.getChildAt(i);
    }
}

package com.jalvitra.welreno.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.jalvitra.welreno.application.YDLApplication;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.tool.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The old app version's Application: its chat profiles and its sign-out when the chat account is taken over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YDLApplication.class)
public class OldApplicationTest {

    @Test
    public void chatProfilesComeFromTheSavedUsersAndAnotherDeviceSignsOut() {
        YDLApplication.saveEaseMap("88", "小林", "http://img.example/88.png");
        assertEquals("小林", EaseUI.getInstance().getUserProfileProvider().getUser("88").getNick());

        ResponseStruct.LoginUser user = new ResponseStruct.LoginUser();
        user.uid = "88";
        user.accessToken = "t";
        LoginHelper.getInstance().login(user, "13900000088");
        // the sign-out opens the main screen through ARouter, which this Application does not set up (App does,
        // so it is set up only if an earlier test of the JVM started App)
        ARouter.init(RuntimeEnvironment.getApplication());
        // code 206: the account signed in on another device
        EMClient.getInstance().disconnect(206);
        assertFalse(LoginHelper.getInstance().isLogin());
    }
}

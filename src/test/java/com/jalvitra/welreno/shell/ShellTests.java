package com.jalvitra.welreno.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import java.lang.reflect.Proxy;

import standin.StandInServer;
import testutil.Wait;

/** What the app shell's screen tests share: signing in, and finding what a user would tap. */
final class ShellTests {

    private ShellTests() {
    }

    /**
     * Signs in with the phone. A router that names the signed-in user to the HTTP layer, as the
     * app's YdlCommonRouteImpl does, is put in first, whatever router an earlier test left.
     */
    static String signIn(Application app, String phone) throws Exception {
        StandInServer.start();
        ARouter.init(app);
        appRouter();
        LoginFlowTest.signIn(app, phone);
        return ServiceLocator.getService(IUserService.class).getUserInfo().getUid();
    }

    /** The stand-in for the app's router: it knows the signed-in user and nothing else. */
    static void appRouter() {
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                IYdlCommonRouter.class.getClassLoader(), new Class<?>[]{IYdlCommonRouter.class}, (p, m, a) -> {
                    LoginSession s = ServiceLocator.getService(IUserService.class).getUserResponse();
                    return !m.getName().equals("getUserInfo") || s == null ? null : new YdlUserInfo(s.getUid(), s.getAccessToken(), "", "", "");
                }));
    }

    /** The next screen of the type that from started, skipping others it started before. */
    static Intent next(ContextWrapper from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of a list, less its load-more footer. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}

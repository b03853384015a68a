package com.jalvitra.welreno.shell;

import android.app.Application;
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

/** What the app shell's screen tests share: signing in, and finding what a user would tap. */
final class ShellTests {

    private ShellTests() {
    }

    /**
     * Signs in with the phone. The app's IYdlCommonRouter (YdlCommonRouteImpl) is not built, so a
     * router that names the signed-in user to the HTTP layer, as that one does, stands in for it.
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

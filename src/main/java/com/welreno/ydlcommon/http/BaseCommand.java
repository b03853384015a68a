package com.welreno.ydlcommon.http;

import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

/**
 * Base of the request commands: every request carries the signed-in user's uid and accessToken.
 */
public class BaseCommand {
    public String uid;
    public String accessToken;

    public BaseCommand() {
        YdlUserInfo user = YdlCommonRouterManager.INSTANCE.signedInUser();
        if (user != null) {
            uid = user.getUserId();
            accessToken = user.getToken();
        }
    }
}

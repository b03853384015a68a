/*
 * Stand-in for ShareSDK (share and sign-in through outside platforms), which no registry serves:
 * no platform app is on this device, so sign-in reports that and a share shows nothing.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}

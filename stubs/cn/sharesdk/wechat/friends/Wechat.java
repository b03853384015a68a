/*
 * Stand-in for ShareSDK (share and sign-in through outside platforms), which no registry serves:
 * no platform app is on this device, so sign-in reports that and a share shows nothing.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable notInstalled() {
        return new WechatClientNotExistException();
    }
}

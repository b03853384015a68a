/*
 * Stand-in for ShareSDK (share and sign-in through outside platforms), which no registry serves:
 * no platform app is on this device, so sign-in reports that and a share shows nothing.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

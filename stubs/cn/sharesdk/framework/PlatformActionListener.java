/*
 * Stand-in for ShareSDK (share and sign-in through outside platforms), which no registry serves:
 * no platform app is on this device, so sign-in reports that and a share shows nothing.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}

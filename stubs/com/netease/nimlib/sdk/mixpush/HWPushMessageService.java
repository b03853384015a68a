// Stand-in for the NIM SDK's mix-push support (com.netease.nimlib.sdk.mixpush): NIM's HMS service,
// which the app extends. It keeps the last token for NIM's offline push.
package com.netease.nimlib.sdk.mixpush;

import com.huawei.hms.push.HmsMessageService;

public class HWPushMessageService extends HmsMessageService {
    static String token;

    @Override
    public void onNewToken(String token) {
        HWPushMessageService.token = token;
    }
}

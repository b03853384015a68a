// Stand-in for the NIM SDK's mix-push support (com.netease.nimlib.sdk.mixpush): NIM's Xiaomi
// receiver, which the app extends.
package com.netease.nimlib.sdk.mixpush;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushMessageReceiver extends PushMessageReceiver {
}

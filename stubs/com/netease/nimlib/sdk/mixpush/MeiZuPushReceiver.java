// Stand-in for the NIM SDK's mix-push support (com.netease.nimlib.sdk.mixpush): NIM's Meizu
// receiver, which the app extends; the Meizu callbacks keep their plain behaviour.
package com.netease.nimlib.sdk.mixpush;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public class MeiZuPushReceiver extends MzPushMessageReceiver {
}

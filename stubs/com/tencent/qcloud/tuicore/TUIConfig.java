// Stand-in for Tencent's TUICore (com.tencent.qcloud.tuicore): the user's own name and avatar that
// the Tencent UI components show.
package com.tencent.qcloud.tuicore;

public class TUIConfig {
    private static String selfNickName;
    private static String selfFaceUrl;

    public static void setSelfNickName(String nickName) {
        selfNickName = nickName;
    }

    public static void setSelfFaceUrl(String faceUrl) {
        selfFaceUrl = faceUrl;
    }
}

// Stand-in for Tencent's TUIRoomEngine (com.tencent.cloud.tuikit.engine), which Maven Central does
// not serve: the network quality that the room reports per user.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {

    public enum NetworkQuality {
        UNKNOWN(0), EXCELLENT(1), GOOD(2), POOR(3), BAD(4), VERY_BAD(5), DOWN(6);

        public final int value;

        NetworkQuality(int value) {
            this.value = value;
        }
    }

    public static class NetworkInfo {
        public String userId;
        public NetworkQuality quality;

        public NetworkInfo(String userId, NetworkQuality quality) {
            this.userId = userId;
            this.quality = quality;
        }
    }
}

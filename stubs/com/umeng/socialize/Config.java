// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is reached; a share ends as sent.
package com.umeng.socialize;

/** Share settings: which WeChat mini program build (release, test, preview) a mini program share opens. */
public class Config {
    public static final int MINI_RELEASE = 0;
    public static final int MINI_TEST = 1;
    public static final int MINI_PREVIEW = 2;

    private static int miniType = MINI_RELEASE;

    public static void setMiniTest() { miniType = MINI_TEST; }

    public static void setMiniPreView() { miniType = MINI_PREVIEW; }

    public static int getMiniType() { return miniType; }
}

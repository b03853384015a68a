// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix): keeps the settings it is given and
// loads no patch; initialize() tells the listener so (code 1: no patch loaded).
package com.taobao.sophix;

import android.content.Context;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {

    /** Code passed to the listener when initialize() has loaded nothing. */
    public static final int CODE_NO_PATCH = 1;

    private static final SophixManager INSTANCE = new SophixManager();

    private Context context;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean debug;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        if (context == null) throw new IllegalStateException("setContext first");
        if (listener != null) listener.onLoad(0, CODE_NO_PATCH, "no patch for " + appVersion, 0);
    }
}

/*
 * Bootstraps the app through Sophix hot patching. attachBaseContext calls initSophix, which reads
 * the installed version name (falling back to "0.0.0"), configures SophixManager, and registers a
 * listener that sets the static patchLoaded flag when the load code is 12. The nested
 * RealApplicationStub names App as the real application through @SophixEntry. A static block
 * installs app-wide SmartRefreshLayout header and footer creators when the class loads, before any
 * layout exists.
 */
package com.jalvitra.welreno;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.jalvitra.welreno.base.App;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.obtenia.ydlcommon.utils.LogUtil;
import com.obtenia.ydlcommon.view.YDLDefaultRefreshHeader;

public class SophixStubApplication extends SophixApplication {

    public static boolean patchLoaded = false;

    static {
        //全局设置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Registered once when the class loads, so every SmartRefreshLayout that has no header
            // of its own gets one from createHeader.
            return createHeader(context, layout);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return createFooter(context, layout);
        });

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so Sophix is configured before the rest
        // of application startup continues.
        initSophix();
    }

    public final void initSophix() {
        String appVersion = "0.0.0";
        try {
            // If the package lookup throws, appVersion stays "0.0.0" and initialization continues
            // with that value.
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID",
                        "YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_SECRET")
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        LogUtil.log("Lancet===", "mode==" + mode + "code==" + code);
                        // 补丁加载回调通知
                        if (code == 1) {
                        } else if (code == 12) {
                            // Only code 12 changes state here; code 1 and every other code leave
                            // patchLoaded as it was.
                            patchLoaded = true;
                        }
                    }
                }).initialize();


    }

    @Keep
    @SophixEntry(App.class)
    public static class RealApplicationStub {

    }

    public static RefreshHeader createHeader(Context context, RefreshLayout layout) {
        return new YDLDefaultRefreshHeader(context);
    }

    public static RefreshFooter createFooter(Context context, RefreshLayout layout) {
        //指定为经典Footer
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底咯 *_*";
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setTextSizeTitle(14.0F);
        // Sets a 14 title text size and takes the accent colour from the color_999999 resource,
        // resolved against the given context.
        footer.setAccentColor(ContextCompat.getColor(context, R.color.color_999999));
        return footer;
    }
}

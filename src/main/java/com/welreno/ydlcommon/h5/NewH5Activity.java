/*
 * Hosts a web page inside the app. It reads page parameters from the launching intent, sets up a
 * WebView and its title bar, loads the URL and keeps the title bar's back and close controls in
 * step with the web history. Startup runs in this order: onCreate stamps the start time, then
 * initDataAndEvent calls getParam, initView and init, which configure settings, the two web
 * clients, the JavaScript bridge and pull-to-refresh, and then load the page. The first finished
 * page reports how long setup and loading took. Event-bus events trigger reloads, and file-chooser
 * callbacks wait in fields until onActivityResult delivers the pick. Share fields, filled from the
 * intent or from showShareMenu, feed share().
 */
package com.welreno.ydlcommon.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtenia.webview.ProgressWebView;
import com.obtenia.webview.TellData;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.YDLShareDialog;
import com.welreno.ydlcommon.event.BlackEvent;
import com.welreno.ydlcommon.event.LoginStateEvent;
import com.welreno.ydlcommon.event.RefreshEvent;
import com.welreno.ydlcommon.http.UploadWebViewTimeUtils;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.PopUtils;
import com.welreno.ydlcommon.utils.NetWorkSpeedUtils;
import com.welreno.ydlcommon.view.SafeTipView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import urlutil.UrlUtils;

/**
 * Reachable by the router path below as well as the static start methods. As a PtrHandler, the
 * pull-to-refresh frame asks this activity whether a pull may start and what a refresh does.
 */
@Route(path = "/h5/h5")
public class NewH5Activity extends BaseActivity implements PtrHandler {

    /**
     * Pull-to-refresh container around the web view. It is disabled for controlBack pages in
     * initView and can be toggled later through hasShowDownRefresh.
     */
    protected PtrFrameLayout store_house_ptr_frame;
    protected ProgressWebView wv_content;
    /**
     * Intent key for the Serializable H5Params that every start method sets.
     */
    public static final String PARAMS = "h5Params";
    /**
     * Intent key for a JSON string whose "url" field, when present, replaces the PARAMS extra in
     * getParam.
     */
    public static final String ROUTER_PARAMS = "routerParam";
    private H5Params h5Params;
    protected TitleBar tb_title;
    protected PopupWindow popupWindow;
    /**
     * Preferred share target in share(). It is read from the "purl" extra in init and overwritten
     * by showShareMenu.
     */
    protected String purl;
    protected String shareTitle;
    protected String shareUrl;
    protected String shareDesc;
    private String cover;
    /**
     * Share target chosen by share(). It is kept so a later LoginStateEvent can finish a
     * share-to-trend that first needed a login.
     */
    private String shareToUrl;

    /**
     * Value 1 selects a mode where the back image is hidden and rightText is a right-side button
     * that finishes. Every other value keeps the back image visible.
     */
    private int startType = 0;
    private String rightText = "";
    protected static final int FILE_CHOOSER_RESULT_CODE = 10000;
    public static final int ORDER_TIME_REQUEST_CODE = 110;
    /**
     * When non-empty, a successful result for request 0x21 opens this URL in a new page before
     * this one closes.
     */
    public String successPage;
    /**
     * Does nothing for a null context. NEW_TASK is added for non-Activity contexts because the
     * platform requires it to start an activity from outside an activity.
     */
    public static void start(Context context, H5Params h5Param) {
        if (context != null) {
            Intent intent = new Intent(context, NewH5Activity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(PARAMS, h5Param);
            context.startActivity(intent);
        }
    }

    /**
     * Also carries TellData under "tell_data", which initDataAndEvent hands to the router's web
     * listener. A missing value becomes a fresh TellData.
     */
    public static void start(Context context, H5Params h5Param, TellData tellData) {
        if (context != null) {
            Intent intent = new Intent(context, NewH5Activity.class);
            intent.putExtra(PARAMS, h5Param);
            intent.putExtra("tell_data", tellData);
            context.startActivity(intent);
        }
    }

    /**
     * For example, startType 1 with rightText set shows that text as a right-side button that
     * closes the page.
     */
    public static void start(Activity activity, H5Params h5Param, int startType, String rightText) {
        if (activity != null) {
            Intent intent = new Intent(activity, NewH5Activity.class);
            intent.putExtra("startType", startType);
            intent.putExtra("rightText", rightText);
            intent.putExtra(PARAMS, h5Param);
            activity.startActivity(intent);
        }
    }

    /**
     * Same extras as start(Context, H5Params), but the caller gets onActivityResult with the given
     * request code.
     */
    public static void startForResult(Activity activity, H5Params h5Param, int request) {
        if (activity != null) {
            Intent intent = new Intent(activity, NewH5Activity.class);
            intent.putExtra(PARAMS, h5Param);
            activity.startActivityForResult(intent, request);
        }
    }


    public static void startForResult(Activity activity, H5Params h5Param, int request, int startType, String rightText) {
        if (activity != null) {
            Intent intent = new Intent(activity, NewH5Activity.class);
            intent.putExtra(PARAMS, h5Param);
            intent.putExtra("startType", startType);
            intent.putExtra("rightText", rightText);
            activity.startActivityForResult(intent, request);
        }
    }

    /**
     * Created in init and read once, in the first onPageFinished, for the load report.
     */
    private NetWorkSpeedUtils workSpeedUtils;

    @Override
    public int layoutResId() {
        return R.layout.activity_h5_new;
    }

    /**
     * 返回键退回
     */
    public void back(String from) {
        // "top" is passed after each page finish and only rewires the title bar for later taps.
        // Any other value, as sent by the back key, acts now by going back or finishing.
        if (wv_content.canGoBack()) {
            // With web history present, the '关闭' left text offers a one-tap exit while the back
            // image steps back through the history.
            tb_title.setmLeftText("关闭");
            tb_title.setLeftTextVisible(View.VISIBLE);
            if ("top".equals(from)) {
                setTitle(wv_content.getTitle());
                // The listener is replaced after every page finish, so the back image always
                // follows the latest history.
                tb_title.setImageListener(v -> {
                    wv_content.goBack();
                });
            } else {
                wv_content.goBack();
            }
            // In startType 1 the back image stays hidden, as initDataAndEvent set it.
            if (startType != 1) {
                tb_title.setImageVis(1);
            }
        } else {
            // With no history left, the plain back icon returns and the close text is cleared.
            tb_title.setImage(getResources().getDrawable(R.drawable.backydl2x));
            tb_title.setmLeftText("");
            if ("top".equals(from)) {
                setTitle(wv_content.getTitle());
                tb_title.setImageListener(v -> {
                    // A page opened from the splash has nothing beneath it, so the main screen is
                    // started before this page closes.
                    if (h5Params.isSplash()) {
                        YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(this, false);
                        finish();

                    } else {
                        finish();
                    }
                });
            } else {
                if (h5Params.isSplash()) {
                    YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(this, false);
                    finish();
                } else {
                    if (startType == 1) {

                    }
                    finish();
                }
            }
            if (startType != 1) {
                tb_title.setImageVis(1);
            }
        }
    }

    /**
     * Always sets the title, unlike setTitle, which gives way to controlBack.
     */
    public void setWebViewTitle(String title) {
        tb_title.setTitle(title);
    }

    /**
     * controlBack pages keep their parameter title, so web page titles are ignored for them.
     */
    private void setTitle(String title) {
        if (!h5Params.isControlBack()) {
            tb_title.setTitle(title);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After closing, session cookies are removed so the next web page starts without them. The
        // sync manager is created before it is fetched.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    /**
     * Single-URI callback stored by the older openFileChooser forms. It is answered and cleared in
     * onActivityResult.
     */
    protected ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI callback from onShowFileChooser. When both callbacks are set, this one is answered
     * first.
     */
    protected ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public void initDataAndEvent() {
        // Order matters here. h5Params must be read before the null check, startType before init
        // reads it, and jtoJHandle must exist before init registers it and loadUrl reads its
        // suffix parameters.
        getParam();
        TellData tellData = (TellData) getIntent().getSerializableExtra("tell_data");
        if (tellData == null) {
            tellData = new TellData();
        }
        WebViewClientClickListener clickListener = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getH5WebListener(this, tellData);
        startType = getIntent().getIntExtra("startType", 0);
        rightText = getIntent().getStringExtra("rightText");
        // Without parameters nothing can load, so the page closes before bus registration and view
        // setup.
        if (h5Params == null) {
            ToastUtil.toastShort(this, "参数错误");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        jtoJHandle = new JavascriptHandler(clickListener);
        initView();
        init();
        // startType 1 hides the back image and close text and turns the right text into a close
        // button. This runs after init, so it replaces a share click handler set there.
        if (startType == 1) {
            tb_title.setImageVis(0);
            tb_title.setLeftTextVisible(View.GONE);
            tb_title.setmRightText(rightText);
            tb_title.setOnRightTextClick((view, isActive) -> {
                finish();

            });


        }


    }

    public void hasShowDownRefresh(boolean hasShow) {
        // Turns the pull-to-refresh gesture on or off for the current page.
        store_house_ptr_frame.setEnabled(hasShow);
    }

    public void refresh() {
        // Starts a refresh by code; onRefreshBegin then reloads after its delay.
        store_house_ptr_frame.autoRefresh();
    }

    protected SafeTipView safeTipView;

    /**
     * Copies the share fields from the page's command. The title-bar change is posted to the main
     * looper so it runs on the UI thread whatever thread calls this. A null share leaves
     * everything unchanged.
     */
    public void showShareMenu(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("showShareMenu");
        if (params.getShare() != null) {
            LogUtil.d("params.getShare() not null");
            purl = params.getShare().getUrl();
            shareUrl = params.getShare().getShare_url();
            shareTitle = params.getShare().getTitle();
            shareDesc = params.getShare().getDesc();
            cover = params.getShare().getCover();
            LogUtil.d("title: " + shareTitle + " url: " + shareUrl + " desc: " + shareDesc + " cover: " + cover);
            new Handler(getMainLooper()).post(() -> initShareMenu());


        }
    }

    private void getParam() {
        if (getIntent() != null) {
            h5Params = (H5Params) getIntent().getSerializableExtra(PARAMS);
            if (getIntent().hasExtra(ROUTER_PARAMS)) {
                String json = getIntent().getStringExtra(ROUTER_PARAMS);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    h5Params = new H5Params(jsonObject.getString("url"), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initView() {
        tb_title = findViewById(R.id.tb_title);
        tb_title.setPaddingLeft(20);
        wv_content = (ProgressWebView) findViewById(R.id.wv_content);
        store_house_ptr_frame = (PtrFrameLayout) findViewById(R.id.store_house_ptr_frame);
        safeTipView = (SafeTipView) findViewById(R.id.safe_tip_view);
        // controlBack pages never allow pull-to-refresh at start.
        if (h5Params.isControlBack()) {
            store_house_ptr_frame.setEnabled(false);
        } else {
            store_house_ptr_frame.setEnabled(true);
        }

    }

    protected JavascriptHandler jtoJHandle;

    @SuppressLint({"WrongConstant", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    void init() {
        // May be null; showShareMenu can overwrite it later.
        purl = getIntent().getStringExtra("purl");
        // The right image opens the "more" popup only when the parameters ask for a menu.
        if (h5Params.isShowMenu()) {
            tb_title.setRightImageListener(view -> {
                popupWindow = PopUtils.showMoreItem(this, tb_title.getRootView(), 0, 0);
            });
            tb_title.setRightImageIfShouldSee();
        } else {
            tb_title.setRightImageIfNoSee();
        }
        // Share data in the parameters shows the share icon at once, but only when a share URL is
        // given.
        if (h5Params.getShareData() != null && h5Params.getShareData().getShare_url() != null) {
            shareUrl = h5Params.getShareData().getShare_url();
            shareTitle = h5Params.getShareData().getTitle();
            shareDesc = h5Params.getShareData().getDesc();
            cover = h5Params.getShareData().getCover();
            initShareMenu();
        }
        if (!TextUtils.isEmpty(h5Params.getTitle())) {

            // With showUrlTitle set, the parameter title is skipped and web page titles arrive
            // through back("top").
            if (!h5Params.getShowUrlTitle())
                tb_title.setTitle(h5Params.getTitle());
        }


        tb_title.setImage(getResources().getDrawable(R.drawable.backydl2x));

        WebSettings setting = wv_content.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("GBK");
        setting.setDomStorageEnabled(true);
        //设置缓存目录
        final String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        setting.setAppCachePath(appCachePath);
        // File URLs may not read other file URLs, even though general file access is allowed two
        // lines below.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAppCacheEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setBlockNetworkImage(false);
        // For these hosts, a wide viewport with overview mode lays the page out at screen width.
        if (h5Params.getUrl().contains("l.h5site.example") ||
                h5Params.getUrl().contains("l.h5short.example")
        ) {
            setting.setUseWideViewPort(true);
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            setting.setLoadWithOverviewMode(true);
        }
        // From Lollipop, compatibility mode lets an https page load some http resources instead of
        // blocking them all.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv_content.setScrollBarStyle(0);
        // Default back behaviour until the first page finish replaces this listener.
        tb_title.setImageListener(view -> {
            if (h5Params.isSplash()) {
                YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(this, false);
                finish();
            } else {
                finish();
            }
        });
        if (startType != 1) {
            tb_title.setImageVis(1);
        }
        // Exposes jtoJHandle to page scripts under the name "javascriptHandler".
        wv_content.addJavascriptInterface(jtoJHandle, "javascriptHandler");
        wv_content.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int paramInt) {
                // The bar hides at 100 and reappears when a new load reports a lower value.
                if (paramInt == 100) {
                    wv_content.getProgressbar().setVisibility(View.GONE);
                } else {
                    if (wv_content.getProgressbar().getVisibility() == View.GONE) {
                        wv_content.getProgressbar().setVisibility(View.VISIBLE);
                    }
                    wv_content.getProgressbar().setProgress(paramInt);
                }
                super.onProgressChanged(webView, paramInt);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A page titled '我的订单' also reveals the safe tip view, tagged with the "orderList"
                // location.
                wv_content.setTitle(title);
                if ("我的订单".equals(title)) {
                    safeTipView.setVisibility(View.VISIBLE);
                    safeTipView.updateVisibility();
                    safeTipView.setLocation("orderList");
                }
            }

            // The openFileChooser overloads cover older WebView entry points. Each stores the
            // single-URI callback and opens the same image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }


            // Returning true takes over the callback, so onActivityResultAboveL must answer it,
            // even with null on cancel, or the page's file input stays pending.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

        // In this branch title-bar updates go through back("top") and certificate errors cancel
        // the load. The else branch updates the title bar inline and keeps default certificate
        // handling.
        if (h5Params.getShowUrlTitle()) {
            wv_content.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // A URL the router claims is not loaded here. Any other URL is loaded in this
                    // view. Returning true means the web view never navigates on its own.
                    if (!YDLRouterManager.Companion.router(url)) {
                        wv_content.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView webView, String paramString, Bitmap paramBitmap) {
                    super.onPageStarted(webView, paramString, paramBitmap);

                }

                @Override
                public void onPageFinished(WebView webView, String paramString) {
                    // hasLoad limits the report to the first finished page. For example, onCreate
                    // at 1000 and load start at 1150 give initDuration 150. A finish at 2350 gives
                    // loadDuration 1200.
                    if (!hasLoad) {
                        hasLoad = true;
                        loadDuration = System.currentTimeMillis() - loadStartTime;
                        LogUtil.e("initDuration:" + initDuration + ",loadDuration:" + loadDuration);
                        UploadWebViewTimeUtils.Companion.uploadWebViewTime(h5Params.getUrl(), initDuration + "", loadDuration + "", workSpeedUtils.getNetSpeed());
                    }
                    // After an event-triggered reload, history is cleared once, when the new page
                    // finishes, so back does not return to pages from before the reload.
                    if (shouldClearHistory) {
                        wv_content.clearHistory();
                        shouldClearHistory = false;
                    }
                    back("top");
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // The page with a certificate error is not shown.
                    sslErrorHandler.cancel();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Tells the next pull-to-refresh to call goBack, leaving the local error page,
                    // instead of reloading it.
                    loadFailed = true;
                    tb_title.setTitle("加载错误");
                    // Replaces the failed page with a local error page that shows the "加载错误"
                    // title.
                    wv_content.loadDataWithBaseURL(null, "<!doctype html>\n" +
                                    "<html>\n" +
                                    "<head>\n" +
                                    "<meta charset=\"utf-8\">\n" +
                                    "<title>加载错误</title>\n" +
                                    "</head>\n" +
                                    "\n" +
                                    "<body>\n" +
                                    "\t<p>网页加载失败</p>\n" +
                                    "</body>\n" +
                                    "<ml>"
                            , "text/html", "utf-8", null);
                }
            });
        } else {
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    if (!YDLRouterManager.Companion.router(url)) {
                        wv_content.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView webView, String paramString) {

                    if (!hasLoad) {
                        hasLoad = true;
                        loadDuration = System.currentTimeMillis() - loadStartTime;
                        LogUtil.e("initDuration:" + initDuration + ",loadDuration:" + loadDuration);
                        UploadWebViewTimeUtils.Companion.uploadWebViewTime(h5Params.getUrl(), initDuration + "", loadDuration + "", workSpeedUtils.getNetSpeed());
                    }
                    if (shouldClearHistory) {
                        wv_content.clearHistory();
                        shouldClearHistory = false;
                    }
                    // The listener checks history again at tap time, since the history can change
                    // after this callback.
                    if (wv_content.canGoBack()) {
                        NewH5Activity.this.setTitle(wv_content.getTitle());
                        tb_title.setmLeftText("关闭");
                        tb_title.setImageListener(view -> {
                            if (wv_content.canGoBack()) {
                                wv_content.goBack();
                            } else {
                                finish();
                            }
                        });

                        if (startType != 1) {
                            tb_title.setImageVis(1);
                        }
                    } else {
                        tb_title.setImage(getResources().getDrawable(R.drawable.backydl2x));
                        tb_title.setmLeftText("");
                        tb_title.setImageListener(v -> {
                            if (h5Params.isSplash()) {
                                YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(NewH5Activity.this, false);
                                finish();
                            } else {
                                finish();
                            }
                        });
                        if (startType != 1) {
                            tb_title.setImageVis(1);
                        }
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Leaves certificate errors to the default client handling.
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    tb_title.setTitle("加载错误");
                    loadFailed = true;
                    if (wv_content != null)
                        wv_content.loadDataWithBaseURL(null, "<!doctype html>\n" +
                                        "<html>\n" +
                                        "<head>\n" +
                                        "<meta charset=\"utf-8\">\n" +
                                        "<title>加载错误</title>\n" +
                                        "</head>\n" +
                                        "\n" +
                                        "<body>\n" +
                                        "\t<p>网页加载失败</p>\n" +
                                        "</body>\n" +
                                        "<ml>"
                                , "text/html", "utf-8", null);

                }
            });
        }
        // Download links with http or https URLs go to another app through ACTION_VIEW. Other
        // schemes are ignored.
        wv_content.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        // Time from onCreate to this point, covering intent parsing and web view setup.
        initDuration = System.currentTimeMillis() - initStartTime;
        workSpeedUtils = new NetWorkSpeedUtils(this);
        // Started before loading so a speed reading exists by the first onPageFinished.
        workSpeedUtils.startNetSpeed();
        loadStartTime = System.currentTimeMillis();
        // Goes through loadUrl so the suffix parameters and the page-view event apply.
        loadUrl(h5Params.getUrl());
        LogUtil.d(h5Params.getUrl());
        initHead();
    }

    /**
     * Set by either onReceivedError and cleared by onRefreshBegin.
     */
    private boolean loadFailed;

    private void initShareMenu() {
        // Whichever call to setOnRightTextClick comes last decides what the right text does.
        tb_title.setRightIcon(getResources().getDrawable(R.drawable.share));
        tb_title.setOnRightTextClick((view, isActive) -> {
            share();
        });
        LogUtil.d("setSeccessful");
    }

    public void onEvent(RefreshEvent refreshEvent) {
        // Only code 1 reloads; other codes are ignored.
        if (refreshEvent.code == 1) {
            loadUrl(h5Params.getUrl());
            shouldClearHistory = true;
        }
    }

    public void onEvent(LoginStateEvent event) {
        // Every login change reloads the page. A share-to-trend that waited for login then resumes
        // with the stored target.
        loadUrl(h5Params.getUrl());
        shouldClearHistory = true;
        if (isToTrend) {
            isToTrend = false;
            toTrend(shareToUrl);
        }
    }

    public void callJSFunc(String name) {
        // name must be a complete script, for example "refresh()" becomes "javascript:refresh()".
        // Loading is posted to the view's thread, and failures are only logged.
        final StringBuffer sb = new StringBuffer();

        sb.append("javascript:");
        sb.append(name);
        wv_content.post(() -> {
            try {
                wv_content.loadUrl(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Set by the refresh and login events and consumed in onPageFinished.
     */
    private boolean shouldClearHistory = false;

    public void loadUrl(String s) {
        String url = h5Params.getSuffix() ? UrlUtils.getSuffix(s, jtoJHandle.getSuffixParams()) : s;
        wv_content.loadUrl(url);
        try {
            Uri sUri = Uri.parse(s);
            YdlBuryPointUtil.sendPv(sUri.getHost() + sUri.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //网络访问花费时间
    private long loadStartTime = 0l;
    //初始化花费的时间
    private long initStartTime = 0l;
    /**
     * initDuration and loadDuration are computed in init and the first onPageFinished.
     */
    private long initDuration = 0l;
    private long loadDuration = 0l;

    /**
     * Guards the one-time load report.
     */
    private boolean hasLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stamped before super.onCreate so any setup the base class runs counts toward
        // initDuration.
        initStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

    }

    private void initHead() {
        // Builds a single-colour material header, padded top and bottom, and links it with the
        // frame in both directions so it animates with the pull.
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = {getResources().getColor(R.color.google_green)};
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses wv_content as the content, so a pull starts only when the web page is scrolled to
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // After 1800 ms the header collapses first. Then a failed load steps back past the error
        // page, while a normal page reloads.
        frame.postDelayed(() -> {
            store_house_ptr_frame.refreshComplete();
            if (loadFailed) {
                loadFailed = false;
                wv_content.goBack();
            } else {
                wv_content.reload();
            }
        }, 1800);
    }

    public void onEvent(BlackEvent blackEvent) {
        // Clears the cache and history before reloading, so the new load does not reuse earlier
        // content or pages.
        if (blackEvent.isChange()) {
            wv_content.clearCache(true);
            wv_content.clearHistory();
            loadUrl(h5Params.getUrl());
        }
    }

    private void openImageChooserActivity() {
        // Opens a picker limited to openable image content.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    //处理图片和分享
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancel or missing intent yields null, which the web page treats as no file chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }else if(requestCode == 0x21 && resultCode == RESULT_OK) {
            if(!TextUtils.isEmpty(successPage)){
                H5Params h5Params = new H5Params(successPage,"");
                NewH5Activity.start(this, h5Params);
            }
            if (h5Params.isSplash()) {
                YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startMain(this, false);
                finish();
            } else {
                finish();
            }
        }else if(requestCode == 0x37 && resultCode == RESULT_OK){
            //系统签到完成
            ToastUtil.toastShort(this,getString(R.string.attend_course_success));
            // Request 0x37 succeeded: after the toast, reload so the page shows the new state.
            wv_content.reload();
        }
        // Every result, whatever its code, also goes to the share SDK so the share dialog can
        // receive its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. controlBack pages close, and back("key") then
        // navigates or finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (h5Params.isControlBack()) {
                finish();
            }
            back("key");

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus that initDataAndEvent registered with.
        EventBus.getDefault().unregister(this);
        super.onDestroy();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the order list updates the safe tip. The "more" icon switches to its unread
        // form when the router reports unread items.
        if ("我的订单".equals(tb_title.getTitle())) {
            safeTipView.updateVisibility();
        }
        if (h5Params.isShowMenu()) {
            if (YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().isHasUnread()) {
                tb_title.setImage_right(this.getResources().getDrawable(R.drawable.more12r));
            } else {
                tb_title.setImage_right(this.getResources().getDrawable(R.drawable.more12x));
            }
        }

    }

    /**
     * Set when sharing to trend needs a login first, and cleared when the LoginStateEvent resumes
     * it.
     */
    private boolean isToTrend = false;

    private void share() {
        // purl is preferred over shareUrl. When both are empty, no dialog opens.
        if (!TextUtils.isEmpty(purl)) {
            shareToUrl = purl;
        } else {
            shareToUrl = shareUrl;
        }
        if (!TextUtils.isEmpty(shareToUrl)) {
            YDLShareDialog dialog = YDLShareDialog.Companion.style1(this, shareTitle, shareUrl, shareDesc, cover);
            //分享到动态，未登录时先登录
            dialog.setCallBack(type -> {
                // Type 1 is share to trend. Without a login it saves the intent and opens the
                // login chooser. Otherwise it publishes at once.
                if (1 == type) {
                    if (!YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().isLogin()) {
                        isToTrend = true;
                        YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().startChooseLoginWay(this);
                    } else {
                        this.toTrend(shareToUrl);
                    }
                }
            });
            // Pages titled '文章详情' also record share success or failure, together with the
            // "articalParams" extra.
            if ("文章详情".equals(tb_title.getTitle())) {
                //如果是文章详情
                dialog.setShareCallBack(new YDLShareDialog.IShareCallBack() {
                    @Override
                    public void onShareSuccessed(@NotNull SHARE_MEDIA platform) {
                        String params = NewH5Activity.this.getIntent().getStringExtra("articalParams");
                        BuryPointUtils.getInstance().createMap()
                                .put("share_where", platform.toString())
                                .put("share_what", NewH5Activity.this.shareTitle + "," + params)
                                .put("share_succeed", true)
                                .burryPoint("Share");

                    }

                    @Override
                    public void onShareFailed(@NotNull SHARE_MEDIA platform, @NotNull Throwable throwable) {
                        String params = NewH5Activity.this.getIntent().getStringExtra("articalParams");
                        BuryPointUtils.getInstance().createMap()
                                .put("share_where", platform.toString())
                                .put("share_what", NewH5Activity.this.shareTitle + "," + params)
                                .put("share_succeed", false)
                                .burryPoint("Share");

                    }
                });
            }
            dialog.show(getFragmentManager(), "lose");
        }
    }

    private void toTrend(String shareToUrl) {
        // Uses the current cover and shareTitle fields, so a later showShareMenu call changes what
        // is published.
        YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().publishArticleToTrend(this, shareToUrl, cover, shareTitle);
    }
}

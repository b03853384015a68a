/*
 * Hosts a web page in an X5 WebView (ProgressWebView) inside a fragment, with a title bar, an
 * optional search bar, optional pull-to-refresh and a share button. getInstance stores H5Params in
 * the arguments. onViewCreated binds the views and calls initH5, which reads the params and runs
 * init to set up the web settings, the JavaScript bridge, and the chrome and page clients.
 * onResume then loads the start URL once through loadUrl(). shouldOverrideUrlLoading sends app
 * schemes to other activities and routes web URLs back through loadUrl. Bridge callbacks such as
 * callJSFunc, showShareMenu and showPreviewAction switch to the UI thread before touching views.
 */
package com.obtenia.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.apm.insight.log.VLog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtenia.ydlcommon.base.BaseActivity;
import com.obtenia.ydlcommon.bean.ShareData;
import com.obtenia.ydlcommon.data.http.api.EventTracker;
import com.obtenia.ydlcommon.utils.ScreenUtils2;
import com.obtenia.ydlcommon.utils.ImageSaveUtils;
import com.obtenia.ydlcommon.utils.TrackHelper;
import com.obtenia.ydlcommon.utils.LogUtil;
import com.obtenia.ydlcommon.view.TitleBar;
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog;
import com.welreno.dynamic.api.IDynamicService;

import jsbridge.JavascriptHandler;
import jsbridge.ServiceChecker;
import jsbridge.WebViewCallbackClient;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import urlutil.UrlUtils;
import com.obtenia.ydlcommon.utils.Analytics;
import logger.CallLogger;
import config.UrlConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Implements PtrHandler so the pull-to-refresh frame asks it whether a pull may start and tells it
 * when a refresh begins; initHead registers it as the frame's handler.
 */
public class NewH5Fragment extends Fragment implements PtrHandler {
    /**
     * Bridge object built in init and exposed to page scripts as javascriptHandler; loadUrl reads
     * suffix parameters from it, so it must exist before any load.
     */
    public JavascriptHandler jtoJHandle;
    /**
     * Pending page file-chooser callback, stored by onShowFileChooser and answered then cleared by
     * onActivityResult.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public final static String MIME_JPEG = "image/jpeg";
    public final static int HEAD_IMG = 0x2;
    /**
     * Request code that ties the chooser started by openImageChooserActivity to its result in
     * onActivityResult.
     */
    public final static int FILE_CHOOSER_RESULT_CODE = 10000;

    private View rootView;
    public TitleBar mTitleBar;
    public ProgressWebView mWebView;
    public PtrFrameLayout mPtrFrameLayout;
    private View viewFakeBack;
    /**
     * Created on the first onPageStarted; every forwarding method of mWebViewClientExtension calls
     * it.
     */
    private WebViewCallbackClient mCallbackClient;

    private Uri imgUri;
    private File headFile;
    /**
     * Set by initH5 from the arguments; the view, share and refresh methods read it without a null
     * check once setup has run.
     */
    private H5Params h5Params;
    private String h5Title;

    /**
     * Set true by onReceivedError and false by onPageFinished; the refresh handlers use it to
     * choose between reloading the start URL and reloading the current page.
     */
    public boolean isLoadFailed = false;
    // 本页打开过微信支付页（wx.tenpay.com），返回时才按支付后的回退处理
    private boolean wxPayOpened = false;

    /**
     * The share fields are filled from the H5Params share data in init, or from bridge params in
     * showShareMenu, and read by share, where a non-empty purl wins over shareUrl as the target.
     */
    private String shareUrl;
    private String shareDesc;
    public String purl;
    private String shareToUrl;
    private String shareTitle;
    private String cover;
    /**
     * Params from the last showShareMenu call; setShareBtn reads their share type to pick tracking
     * events and the comment-list share path.
     */
    private H5Data.Body.CommentParams paramsForCommentList;
    /**
     * Target of the preview button, built by showPreviewAction(params) from COMMENT_URL; empty
     * until then.
     */
    private String commentUrl = "";

    private ViewStub vs;
    /**
     * Search layout inflated from the stub by initSearch; it exists only when the params ask for
     * search.
     */
    private View ll_search;
    private TextView tv_back;
    private EditText search_tv;
    private ImageView iv_back;
    private TextView tv_search;
    /**
     * The trimmed search word replaces %s, so a query of sleep yields the base URL followed by
     * experts/search?search_word=sleep.
     */
    private final static String SEARCH_URL = UrlConfig.Companion.getBaseUrl() + "experts/search?search_word=%s";
    /**
     * %s takes the id from bridge params; an id of 42 yields the comment base URL followed by
     * 42?isDoctor=1.
     */
    private final static String COMMENT_URL = UrlConfig.Companion.getCommentBaseUrl() + "%s?isDoctor=1";

    /**
     * Stores the params under the key h5Params, which getH5Params reads back; because they sit in
     * the fragment arguments, they are restored when the system re-creates the fragment.
     */
    public static NewH5Fragment getInstance(H5Params h5Params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("h5Params", h5Params);
        NewH5Fragment newH5Fragment = new NewH5Fragment();
        newH5Fragment.setArguments(bundle);
        return newH5Fragment;
    }

    /**
     * Gate checked first by initH5; a subclass that returns false here skips all setup.
     */
    public boolean check() {
        return true;
    }

    /**
     * Returns null when there are no arguments or the stored value is not an H5Params; initH5
     * treats null as a parameter error and closes the activity.
     */
    public H5Params getH5Params() {
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("h5Params");
            if (serializable instanceof H5Params) {
                return (H5Params) serializable;
            }
        }
        return null;
    }

    /**
     * Called from initH5 after h5Params is set and after onViewCreated has bound every view field,
     * since it reads both.
     */
    public void init() {
        // Pads the root view by the status bar height so content starts below the status bar when
        // the params ask for a fake status bar.
        if (h5Params.getShowFakeStatusBar()) {
            rootView.setPadding(0, ScreenUtils2.Companion.getStatusBarHeight(requireActivity()), 0, 0);
        }

        if (h5Params.getShareData() != null) {
            // An empty share_url falls back to the page url as the share link.
            shareUrl = TextUtils.isEmpty(h5Params.getShareData().getShare_url()) ? h5Params.getShareData().getUrl() : h5Params.getShareData().getShare_url();
            shareDesc = h5Params.getShareData().getDesc();
            shareTitle = h5Params.getShareData().getTitle();
            purl = h5Params.getShareData().getUrl();
            cover = h5Params.getShareData().getCover();
            setShareBtn();
        }
        if (h5Params.getHasSearch() == 1) {
            initSearch();
        }

        // The back icon walks web history through onBackPress, while the left text, which reads
        // close once history exists, finishes the activity outright.
        mTitleBar.setImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
        mTitleBar.setOnLeftTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View v, boolean isLeft) {
                getActivity().finish();
            }
        });
        mTitleBar.setImage(ContextCompat.getDrawable(requireActivity(), R.drawable.ps_ic_back));
        mTitleBar.setPaddingLeft(10);

        viewFakeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setDomStorageEnabled(true);
        // Text zoom is fixed at 100 so the system font scale does not resize page text.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The arguments built by getInstance carry no tell_data, so a caller must add it
        // separately; when it is absent a default TellData is used.
        TellData tellData = (TellData) getArguments().getSerializable("tell_data");
        if (tellData == null) {
            tellData = new TellData();
        }

        // The configured WebViewHelper builds the bridge around this fragment and the web view;
        // page scripts reach it under the name javascriptHandler.
        jtoJHandle = WebViewHelper.Companion.getConfig().getJavascripHandler(this, mWebView, tellData);
        mWebView.addJavascriptInterface(jtoJHandle, "javascriptHandler");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title from the params always wins; otherwise the page title is used unless it
                // is empty or contains http, in which case the fixed app name is shown.
                if (TextUtils.isEmpty(h5Title)) {
                    if (!TextUtils.isEmpty(title) && !title.contains("http"))
                        mWebView.setTitle(title);
                    else {
                        mWebView.setTitle("安心岛");
                    }
                } else {
                    mWebView.setTitle(h5Title);
                }
                // Posted to the title bar's queue so the bar picks up the title the web view has
                // just stored.
                mTitleBar.post(new Runnable() {
                    @Override
                    public void run() {
                        mTitleBar.setTitle(mWebView.getTitle());
                    }
                });
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Keeps the callback until onActivityResult answers it; returning true tells the
                // web view that the app handles the request.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity(fileChooserParams.getAcceptTypes());
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Clears the failure flag and rebuilds the back controls from the history: with
                // history, normal pages label the left text close and search pages show tv_back;
                // on the first page the label is cleared or tv_back is hidden.
                isLoadFailed = false;
                // A title from the params overrides the page title here too.
                mTitleBar.setTitle(TextUtils.isEmpty(h5Title) ? mWebView.getTitle() : h5Title);
                if (mWebView.canGoBack()) {
                    if (h5Params.getHasSearch() != 1) {
                        mTitleBar.setmLeftText("关闭");
                        mTitleBar.setImageVis(1);
                    } else {
                        tv_back.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (h5Params.getHasSearch() != 1) {
                        mTitleBar.setmLeftText("");
                        mTitleBar.setImageVis(1);
                    } else {
                        tv_back.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Installs the callback client once, on the first page start, and only then
                // attaches the extension, so the client exists before the extension forwards to
                // it.
                if (mCallbackClient == null) {
                    mCallbackClient = new WebViewCallbackClient(mWebView);
                    mWebView.setWebViewCallbackClient(mCallbackClient);
                    // getX5WebViewExtension may return null; the extension is attached only when
                    // it does not.
                    if (mWebView.getX5WebViewExtension() != null) {
                        mWebView.getX5WebViewExtension().setWebViewClientExtension(mWebViewClientExtension);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                VLog.i("web", "onReceivedError 加载地址失败failingUrl：" + failingUrl + "---errorCode:" + errorCode + "---description:" + description);
                CallLogger.Companion.getInstance().log("Web", "onReceivedError 加载地址失败failingUrl：" + failingUrl + "---description:" + description);
                // Marks the failure so a later refresh reloads the start URL rather than this
                // page, then replaces the content with a small inline error page that has no base
                // URL.
                isLoadFailed = true;
                mWebView.loadDataWithBaseURL(null, "<!doctype html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<meta charset=\"utf-8\">\n" +
                        "<title>加载错误</title>\n" +
                        "</head>\n" +
                        "\n" +
                        "<body>\n" +
                        "\t<p>网页加载失败</p>\n" +
                        "</body>\n" +
                        "<ml>", "text/html", "utf-8", null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the URL was handled here; false lets the web view load it
                // itself. An empty URL falls through to the final true and is dropped.
                if (!TextUtils.isEmpty(url)) {
                    // App schemes and http(s) links containing .apk go to an external activity. If
                    // none resolves, weixin links show an install hint and are consumed, and the
                    // rest go back to the web view; after a successful start the method reaches
                    // the final true.
                    if (url.startsWith("ydl-expert:") || url.startsWith("tel:") || url.startsWith("weixin:") || url.startsWith("alipays:") || ((url.startsWith("http:") || url.startsWith("https:")) && url.contains(".apk"))) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (requireActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                                if (url.startsWith("weixin:")) {
                                    ToastUtils.showShort("未安装微信,请先安装微信");
                                    return true;
                                }
                                return false;
                            }
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            return false;
                        }
                    } else {
                        // Payment page loads get a Referer built only from the scheme and host of
                        // redirect_url, with path and query dropped, and set wxPayOpened so that
                        // handleWXPayBack knows the page was visited.
                        if (url.contains("wx.tenpay.com") && Uri.parse(url).getQueryParameter("redirect_url") != null) {
                            Uri mUri = Uri.parse(url);
                            Uri redirectUrl = Uri.parse(mUri.getQueryParameter("redirect_url"));
                            String referer = redirectUrl.getScheme() + "://" + redirectUrl.getHost();
                            Map<String, String> extraHeaders = new HashMap<>(1);
                            extraHeaders.put("Referer", referer);  // 设置 referer
                            wxPayOpened = true;
                            // Loading with the extra header and returning true replaces the web
                            // view's own navigation for this URL.
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                        // amapuri, baidumap and market links open in an external app; if the start
                        // fails, the map cases show an install hint and all three hand the URL
                        // back to the web view.
                        if (url.startsWith("amapuri")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort("请安装高德地图APP!");
                                return false;
                            }
                            return true;
                        }
                        if (url.startsWith("baidumap")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort("请安装百度地图APP!");
                                return false;
                            }
                            return true;
                        }
                        if (url.startsWith("market")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                                return false;
                            }
                            return true;
                        }
                        // bdapi links are left to the web view.
                        if (url.startsWith("bdapi:")) {
                            return false;
                        }
                        // Web URLs without v= go through loadUrl, which may append suffix
                        // parameters. The openapi gateway prefix is loaded unchanged, and a URL
                        // with no host is dropped. For example, a link ending in ?id=1 gets the
                        // suffix, while one ending in ?v=2 is loaded as is.
                        if (!url.contains("v=")) {
                            if (url.startsWith("https://openapi.alipay.com")) {
                                mWebView.loadUrl(url);
                            } else {
                                Uri uri = Uri.parse(url);
                                if (!TextUtils.isEmpty(uri.getHost())) {
                                    loadUrl(url);
                                }
                            }
                        } else {
                            // These two paths are logged for tracing before the load.
                            if (url.contains("wb/server/list") || url.contains("pages/collection/Initiate")) {
                                VLog.i("web", "shouldOverrideUrlLoading 加载地址" + url);
                            }
                            mWebView.loadUrl(url);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                VLog.i("web", "onReceivedHttpError error url:：" + webResourceRequest.getUrl() + "---StatusCode:" + webResourceResponse.getStatusCode() + "---ReasonPhrase" + webResourceResponse.getReasonPhrase());
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler errorHandler, SslError sslError) {
                // Cancelling aborts the load on any certificate error; only the URL is logged.
                errorHandler.cancel();
                VLog.i("web", "onReceivedSslError error url:：" + sslError.getUrl());
            }
        });
        if (h5Params.isNeedFresh()) {
            initHead();
        }
    }

    /**
     * Forwards touch and scroll hooks from the X5 extension to mCallbackClient, which
     * onPageStarted creates before it attaches this object. The view-source and invalidate hooks
     * do nothing.
     */
    private IX5WebViewClientExtension mWebViewClientExtension = new ProxyWebViewClientExtension() {

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return mCallbackClient.onTouchEvent(motionEvent, view);
        }

        @Override
        public void computeScroll(View view) {
            mCallbackClient.computeScroll(view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return mCallbackClient.dispatchTouchEvent(motionEvent, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return mCallbackClient.onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            mCallbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            mCallbackClient.onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            return mCallbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }

        @Override
        public void onReceivedViewSource(String s) {
        }

        @Override
        public void onResponseReceived(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int i) {
            super.onResponseReceived(webResourceRequest, webResourceResponse, i);
        }

        @Override
        public void invalidate() {
        }
    };

    /**
     * Hides the title bar and shows the inflated search layout. The keyboard's search action and
     * the search button both call searchKey; tv_back steps back in web history and the arrow
     * finishes the activity.
     */
    private void initSearch() {
        hideTitle();
        ll_search = vs.inflate();
        iv_back = ll_search.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> getActivity().finish());
        search_tv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey();
            }
            // Returning false reports the action as not consumed, so the editor's default handling
            // still runs.
            return false;
        });
        tv_back.setOnClickListener(view -> {
            mWebView.goBack();
        });
        tv_search.setOnClickListener(view -> searchKey());
    }

    private void openImageChooserActivity(String[] acceptTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (acceptTypes != null) {
            acceptTypes = Arrays.copyOf(acceptTypes, acceptTypes.length + 1);
            acceptTypes[acceptTypes.length - 1] = "image/*";
        } else {
            acceptTypes = new String[]{"image/*"};
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * A blank trimmed word stops with a toast and refocuses the field. Otherwise the keyboard is
     * hidden and the URL loads through loadUrl, so suffix parameters apply.
     */
    private void searchKey() {
        String url = String.format(SEARCH_URL, search_tv.getText().toString().trim());
        if (TextUtils.isEmpty(search_tv.getText().toString().trim())) {
            ToastUtils.showShort("请输入搜索内容!");
            search_tv.requestFocus();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);//强制隐藏键盘
        loadUrl(url);
    }

    /**
     * Runs again from showShareMenu, which replaces the right-button listener. On click it reads
     * the share data from the last bridge params. Evaluation and wiki types send a common_click
     * event, and wiki picks the page or detail part by whether an id is present. A commentList
     * type shares with its base64 image and the params; any other case shares without them.
     */
    private void setShareBtn() {
        mTitleBar.setRightIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.web_common_share));
        mTitleBar.setOnRightTextClick((view, isLeft) ->{
            ShareData shareData = null;
            if(paramsForCommentList != null) {
                shareData = paramsForCommentList.getShare();
            }
            if (shareData != null) {
                if ("evaluation".equals(shareData.getType())) {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("part", "test_detail_" + shareData.getId());
                    properties.put("position", "top_column");
                    properties.put("element", "share");
                    EventTracker.onEvent("common_click", properties);
                } else if ("wiki".equals(shareData.getType())) {
                    if (shareData.getId() == null || shareData.getId().isEmpty()) {
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("part", "psy_encyclopedia_page");
                        properties.put("position", "top_column");
                        properties.put("element", "share");
                        EventTracker.onEvent("common_click", properties);
                    } else {
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("part", "psy_encyclopedia_detail_" + shareData.getId());
                        properties.put("position", "top_column");
                        properties.put("element", "share");
                        EventTracker.onEvent("common_click", properties);
                    }
                }
            }
            if(shareData != null && "commentList".equals(shareData.getType())) {
                isShareCommentList = true;
                Analytics.track("experts_comment_list_page", "comment_share_click");
                share(shareData.getImageBase64(), paramsForCommentList);
            } else {
                share(null, null);
            }
        });
        LogUtil.debug("setSeccessful");
    }

    private boolean isShareCommentList = false;

    /**
     * Targets purl when it is set, else shareUrl, and returns when both are empty. A base64 image
     * with no description gets a default description.
     */
    private void share(String imageBase64, H5Data.Body.CommentParams params) {
        shareToUrl = !TextUtils.isEmpty(purl) ? purl : shareUrl;
        if (TextUtils.isEmpty(shareToUrl)) return;
        if (!TextUtils.isEmpty(imageBase64) && TextUtils.isEmpty(shareDesc)) {
            shareDesc = "安心岛，温暖而有力地爱着你";
        }
        YDLShareDialog shareDialog;
        String path = "";
        String minId = "";
        if (params != null && params.getShare() != null) {
            path = params.getShare().getMinProgramPath();
            minId = params.getShare().getMinProgramId();
        }
        // Picks the dialog kind, first match wins: an image share type, then a course id, then a
        // plain dialog when the dynamic service is absent, then the comment-list dialog, else a
        // mini program dialog using the path and id from the params.
        if(params != null && params.getShare() != null && "image".equals(params.getShare().getType())) {
            shareDialog = YDLShareDialog.Companion.newInstance(
                    requireActivity(),
                    shareTitle,
                    shareUrl,
                    shareDesc,
                    cover);
            shareDialog.setImageShare(true);
        } else if(params != null && !TextUtils.isEmpty(params.getCourse_id())) {
            shareDialog = YDLShareDialog.Companion.newCourseInstance(
                    requireActivity(),
                    shareTitle,
                    shareUrl,
                    shareDesc,
                    cover);
        } else if (!ServiceChecker.Companion.hasService(IDynamicService.class)) {
            shareDialog = YDLShareDialog.Companion.newInstance(
                    requireActivity(),
                    shareTitle,
                    shareUrl,
                    shareDesc,
                    cover);
        } else if(isShareCommentList) {
            shareDialog = YDLShareDialog.Companion.newCommentListInstance(
                    requireActivity(),
                    shareTitle,
                    shareUrl,
                    shareDesc,
                    cover,
                    path,
                    minId,
                    false);
        } else {
            shareDialog = YDLShareDialog.Companion.newMiniProgramInstance(
                    requireActivity(),
                    shareTitle,
                    shareUrl,
                    shareDesc,
                    cover,
                    path,
                    minId);
        }
        // Only a non-empty base64 image is passed to the dialog.
        if (!TextUtils.isEmpty(imageBase64)) {
            shareDialog.setImageBase64(imageBase64);
        }

        // Share results are tracked only on the article detail page, recognised by its title, with
        // the articalParams argument joined to the share title.
        if ("文章详情".equals(mTitleBar.getTitle())) {
            shareDialog.setShareListener(new YDLShareDialog.ShareListener() {
                @Override
                public void onShareFailed(@NotNull SHARE_MEDIA share_media, @NotNull Throwable throwable) {
                    String artical = getArguments().getString("articalParams");
                    TrackHelper.getInstance()
                            .newBuilder()
                            .putString("share_where", share_media.toString())
                            .putString("share_what", shareTitle + "," + artical)
                            .putBoolean("share_succeed", false)
                            .track("Share");
                }
                @Override
                public void onShareSuccessed(@NotNull SHARE_MEDIA share_media) {
                    String artical = getArguments().getString("articalParams");
                    TrackHelper.getInstance()
                            .newBuilder()
                            .putString("share_where", share_media.toString())
                            .putString("share_what", shareTitle + "," + artical)
                            .putBoolean("share_succeed", true)
                            .track("Share");
                }
            });

        }
        shareDialog.show(requireActivity().getFragmentManager(), "lose");
    }

    public void setWebViewTitle(String title) {
        mTitleBar.setTitle(title);
    }

    /**
     * Prefixes javascript: and loads the call through post, so it runs on the UI thread whatever
     * thread the bridge calls from; for example, onPay(1) runs as javascript:onPay(1). Errors from
     * the load are printed, not thrown.
     */
    public void callJSFunc(String func) {
        LogUtil.info("JS触发回调" + func);
        CallLogger.Companion.getInstance().log("Web", "JS触发回调" + func);
        final StringBuffer sb = new StringBuffer("javascript:").append(func);
        mWebView.post(() -> {
            try {
                mWebView.loadUrl(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the params and, when they are missing, shows a toast and finishes the activity;
     * otherwise it runs init. A URL containing hidebar=1 hides the title bar and leaves h5Title
     * null, so page titles are used; otherwise the params title overrides page titles, and the
     * params may still hide the bar.
     */
    public void initH5() {
        if (!check()) return;
        h5Params = getH5Params();
        if (h5Params == null) {
            ToastUtils.showShort("参数错误");
            getActivity().finish();
            return;
        }
        init();

        if (h5Params.getUrl() != null && h5Params.getUrl().contains("hidebar=1")) {
            hideTitle();
        } else {
            h5Title = h5Params.getTitle();
            if (h5Params.getHideTitle()) {
                hideTitle();
            }
        }
        if (h5Params.getShowFakeBackView()) {
            showFakeBackView();
        }
    }

    /**
     * Pull-to-refresh is enabled or disabled from the params before the empty check, so an empty
     * URL still updates it but loads nothing. With the suffix flag set, the bridge's suffix
     * parameters are added through UrlUtils.
     */
    public void loadUrl(String url) {
        mPtrFrameLayout.setEnabled(h5Params.isNeedFresh());
        if (TextUtils.isEmpty(url)) return;
        if (h5Params.getSuffix()) {
            url = UrlUtils.getSuffix(url, jtoJHandle.getSuffixParams());
        }
        LogUtil.log("loadUrl", url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers only a pending chooser; other request codes are ignored here.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            // Multi-select items fill the array from ClipData, but a non-null data string replaces
            // them with that single URI. A cancelled result stays null.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Answering with null reports a cancel; clearing the field lets the next chooser
            // request store its own callback.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the web view here pairs with the resume in loadUrl(); both happen only when the
        // params ask for it.
        if (h5Params.isNeedOnResume()) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
    }

    /**
     * After a failure it reloads the start URL instead of the error page; otherwise it reloads the
     * current page. The spinner closes after a fixed 1800 ms, not when loading ends.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getActivity().runOnUiThread(() -> {
            if (isLoadFailed) {
                loadUrl(h5Params.getUrl());
            } else {
                mWebView.reload();
            }
            frame.postDelayed(() -> {
                mPtrFrameLayout.refreshComplete();
            }, 1800);
        });
    }

    /**
     * Works like the pull version but loads the given URL when it is non-empty; a failure still
     * wins and reloads the start URL. The url argument must not be null.
     */
    public void onRefreshBegin(String url) {
        getActivity().runOnUiThread(() -> {
            if (isLoadFailed) {
                loadUrl(h5Params.getUrl());
            } else {
                if (!url.isEmpty()) {
                    mWebView.loadUrl(url);
                } else {
                    mWebView.reload();
                }
            }
            mPtrFrameLayout.postDelayed(() -> {
                mPtrFrameLayout.refreshComplete();
            }, 1800);
        });
    }

    /**
     * 处理微信支付后的回退页面。
     *
     * @return true 已被拦截
     */
    private boolean handleWXPayBack() {
        // Acts only after the payment page was opened in this fragment. When the current page has
        // the same host and path as the start URL, with the query ignored, the activity finishes
        // instead of stepping back toward the payment page. It returns false when the flag is
        // unset, either URL is empty, the page differs or there is no activity.
        String curUrl = mWebView.getUrl();
        String originalUrl = h5Params.getUrl();
        if (wxPayOpened && !TextUtils.isEmpty(curUrl) && !TextUtils.isEmpty(originalUrl)) {
            Uri curUri = Uri.parse(curUrl);
            Uri originalUri = Uri.parse(originalUrl);
            if (TextUtils.equals(curUri.getHost(), originalUri.getHost())
                    && TextUtils.equals(curUri.getPath(), originalUri.getPath())) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Steps back in web history, unless handleWXPayBack closes the activity after a payment; with
     * no history, the activity finishes.
     */
    public void onBackPress() {
        if (mWebView.canGoBack()) {
            if (handleWXPayBack()) {
                return;
            }
            mWebView.goBack();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the web view cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mWebView, header);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes through loadUrl(), which loads the start URL only on the first call.
        loadUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_h5_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        mTitleBar = view.findViewById(R.id.h5_tb_title);
        viewFakeBack = view.findViewById(R.id.view_fake_back);
        mWebView = view.findViewById(R.id.h5_expert_enter_wb);
        mPtrFrameLayout = view.findViewById(R.id.h5_expert_enter_pfl);
        vs = view.findViewById(R.id.vs_search);
        tv_back = view.findViewById(R.id.tv_back);
        search_tv = view.findViewById(R.id.search_tv);
        tv_search = view.findViewById(R.id.tv_search);
        // Registers the web view so that a long press calls onCreateContextMenu.
        registerForContextMenu(mWebView);

        // Runs after every view field is bound, which init relies on.
        initH5();
    }

    /**
     * Builds the refresh header in the theme colour and registers this fragment as the handler;
     * horizontal moves are ignored, so sideways swipes in the page do not start a refresh.
     */
    private void initHead() {
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(new int[]{ContextCompat.getColor(requireActivity(), R.color.platform_main_theme)});
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) getResources().getDimension(R.dimen.platform_default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.setPtrHandler(this);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.disableWhenHorizontalMove(true);
    }

    /**
     * Set once the start URL has been loaded, so later resumes skip the load.
     */
    public boolean dataInitialized = false;

    /**
     * Loads the start URL on the first call only, and returns early while the params are missing.
     * The progress dialog is closed only when the host is a BaseActivity, since a failed cast is
     * caught and ignored. When the web view exists, it then resumes the web view if the params ask
     * for it and fires viewWillAppear.
     */
    public void loadUrl() {
        if (!dataInitialized) {
            if (h5Params == null) return;
            loadUrl(h5Params.getUrl());
            dataInitialized = true;
        }
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).dismissProgressDialog();
            }
        } catch (Exception e) {
        }
        if (mWebView != null) {
            if (h5Params.isNeedOnResume()) mWebView.onResume();
            viewWillAppear();
        }
    }

    public void viewWillAppear() {
        // Posted so the script runs on the UI thread; it dispatches a viewWillAppear event on
        // document for page listeners, and the result is ignored.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript("var sendEvent = new Event('viewWillAppear'); document.dispatchEvent(sendEvent)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    public void showFakeBackView() {
        viewFakeBack.setVisibility(View.VISIBLE);
    }

    public void hasShowDownRefresh(boolean hasShowDownRefresh) {
        // Posted to the frame's queue, so callers off the UI thread can use it.
        mPtrFrameLayout.post(() -> mPtrFrameLayout.setEnabled(hasShowDownRefresh));
    }

    /**
     * bg is any string that Color.parseColor accepts, and alpha is a decimal from 0 to 255 applied
     * to the new background; for example, #FF0000 with 128 gives half-transparent red. A bad
     * colour changes nothing, a bad alpha leaves the new colour's alpha as parsed, and both errors
     * are swallowed.
     */
    public void setBg(String bg, String alpha) {
        try {
            int color = Color.parseColor(bg);
            mPtrFrameLayout.setBackgroundColor(color);
            int alpha_int = Integer.parseInt(alpha);
            mPtrFrameLayout.getBackground().setAlpha(alpha_int);
        } catch (Exception e) {

        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    public void hideTitle() {
        mTitleBar.setVisibility(View.GONE);
    }

    public WebView getWebView() {
        return this.mWebView;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Matches the item added by onCreateContextMenu. Glide fetches the image URL from the hit
        // test on an io thread, since submit().get() blocks, and the bitmap is saved on the main
        // thread. A failed fetch yields null, which RxJava 2 turns into an error, so the error
        // handler prints it and nothing is saved. Every item is reported as handled.
        if (item.getTitle().equals("保存图片")) {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            Observable.fromCallable(() -> {
                        Bitmap bitmap = null;
                        try {
                            bitmap = Glide.with(requireActivity()).asBitmap().load(result.getExtra()).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return bitmap;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            bitmap -> {
                                ImageSaveUtils.saveBitmap(requireActivity(), bitmap);
                            },
                            throwable -> throwable.printStackTrace()
                    );
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        WebView.HitTestResult result = mWebView.getHitTestResult();
        // Offers the save item only for plain images and linked images.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add("保存图片");
        }
    }

    /**
     * Builds commentUrl from the id in the params, then sets the preview button on the UI thread;
     * the button opens that URL in a new NewH5Activity.
     */
    public void showPreviewAction(H5Data.Body.CommentParams params) {
        LogUtil.debug("showPreviewAction");
        commentUrl = String.format(COMMENT_URL, params.getUrl());
        LogUtil.debug("showPreviewAction====" + commentUrl);
        requireActivity().runOnUiThread(() -> showPreviewAction());
    }

    /**
     * Does nothing without share data. Otherwise it replaces the share fields with the bridge's
     * values, keeps the params for setShareBtn, and rebuilds the share button on the UI thread.
     */
    public void showShareMenu(H5Data.Body.CommentParams params) {
        LogUtil.debug("showShareMenu");
        if (params.getShare() != null) {
            shareUrl = TextUtils.isEmpty(params.getShare().getShare_url()) ? params.getShare().getUrl() : params.getShare().getShare_url();
            if (h5Params.getShareData() != null) {
                shareDesc = h5Params.getShareData().getDesc();
            }
            shareTitle = params.getShare().getTitle();
            shareDesc = params.getShare().getDesc();
            purl = params.getShare().getUrl();
            cover = params.getShare().getCover();
            paramsForCommentList = params;
            LogUtil.debug("title: " + shareTitle + " url: " + shareUrl + " desc: " + shareDesc + " cover: " + cover);
            requireActivity().runOnUiThread(() -> setShareBtn());
        }
    }

    private void showPreviewAction() {
        mTitleBar.setRightIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.preview));
        mTitleBar.setmRightText("评价预览");
        mTitleBar.setOnRightTextClick((view, isLeft) -> NewH5Activity.start(getActivity(), new H5Params(commentUrl)));
    }

    public void setHeadFile(File headFile) {
        this.headFile = headFile;
    }

    public File getHeadFile() {
        return headFile;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    public Uri getImgUri() {
        return imgUri;
    }

}

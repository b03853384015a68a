/*
 * Shows a web page in a pull-to-refresh WebView with the same setup as the other H5 screens, and
 * lets page script open further pages. When the page asks to open a URL on the same host as the
 * page it was loaded from, the uid, access token, a millisecond timestamp and an MD5 signature are
 * appended to it before it opens in H5FreeDetailActivity. Other hosts get the URL unchanged. The
 * signature is built by getChatSignature from the same timestamp placed in the query.
 */
package com.jalvitra.welreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.StringUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.ProgressWebView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_h5)
public class H5FreeFellJLActivity extends BaseActivity implements PtrHandler {

    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;

    @ViewById
    ProgressWebView wv_content;

    @ViewById
    TitleBar tb_title;

    @Extra
    String url;

    @Extra
    String title;

    @Extra
    boolean showUrlTitle = false;

    @AfterViews
    void init() {
        // The extra title is used only when showUrlTitle is false; otherwise the page's document
        // title replaces it once loading finishes.
        if (title != null && !showUrlTitle)
            tb_title.setTitle(title);

        WebSettings setting = wv_content.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Exposes sendDataToOC to page script as window.javascriptHandler; this needs JavaScript
        // to be enabled, as it is above.
        wv_content.addJavascriptInterface(new javascriptHandler(), "javascriptHandler");
        // The title tracking and the inline error page exist only when showUrlTitle is set.
        if (showUrlTitle) {
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    tb_title.setTitle(wv_content.getTitle());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ToastUtil.toastShort(H5FreeFellJLActivity.this, "网络不给力");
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
                            "<ml>", "text/html", "utf-8", null);
                }
            });
        }
        wv_content.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Only http:// and https:// downloads are handed to an external viewer
                if (url==null||!(url.startsWith("http://")||url.startsWith("https://"))){
                    return;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        // A null url leaves the view blank but still installs the refresh header.
        if (url != null) wv_content.loadUrl(url);
        initHead();
        LogUtil.D(url);
    }


    /**
     * The header and frame are linked both ways, and this activity becomes the PtrHandler that
     * gates and performs the refresh.
     */
    private void initHead() {
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int defH = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, defH, 0, defH);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when wv_content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The spinner closes after 1800 ms and only then is the page reloaded, without waiting for
        // the load.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
                wv_content.reload();
            }
        }, 1800);
    }

    //回调事件   开始
    private class javascriptHandler {// 供网页js调用

        @JavascriptInterface
        public void sendDataToOC(String json) {
            // Runs on the JavaScript bridge thread. Only the "http" action has any effect here,
            // and a null json or a missing url or cmd field throws.
            Log.i("js", json.toString());
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ResponseStruct.JsData>() {
            }.getType();
            ResponseStruct.JsData jsData = gson.fromJson(json, type);
            if (jsData.url.equals("http")) {
                String target = jsData.cmd.url;
                // Credentials go only to URLs whose host matches the page's own, ignoring case; a
                // relative target with no host never matches.
                if (isSameHost(url, target)) {
                    // The one timestamp is used both in the query and in the signature, so a
                    // receiver can recompute the signature from the query values.
                    String ts = System.currentTimeMillis() + "";
                    String sign = getChatSignature(ts);
                    String credentials = "uid=" + LoginHelper.getInstance().getUid() + "&accessToken=" + LoginHelper.getInstance().getAccessToken() + "&ts=" + ts + "&sign=" + sign;
                    // The string is appended with no separator, so the target must already end in
                    // "?" or "&" for the query to come out well-formed.
                    target = target + credentials;
                }
                H5FreeDetailActivity_.intent(H5FreeFellJLActivity.this).showUrlTitle(true).url(target).start();
            } else if (jsData.url.equals("ydl_app")) {
            }
        }
    }
    //回调事件   结束

    static boolean isSameHost(String page, String target) {
        // Either side missing means no match, so no credentials are appended.
        if (page == null || target == null) {
            return false;
        }
        String host = Uri.parse(page).getHost();
        // A null page host returns false, and a null target host fails equalsIgnoreCase, so URLs
        // without hosts never match each other.
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * Hashes uid, ts and accessToken in that order, plus a fixed suffix, with StringUtil.md5. This
     * order differs from the query's order, and whatever checks the signature must use the same
     * one.
     */
    String getChatSignature(String ts) {
        StringBuilder builder = new StringBuilder();
        builder.append("uid=" + LoginHelper.getInstance().getUid());
        builder.append("&ts=" + ts);
        builder.append("&accessToken=" + LoginHelper.getInstance().getAccessToken());
        builder.append("APP_SIGN_SECRET_PLACEHOLDER");
        return StringUtil.md5(builder.toString());
    }

    @Override
    protected void onResume() {
        // The paired analytics calls mark this screen's visible period.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

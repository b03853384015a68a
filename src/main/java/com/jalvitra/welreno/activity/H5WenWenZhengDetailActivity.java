/*
 * Shows a web page without pull-to-refresh and lets its script hand off to the payment screen.
 * init applies the same WebView setup as the other web screens: a fixed or page-driven title, the
 * JavaScript bridge, an inline error page and external handling of downloads. The bridge's
 * sendDataToOC adds one exit path: a "ydl_app" message starts PayActivity with fields taken from
 * the message, then closes this screen.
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_no_scllor)
public class H5WenWenZhengDetailActivity extends BaseActivity {
    @ViewById
    TitleBar tb_title;
    @Extra
    String title;
    @Extra
    String url;
    @ViewById
    ProgressWebView wv_content;
    @Extra
    boolean showUrlTitle=false;
    /**
     * Runs after views and extras are injected, so tb_title, wv_content and url are set by the
     * time it runs.
     */
    @AfterViews
    void init(){
        if (title!= null&&!showUrlTitle)
            tb_title.setTitle(title);
        WebSettings setting=wv_content.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv_content.addJavascriptInterface(new javascriptHandler(),"javascriptHandler");
        // Without showUrlTitle no WebViewClient is installed, so the title stays fixed and no
        // error page replaces a failed load.
        if (showUrlTitle){
            wv_content.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    tb_title.setTitle(wv_content.getTitle());
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ToastUtil.toastShort( H5WenWenZhengDetailActivity.this,"网络不给力");
                    // The failed page is replaced by a static message loaded from a string, with
                    // no base URL.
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
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // A null URL or any scheme other than http and https is ignored; the rest open in
                // another app through ACTION_VIEW.
                if(url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    H5WenWenZhengDetailActivity.this.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        // With no url extra the view stays empty; only the log line below still runs.
        if (url!=null)
            wv_content.loadUrl(url);
        LogUtil.D(url);
    }
    private class javascriptHandler{
        @JavascriptInterface
        public void sendDataToOC(String json) {
            Log.i("js",json.toString());
            Gson gson = new Gson();
            ResponseStruct.JsData item = gson.fromJson(json, new TypeToken<ResponseStruct.JsData>(){}.getType());
            // The first test adds nothing, since "ydl_app" already differs from "http"; only a
            // "ydl_app" message opens payment, and every other value is ignored.
            if (!item.url.equals("http") && item.url.equals("ydl_app")){
                PayActivity_.intent(H5WenWenZhengDetailActivity.this)
                        .type(item.cmd.title)
                        .payId(item.cmd.payId)
                        .needPay(item.cmd.money)
                        .successPage(item.cmd.succ)
                        .start();
                // This screen finishes as soon as payment starts, so backing out of payment
                // returns to the screen that opened this one.
                finish();
            }
        }
    }

    // md5 of uid, ts and accessToken followed by the shared signing salt
    String getChatSignature(String ts){
        // For uid 42 and ts "1700" the hashed text is "uid=42&ts=1700&accessToken=" plus the token
        // and then the salt.
        String a="uid="+LoginHelper.getInstance().getUid();
        String b="&ts="+ts;
        String c="&accessToken="+LoginHelper.getInstance().getAccessToken();
        return StringUtil.md5(a+b+c+"YOUR_CHAT_SIGN_SALT");
    }
    @Override
    protected void onResume() {
        // Analytics session call, paired with the one in onPause.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

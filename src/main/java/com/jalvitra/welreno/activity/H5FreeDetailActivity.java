/*
 * Shows a web page in a JavaScript-enabled WebView with pull-to-refresh, and lets the page's
 * script open further pages in H5FreeFellActivity. The url, title and showUrlTitle extras arrive
 * with the intent. init runs once the views are bound: it configures the WebView, loads url, then
 * attaches the refresh header through initHead. The page calls sendDataToOC on the exposed
 * javascriptHandler object, which may append the user's uid, access token and a getChatSignature
 * hash before passing the target url and share details on. Analytics sessions are opened in
 * onResume and closed in onPause.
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

@EActivity(R.layout.activity_h5_free_detail)
public class H5FreeDetailActivity extends BaseActivity implements PtrHandler {
    @ViewById
    ProgressWebView wv_content;
    @ViewById
    TitleBar tb_title;
    @Extra
    String url;
    @Extra
    String title;
    /**
     * When true, the page's own title replaces the title extra, and load errors show an inline
     * error page.
     */
    @Extra
    boolean showUrlTitle = false;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;

    @AfterViews
    void init() {

        // With showUrlTitle set, the title extra is skipped because onPageFinished overwrites the
        // bar anyway.
        if (title != null && !showUrlTitle) {
            tb_title.setTitle(title);
        }
        final WebSettings setting = wv_content.getSettings();
        //设置声明html支持JS
        setting.setJavaScriptEnabled(true);
        //设置编码格式
        setting.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Registered before loadUrl so scripts in the first page can already reach sendDataToOC
        // under the name javascriptHandler.
        wv_content.addJavascriptInterface(new javascriptHandler(), "javascriptHandler");
        // Without showUrlTitle no WebViewClient is set, so neither the title update nor the error
        // page applies.
        if (showUrlTitle) {
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    tb_title.setTitle(wv_content.getTitle());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ToastUtil.toastShort(H5FreeDetailActivity.this, "网络不给力");
                    // Replacing the content after an error keeps the failed page from showing; the
                    // base url is null, so the inline page has no origin to resolve against.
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
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https downloads are handed to an outside app through ACTION_VIEW;
                // any other scheme, or a null url, is dropped without notice.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        if (url != null)
            wv_content.loadUrl(url);
        initHead();
        LogUtil.D(url);
    }

    private void initHead() {
        // header
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // getDimension returns pixels as a float; the cast truncates, e.g. 12.75 becomes 12, and
        // that value pads both top and bottom.
        final int default_dis = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, default_dis, 0, default_dis);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // The header is both the view shown and a UI handler, so it receives the pull progress
        // that drives its animation.
        store_house_ptr_frame.addPtrUIHandler(header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the WebView rather than the content argument, so a pull starts a refresh only
        // when the page is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The header stays visible for 1800 ms and is closed before reload runs, so the indicator
        // does not track how long the reload itself takes.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
                wv_content.reload();
            }
        }, 1800);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Joins "uid=U&ts=T&accessToken=A", appends a fixed key and returns the MD5 from StringUtil;
     * with uid 7 and ts 123 the hashed text starts "uid=7&ts=123&accessToken=". This field order
     * differs from the query string in sendDataToOC, so it must be kept exactly as here.
     */
    String getChatSignature(String ts) {
        String temp = "";
        temp += "uid=" + LoginHelper.getInstance().getUid();
        temp += "&ts=" + ts;
        temp += "&accessToken=" + LoginHelper.getInstance().getAccessToken();
        temp += "YOUR_SIGN_SECRET";
        return StringUtil.md5(temp);
    }

    private class javascriptHandler {

        @JavascriptInterface
        public void sendDataToOC(String params) {

            Log.i("js", params.toString());
            Gson gson = new Gson();
            ResponseStruct.JsData jsData = gson.fromJson(params, new TypeToken<ResponseStruct.JsData>() {
            }.getType());
            // jsData.url is dereferenced directly, so a message without it throws here.
            if (jsData.url.equals("http")) {
                String target = jsData.cmd.url;
                // The user's credentials go only to the host of this page.
                if (H5FreeFellJLActivity.isSameHost(url, target)) {
                    String ts = System.currentTimeMillis() + "";
                    // ts is the current time in milliseconds and is the same value that is signed,
                    // so the receiver can recompute sign from these fields.
                    String credentials = "uid=" + LoginHelper.getInstance().getUid() + "&accessToken=" + LoginHelper.getInstance().getAccessToken() + "&ts=" + ts + "&sign=" + getChatSignature(ts);
                    // The credential string is concatenated with no separator added, so the target
                    // must already end where a query parameter can start.
                    target = target + credentials;
                }
                // The share fields from cmd.params travel as extras for the next screen's share
                // button; showUrlTitle makes that screen take its title from the page.
                H5FreeFellActivity_.intent(H5FreeDetailActivity.this)
                        .url(target)
                        .share_title(jsData.cmd.params.title)
                        .share_context(jsData.cmd.params.desc)
                        .share_head(jsData.cmd.params.cover)
                        .share_url(jsData.cmd.params.url)
                        .showUrlTitle(true).start();
            } else if (jsData.url.equals("ydl_app")) {

            }

        }
    }
}

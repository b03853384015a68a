/*
 * Shows a web page in a pull-to-refresh WebView and reacts to JSON messages that its JavaScript
 * sends to the javascriptHandler bridge. init configures the WebView and loads url, and initHead
 * wires the refresh header to this activity's PtrHandler methods. An "http" message opens
 * H5ShowActivity on an order URL, and a "ydl_app" message starts PayActivity with the payment
 * fields from the message and closes this screen.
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
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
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

@EActivity(R.layout.activity_h5_handle)
public class H5HandleActivity extends BaseActivity implements PtrHandler {

    @ViewById
    TitleBar tb_title;
    @Extra
    String title;
    @Extra
    String url;
    /**
     * If set, the page's title replaces the title extra and the error-page client is installed;
     * otherwise neither happens.
     */
    @Extra
    boolean showUrlTitle = false;
    @ViewById
    ProgressWebView wv_content;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;

    @AfterViews
    void init() {
        if (null != title && !showUrlTitle) {
            tb_title.setTitle(title);
        }
        WebSettings settings = wv_content.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条在WebView内侧显示
        // The bridge object is reachable from page scripts under this name; its method is called
        // off the UI thread.
        wv_content.addJavascriptInterface(new javascriptHandler(), "javascriptHandler");

        if (showUrlTitle) {
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs after every finished load, so the bar follows redirects and the inline
                    // error page as well.
                    tb_title.setTitle(wv_content.getTitle());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ToastUtil.toastShort(H5HandleActivity.this,"网络不给力");
                    String errorHtml = "" +
                            "<!doctype html>\n"+
                            "<html>\n"+
                            "<head>\n"+
                            "<meta charset=\"utf-8\">\n"+
                            "<title>加载错误</title>\n"+
                            "</head>\n"+
                            "\n"+
                            "<body>\n"+
                            "\t<p>网页加载失败</p>\n"+
                            "</body>\n"+
                            "<ml>";
                    // With a null base URL the inline error document is shown in place of the
                    // failed page.
                    wv_content.loadDataWithBaseURL(null,errorHtml,"text/html","utf-8",null);
                }
            });
        }


        wv_content.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads with any scheme other than http or https, or a null URL, are ignored;
                // the rest go to whatever app handles ACTION_VIEW.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }
        });
        if (null != url) {
            // Without a url extra nothing is loaded, though the header is still built.
            wv_content.loadUrl(url);
        }
        initHead();
        LogUtil.D(url);
    }


    private void initHead() {
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int defaultDimen = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, defaultDimen, 0, defaultDimen);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        // The header is registered both as the view and as a UI handler so it animates with pull
        // events, while this activity decides when a refresh may start.
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses wv_content instead of the content argument, so refresh is only allowed once the
        // page is scrolled fully to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Waits 1800 ms, hides the indicator, then reloads; the reload does not keep the spinner
        // visible.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
                wv_content.reload();
            }
        }, 1800);
    }

    private class javascriptHandler {
        @JavascriptInterface
        public void sendDataToOC(String jsData) {
            Log.i("js", jsData.toString());
            Gson gson = new Gson();
            // The message is parsed into JsData and routed on its url field; values other than
            // "http" and "ydl_app" do nothing.
            ResponseStruct.JsData jsModel = gson.fromJson(jsData, new TypeToken<ResponseStruct.JsData>() {
            }.getType());
            if (jsModel.url.equals("http")) {
                H5ShowActivity_.intent(H5HandleActivity.this).url(jsModel.cmd.url + jsModel.cmd.params.orderid).showUrlTitle(true).start();
            } else if (jsModel.url.equals("ydl_app")){
                // Maps message fields to the pay screen: title as type, money as the amount due
                // and succ as the page to show on success.
                PayActivity_.intent(H5HandleActivity.this).type(jsModel.cmd.title).payId(jsModel.cmd.payId).needPay(jsModel.cmd.money).successPage(jsModel.cmd.succ).start();
                // Finishing here means leaving the pay screen does not return to this page.
                finish();
            }
        }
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
}

/*
 * Shows a web page with pull-to-refresh that reloads each time the user comes back to it, and
 * routes messages from its script either to a signed web page or to payment. init sets up the
 * WebView, then initHead attaches the refresh header with this activity as its PtrHandler. For an
 * "http" message the bridge builds a query of uid, accessToken, ts and an md5 sign from
 * getChatSignature, and appends it only when the target shares a host with the current url. Any
 * other message opens PayActivity and finishes this screen. isFirstIn stops the first onResume
 * from reloading the page init just loaded.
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
public class H5YuYueDetailActivity extends BaseActivity implements PtrHandler {
    @ViewById
    TitleBar tb_title;
    @Extra
    String title;
    @Extra
    String url;
    @ViewById
    ProgressWebView wv_content;
    /**
     * When true, the title follows the loaded page, and load errors show an inline error page.
     */
    @Extra
    boolean showUrlTitle=false;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;
    @AfterViews
    void init(){
        // A given title is used only when the page title is not meant to replace it.
        if (title!= null&&!showUrlTitle)
            tb_title.setTitle(title);
        WebSettings setting=wv_content.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page script calls sendDataToOC through the global name javascriptHandler, which requires
        // the JavaScript setting above.
        wv_content.addJavascriptInterface(new javascriptHandler(),"javascriptHandler");
        if (showUrlTitle){
            wv_content.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs after every page load, including reloads from pull-to-refresh and
                    // onResume.
                    tb_title.setTitle(wv_content.getTitle());
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ToastUtil.toastShort( H5YuYueDetailActivity.this,"网络不给力");
                    // The failed page is swapped for a static message with no base URL.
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
                // Only http and https links are passed to another app; a null URL or any other
                // scheme is dropped.
                if(url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    H5YuYueDetailActivity.this.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        if (url!=null)
            wv_content.loadUrl(url);
        initHead();
        LogUtil.D(url);
    }

    /**
     * Builds the material header with the app colors and equal vertical padding, and registers it
     * both as header view and UI handler so it follows the pull gesture.
     */
    private void initHead(){
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding =(int)getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses wv_content instead of the content argument, so a pull is allowed only when the web
        // view is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Waits a fixed 1800 ms, closes the spinner, then reloads; the spinner does not wait for
        // the reload.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
                wv_content.reload();
            }
        }, 1800);
    }
    private class javascriptHandler{
        @JavascriptInterface
        public void sendDataToOC(String json) {
            Log.i("js",json.toString());
            Gson gson = new Gson();
            ResponseStruct.JsData item = gson.fromJson(json, new TypeToken<ResponseStruct.JsData>(){}.getType());
            if (item.url.equals("http")){
                // The same ts string is sent in the query and hashed in the sign, so both sides
                // see one timestamp in milliseconds.
                String ts = ""+System.currentTimeMillis();
                String a="uid="+LoginHelper.getInstance().getUid();
                String b="&accessToken="+LoginHelper.getInstance().getAccessToken();
                String c="&ts="+ts;
                // For uid 42, token T and ts 1700 this yields "uid=42&accessToken=T&ts=1700&sign="
                // plus the hash. The query order differs from the hashed text, which puts ts
                // before accessToken.
                String signature = a+b+c+"&sign="+getChatSignature(ts);
                // The query is added only when isSameHost says the target matches this page's url,
                // and it is joined straight onto cmd.url with no separator inserted.
                String target = H5FreeFellJLActivity.isSameHost(url, item.cmd.url) ? item.cmd.url+signature : item.cmd.url;
                H5HandleActivity_.intent(H5YuYueDetailActivity.this).
                        showUrlTitle(true).
                        url(target)
                        .start();

            }
            else{
                Log.d("haha",item.url);

                // Copies the payment fields from the message's cmd object straight into
                // PayActivity's extras.
                PayActivity_.intent(H5YuYueDetailActivity.this)
                        .type(item.cmd.title)
                        .payId(item.cmd.payId)
                        .needPay(item.cmd.money)
                        .successPage(item.cmd.succ)
                        .start();
                // Finishing here means the reload in onResume never runs after a payment hand-off.
                finish();
            }
        }
    }

    // md5 of uid, ts and accessToken followed by the shared signing salt
    String getChatSignature(String ts){
        // For uid 42 and ts "1700" the hashed text is "uid=42&ts=1700&accessToken=" followed by
        // the token and then the salt.
        String a="uid="+LoginHelper.getInstance().getUid();
        String b="&ts="+ts;
        String c="&accessToken="+LoginHelper.getInstance().getAccessToken();
        return StringUtil.md5(a+b+c+"YOUR_CHAT_SIGN_SALT");
    }
    /**
     * Starts true so the first onResume, which follows the load in init, skips the reload.
     */
    boolean isFirstIn=true;
    @Override
    protected void onResume() {
        super.onResume();
        // Every later resume, such as returning from H5HandleActivity, reloads the page so it
        // shows current data.
        if (!isFirstIn){
            wv_content.reload();
        }else {
            isFirstIn=false;
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

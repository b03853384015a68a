/*
 * Shows a web page in a WebView that sits inside a pull-to-refresh frame. After the views are
 * injected, init sets up the title, JavaScript, a JS bridge, an optional title/error client and a
 * download handler, loads the url extra, and then builds the refresh header. Pulling down reloads
 * the page after a fixed delay. Page scripts call javascriptHandler.sendDataToOC with JSON, which
 * can open H5YuYueDetailActivity_ with an order URL built from that JSON.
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

@EActivity(R.layout.activity_h5)
public class H5YuyueActivity extends BaseActivity implements PtrHandler {

    @ViewById(R.id.store_house_ptr_frame) PtrFrameLayout store_house_ptr_frame;

    @Extra String title;
    @Extra String url;
    /**
     * When true, the page's own title replaces the title extra, and a WebViewClient is installed
     * that sets the title after each load and handles load errors.
     */
    @Extra boolean showUrlTitle = false;

    @ViewById TitleBar tb_title;
    @ViewById ProgressWebView wv_content;

    @AfterViews
    void init(){

        // A null title leaves the title bar untouched, and the title extra is ignored whenever the
        // page title is used instead.
        if (title != null && !showUrlTitle){
            tb_title.setTitle(title);
        }

        WebSettings setting = wv_content.getSettings();

        setting.setJavaScriptEnabled(true);

        // Pages that don't declare a charset are decoded as GBK.
        setting.setDefaultTextEncodingName("GBK");

        wv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //将第三个参数中的类的某方法 转为 javascript中的 一个对象
        //也就是说 对象名为：A，而这个对象中有参数为（String，String）的m1()方法。在js中调用时应A.m1("1","2")
        // 在javascript中调用  javascriptHandler.sendDataToOC()  时就走的java端的  sendDataToOC(String message1)
        wv_content.addJavascriptInterface(new javascriptHandler(), "javascriptHandler");

        // Without showUrlTitle no client is set, so page finishes and load errors get the
        // WebView's default handling.
        if (showUrlTitle){
            wv_content.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view , String url) {
                    tb_title.setTitle(wv_content.getTitle());
                }

                @Override
                public void onReceivedError(WebView view , int errorCode , String description ,
                                            String failingUrl) {
                    super.onReceivedError(view , errorCode , description , failingUrl);
                    ToastUtil.toastShort(H5YuyueActivity.this,"网络不给力");
                    // Replaces the failed page with an inline error page that has no base URL,
                    // after the toast has been shown.
                    wv_content.loadDataWithBaseURL(null ,
                            "<!doctype html>\n" + "<html>\n" + "<head>\n"
                                    + "<meta charset=\"utf-8\">\n" + "<title>加载错误</title>\n"
                                    + "</head>\n" + "\n" + "<body>\n" + "\t<p>网页加载失败</p>\n"
                                    + "</body>\n" + "<ml>" , "text/html" , "utf-8" , null);
                }

            });
        }

        wv_content.setDownloadListener(new DownloadListener(){

            @Override
            public void onDownloadStart(final String url , String userAgent ,
                                        String contentDisposition , String mimetype ,
                                        long contentLength) {
                // Only http or https download URLs are passed on as an ACTION_VIEW intent; null or
                // other schemes are dropped silently.
                if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))){
                    return;
                }
                H5YuyueActivity.this.startActivity(
                        new Intent(Intent.ACTION_VIEW ,
                                Uri.parse(url)));
            }
        });

        // With no url extra nothing is loaded and the WebView stays blank.
        if (url != null){
            wv_content.loadUrl(url);
        }

        initHead();

        LogUtil.D(url);
    }

    private void initHead() {
        // header
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(
                new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0 , padding , 0 , padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        // ptr
        store_house_ptr_frame.setHeaderView(header);
        // Registers this activity as handler, so the frame calls checkCanDoRefresh and
        // onRefreshBegin.
        store_house_ptr_frame.setPtrHandler(this);
        // The header also listens to pull state so it can animate while the user drags.
        store_house_ptr_frame.addPtrUIHandler(header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame ,
                                     View content ,
                                     View header) {
        // Checks wv_content rather than the content argument, so a pull starts a refresh only when
        // the web page is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame , wv_content , header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // After 1800 ms the header is hidden first and then the page reloads, so the indicator
        // does not wait for the reload to finish.
        frame.postDelayed(new Runnable(){
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
                wv_content.reload();
            }
        } , 1800);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics session covers only the time in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 供页面js调用的接口对象
    private class javascriptHandler {

        /**
         * Runs on a WebView binder thread, not the UI thread, when page script calls
         * javascriptHandler.sendDataToOC(json).
         */
        @JavascriptInterface
        public void sendDataToOC(String json) {

            Log.i("js" , json.toString());
            Gson gson = new Gson();
            ResponseStruct.JsData data = gson.fromJson(json ,
                    new TypeToken<ResponseStruct.JsData>(){}.getType());

            // For url "http" only "orderid=" plus the id is appended, so cmd.url must already end
            // with its separator, e.g. cmd.url "X?" and orderid 42 give "X?orderid=42".
            if (data.url.equals("http")){
                H5YuYueDetailActivity_.intent(H5YuyueActivity.this).showUrlTitle(true)
                        .url(data.cmd.url + "orderid=" + data.cmd.params.orderid).start();
            }else if (data.url.equals("ydl_app")){
            }

        }

    }

}

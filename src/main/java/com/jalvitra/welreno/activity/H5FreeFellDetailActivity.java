/*
 * Shows a web page in a pull-to-refresh WebView and lets the page's script ask the app to open
 * another page, open the login screen, or start a paid phone connection. The launching intent
 * supplies the page URL, the title and the share fields, and init loads the page once the views
 * are bound. The phone path goes from sendDataToOC to call, then through RequestManager, and
 * onResponse picks what to show from the response code. On success it shows a call dialog built
 * from share_head and phone. On too low a balance, ADialog offers a top-up.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment_;
import com.jalvitra.welreno.fragment.PhoneCallDialogFragment;
import com.jalvitra.welreno.fragment.PhoneCallDialogFragment_;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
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

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_h5)
public class H5FreeFellDetailActivity extends BaseActivity implements PtrHandler {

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

    @Extra
    String share_title;

    @Extra
    String share_context;

    @Extra
    String share_head;

    @Extra
    String phone;

    /**
     * Built once per activity instance and reused: call shows it before each request and
     * onResponse dismisses it.
     */
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();

    @AfterViews
    void init() {
        // The extra title is used only when showUrlTitle is false; otherwise the page's own
        // document title is set in onPageFinished.
        if (title != null && !showUrlTitle)
            tb_title.setTitle(title);

        WebSettings setting = wv_content.getSettings();
        setting.setJavaScriptEnabled(true);
        // GBK applies only to pages that declare no charset themselves.
        setting.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Page script reaches sendDataToOC as window.javascriptHandler.sendDataToOC(json); this
        // works only because JavaScript was enabled above.
        wv_content.addJavascriptInterface(new javascriptHandler(), "javascriptHandler");
        // Without showUrlTitle the WebView keeps its default client, so neither the title update
        // nor the inline error page below happens.
        if (showUrlTitle) {
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    tb_title.setTitle(wv_content.getTitle());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ToastUtil.toastShort(H5FreeFellDetailActivity.this, "网络不给力");
                    // Swaps the failed page for an inline error document with a null base URL, so
                    // a reload or pull-to-refresh reloads that error document rather than the
                    // failed address.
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
                // ACTION_VIEW lets whichever installed app handles the URL take the download.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        // With a null url the WebView stays blank, but the refresh header is still installed.
        if (url != null) wv_content.loadUrl(url);
        initHead();
        LogUtil.D(url);
    }


    /**
     * Wires the two-way link the refresh library needs: the header knows its frame, and the frame
     * uses the header both as its view and as a UI handler, while this activity, as PtrHandler,
     * decides when a pull may start and what it does.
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
        // Checks wv_content rather than the frame's content view, so a pull starts only when the
        // web page itself is scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // After 1800 ms the spinner is closed first and the page is then reloaded; the reload is
        // not awaited, so the header retracts before the new content arrives.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
                wv_content.reload();
            }
        }, 1800);
    }

    /**
     * Fills a OnekeyShare dialog from the share_* extras. The callback then tailors each platform:
     * SinaWeibo gets url and a tag appended to its text, and the others get a title suffix chosen
     * by url's prefix, so url must be non-null on that path.
     */
    private void share() {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(paramsToShare.getText() + url + " (@示例应用)");
                } else {
                    if (url.startsWith("http://h.app.example/listen/detail/") || url.startsWith("http://test.h.app.example/listen/detail/"))
                        paramsToShare.setTitle(paramsToShare.getTitle() + "——在线聆听你的故事");
                    else
                        paramsToShare.setTitle(paramsToShare.getTitle() + "——来自示例应用");
                }
            }
        });
        // title标题
        oks.setTitle(share_title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(share_context);
        //分享网络图片
        oks.setImageUrl(share_head);
        // 分享链接
        oks.setUrl(url);
        // comment是对这条分享的评论
        oks.setComment(share_title);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(this);

    }

    /**
     * The id comes from the page's cmd.id, and the uid comes from the logged-in user.
     */
    private void call(int id) {
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        Command.ConnectListen cmd = new Command.ConnectListen(id, LoginHelper.getInstance().getUid());
        // The anonymous subclass keeps BaseResponse<ConnectData> as a generic superclass, so the
        // full parameterised type survives erasure for the response parser.
        Type type = new BaseResponse<ResponseStruct.ConnectData>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // Dismissed before any branch, so the spinner closes whatever the result code.
                progressDialogFragment.dismiss();
                try {
                    // The cast happens before the code is checked. A missing data field or a wrong
                    // type throws, and the catch below then only logs it, so no toast or dialog
                    // appears.
                    ResponseStruct.ConnectData data = (ResponseStruct.ConnectData) resp.data;
                    if (resp.code == 0) {
                        // The dialog shares the avatar passed in share_head and the number from
                        // the phone extra with the server's call_id.
                        PhoneCallDialogFragment phoneCallDialogFragment = PhoneCallDialogFragment_.builder().head(share_head).phoneNum(phone).callId(data.call_id).build();
                        phoneCallDialogFragment.show(getSupportFragmentManager(), phoneCallDialogFragment.getClass().getName());
                    } else if (resp.code == 100007) {
                        // Code 100007 carries the minimum top-up amount in data.needRecharge.
                        ADialog(data.needRecharge);

                    } else if (resp.code == 100008) {
                        //跳转绑定手机号界面
                        InputPhoneActivity_.intent(H5FreeFellDetailActivity.this).smsAction("wxbind").start();
                        // The server's message is shown as a toast after the bind-phone screen has
                        // been launched.
                        ToastUtil.toastShort(H5FreeFellDetailActivity.this, resp.msg);
                    } else {
                        ToastUtil.toastShort(H5FreeFellDetailActivity.this, resp.msg);
                    }
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }

                return false;
            }
        });
    }


    /**
     * Replaced on every ADialog call, so it holds only the most recent confirmation dialog.
     */
    ConfirmDialogFragment confirmDialogFragment;

    /**
     * The amount goes into the dialog title and into the "money" extra as a string. For
     * needRecharge 30, the title asks for at least 30 and selection 1 starts RechargeActivity with
     * money "30"; any other selection does nothing here.
     */
    public void ADialog(final int needRecharge) {
        confirmDialogFragment = ConfirmDialogFragment_.builder().title("当前余额不足\n本次连接最少需要充值" + needRecharge + "元").leftString("放弃").rightString("充值").build();
        confirmDialogFragment.setListener(new ConfirmDialogFragment.SelectListener() {
            @Override
            public void select(int select) {
                if (select == 1) {
                    startActivity(new Intent(H5FreeFellDetailActivity.this, RechargeActivity.class).putExtra("money", needRecharge + ""));
                }
            }
        });
        // It is shown through getFragmentManager, while the call dialog above uses
        // getSupportFragmentManager.
        confirmDialogFragment.show(getFragmentManager(), confirmDialogFragment.getClass().getName());
    }

    //回调事件   开始
    private class javascriptHandler {// 供网页js调用

        /**
         * Called from the WebView's JavaScript bridge thread, not the UI thread. The JSON is
         * parsed into JsData, and its url field picks the action: "http", "ydl_tel" or "ydl_app".
         * Any other value is ignored, and a null json or a missing url or cmd field throws.
         */
        @JavascriptInterface
        public void sendDataToOC(String json) {
            Log.i("js", json.toString());
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ResponseStruct.JsData>() {
            }.getType();
            ResponseStruct.JsData jsData = gson.fromJson(json, type);
            if (jsData.url.equals("http")) {
                // Opens cmd.url in a new screen that takes its title from the page.
                H5FreeUpSuccessActivity_.intent(H5FreeFellDetailActivity.this).showUrlTitle(true).url(jsData.cmd.url).start();
            } else if (jsData.url.equals("ydl_tel")) {
                call(jsData.cmd.id);
            } else if (jsData.url.equals("ydl_app")) {
                // The login screen opens only when cmd.login is exactly "1".
                if (jsData.cmd.login.equals("1")) {
                    LoginActivity_.intent(H5FreeFellDetailActivity.this).start();
                }
            }
        }
    }
    //回调事件   结束


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics onResume/onPause calls are paired so each visible period of this screen
        // counts as one session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}

/*
 * Shows a web page with pull-to-refresh and a share button in the title bar, and lets the page's
 * script open further pages or the login screen. init runs once the views are bound: it sets the
 * title, hooks the share icon to share, configures and loads the WebView, then calls initHead to
 * attach the refresh header. The share_ extras, filled in by H5FreeDetailActivity, feed the share
 * panel built in share. Page script calls sendDataToOC on the exposed javascriptHandler, which for
 * same-host targets appends uid, access token, timestamp and a getChatSignature hash before
 * opening H5FreeFellDetailActivity. Analytics sessions follow onResume and onPause.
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
public class H5FreeFellActivity extends BaseActivity implements PtrHandler {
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
    /**
     * The share_ extras are read only in share; any that are absent reach the share panel as null.
     */
    @Extra
    String share_title;
    @Extra
    String share_context;
    @Extra
    String share_url;
    @Extra
    String share_head;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;

    @AfterViews
    void init() {
        // With showUrlTitle set, the title extra is skipped because onPageFinished overwrites the
        // bar anyway.
        if (title != null && !showUrlTitle) {
            tb_title.setTitle(title);
        }

        // The share icon sits on the right of the title bar; its click arrives through the
        // right-text listener, which calls share whatever the tag flag holds.
        tb_title.setRightIcon(getResources().getDrawable(R.drawable.share));
        tb_title.setOnRightTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View view, boolean tag) {
                share();
            }
        });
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
                    ToastUtil.toastShort(H5FreeFellActivity.this, "网络不给力");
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

    /**
     * Builds a ShareSDK one-key share panel from the share_ extras and shows it; the callback runs
     * for the platform the user picks, just before sending, so it changes only that platform's
     * fields.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                //判断分享的平台是否为sina那么将@信息添加到分享文字的后面
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    // For Sina Weibo the loaded page url, not share_url, is appended to the text
                    // with a mention; if getText returns null, string concatenation turns it into
                    // "null".
                    paramsToShare.setText(paramsToShare.getText() + url + " (@壹点灵)");
                } else {
                    // Every other platform keeps its text unchanged and gets a suffix on the title
                    // instead.
                    paramsToShare.setTitle(paramsToShare.getTitle() + "——来自壹点灵");
                }
            }
        });
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(share_title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(share_url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(share_context);
        // share_head, the cover image address the previous page supplied, becomes the share image.
        oks.setImageUrl(share_head);
        //微信平台专用
        oks.setUrl(share_url);
        // share_title also serves as the comment.
        oks.setComment(share_title);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(share_url);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent counts a session between each paired onResume and onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Joins "uid=U&ts=T&accessToken=A", appends a fixed key and returns the MD5 from StringUtil;
     * with uid 7 and ts 123 the hashed text starts "uid=7&ts=123&accessToken=". The field order
     * must match what the receiving server hashes, not the query string below.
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
                // Unlike H5FreeDetailActivity, no share fields are passed on, so the next screen
                // gets only the url and takes its title from the page.
                H5FreeFellDetailActivity_.intent(H5FreeFellActivity.this).showUrlTitle(true).url(target).start();
            } else if (jsData.url.equals("ydl_app")) {
                // A "ydl_app" command opens the login screen only when cmd.login is "1"; cmd.login
                // is dereferenced directly, so it must be present in such messages.
                if (jsData.cmd.login.equals("1")) {
                    LoginActivity_.intent(H5FreeFellActivity.this).start();
                }
            }
        }
    }
}

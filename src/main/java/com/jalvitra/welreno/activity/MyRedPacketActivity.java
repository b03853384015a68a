/*
 * Shows the user's coupon pages from the H5 host in a WebView, with every URL carrying uid, access
 * token, timestamp and an MD5 signature. No clicked link loads inside the WebView. A
 * coupon-history link and the title bar's right text each open H5ShowActivity instead.
 * Pull-to-refresh only plays its animation and closes after a delay.
 */
package com.jalvitra.welreno.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.util.StringUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.ProgressWebView;
import com.obtenia.ydlcommon.view.TitleBar;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_red_packet)
public class MyRedPacketActivity extends BaseActivity implements PtrHandler {

    @ViewById
    TitleBar tb_title;

    @ViewById
    ProgressWebView wv_content;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;

    @AfterViews
    void init() {

        initHead();
        // the same timestamp goes into the query and the signature
        final String time = "" + System.currentTimeMillis();
        // The suffix is built once and shared by all three URLs, so they carry the same ts and
        // sign.
        final String suffix = "?uid=" + LoginHelper.getInstance().getUid() + "&accessToken=" +
                LoginHelper.getInstance().getAccessToken() + "&ts=" + time + "&sign=" + getSignature(time);
        final String RedPacketHistoryUrl = Constant.API_HOST_H5 + "coupon/history" + suffix;
        final String RedPacketIntroUrl = Constant.API_HOST_H5 + "coupon/instruction" + suffix;
        String MyRedPacketurl = Constant.API_HOST_H5 + "coupon/my-coupon" + suffix;
        // Logs only the page address without its query, so the token and signature stay out of the
        // log.
        Log.d("red", Constant.API_HOST_H5 + "coupon/my-coupon");
        WebSettings mWebSettings = wv_content.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("GBK");
        wv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv_content.loadUrl(MyRedPacketurl);
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true for every URL keeps every link click out of this WebView: a
                // coupon/history link opens the prebuilt signed history URL in H5ShowActivity, and
                // any other link does nothing.
                if (url.startsWith(Constant.API_HOST_H5 + "coupon/history")) {
                    H5ShowActivity_.intent(MyRedPacketActivity.this).title("历史红包").url(RedPacketHistoryUrl).start();
                }
                return true;
            }
        });
        tb_title.setOnRightTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View v, boolean isActive) {
                H5ShowActivity_.intent(MyRedPacketActivity.this).title("红包说明").url(RedPacketIntroUrl).start();

            }
        });


    }

    /**
     * Joins uid, ts and accessToken in that fixed order, adds a constant suffix, and returns
     * StringUtil's MD5 of the result. For example, uid 7, ts 1000 and token abc hash
     * "uid=7&ts=1000&accessToken=abc" followed by the suffix.
     */
    String getSignature(String time) {
        StringBuilder sb = new StringBuilder();
        sb.append("uid=").append(LoginHelper.getInstance().getUid()).append("&ts=").append(time).append("&accessToken=").append(LoginHelper.getInstance().getAccessToken()).append("YOUR_SIGN_SALT");
        return StringUtil.md5(sb.toString());
    }

    private void initHead() {
        // Material-style header, coloured from ydl_colors and padded by default_dis_size above and
        // below.
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int dis = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, dis, 0, dis);
        // Header and frame are linked both ways: the header knows the frame, and the frame takes
        // the header as its header view and as a UI handler.
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the WebView is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Nothing is reloaded; the refresh indicator closes after 1800 ms.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
    }
}

/*
 * Home page header: a picture pager sized from the screen width, a card for today's FM item, and
 * entry rows that open other screens. The pager is resized once after the layout's views are
 * bound. setFM must run before the FM card can open a detail screen. Two of the rows open web
 * pages whose URLs carry a signed query string.
 */
package com.jalvitra.welreno.item;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengxuanzhang.lib.util.SizeUtil;
import com.chengxuanzhang.lib.util.StringUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.ArticleActivity_;
import com.jalvitra.welreno.activity.FMActivity_;
import com.jalvitra.welreno.activity.FMDetailActivity_;
import com.jalvitra.welreno.activity.H5Activity_;
import com.jalvitra.welreno.activity.LoginActivity_;
import com.jalvitra.welreno.activity.SaySomeThingActivity_;
import com.jalvitra.welreno.activity.WorryActivity_;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.SelectTabCallPhoneEvent;
import com.jalvitra.welreno.tool.LoginHelper;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ui_home_pager_head_view) public class HomePagerHeadView extends LinearLayout {
    public HomePagerHeadView(Context context) {
        super(context);
    }

    @Click({R.id.ll_all_worry, R.id.ll_marriage, R.id.ll_pressure, R.id.ll_grow_up, R.id.tv_more_fm,
        R.id.tv_more_article, R.id.sdv_fm, R.id.iv_play, R.id.ll_small,
        R.id.ll_advise, R.id.ll_phone_call, R.id.ll_tell_worry}) void click(View view) {
        // Computed once so the ts in the query and the ts inside the signature are the same value.
        String ts = System.currentTimeMillis() + "";
        // Built on every click, but only the ll_small and ll_advise rows append it to a URL, for
        // example "?uid=U&accessToken=T&ts=1700000000000&sign=<hash>".
        String s = "?uid="
            + LoginHelper.getInstance().getUid()
            + "&accessToken="
            + LoginHelper.getInstance().getAccessToken()
            + "&ts="
            + ts
            + "&sign="
            + getChatSignature(ts);
        switch (view.getId()) {
            case R.id.iv_play:
            case R.id.sdv_fm:
                // toDayHomePagerFM stays null until setFM is called, so tapping the card or play
                // icon before then does nothing.
                if (toDayHomePagerFM != null) FMDetailActivity_.intent(getContext())
                    .id(
                        toDayHomePagerFM.id)
                    .start();
                break;
            case R.id.ll_marriage:
                // Each category row passes its own fixed tag id (1, 2, 7, or 0 for the all-worries
                // row) to WorryActivity_.
                WorryActivity_.intent(getContext()).tagId(1).start();
                break;
            case R.id.ll_pressure:
                WorryActivity_.intent(getContext()).tagId(2).start();
                break;
            case R.id.ll_grow_up:
                WorryActivity_.intent(getContext()).tagId(7).start();
                break;
            case R.id.ll_all_worry:
                WorryActivity_.intent(getContext()).tagId(0).start();
                break;
            case R.id.ll_phone_call:
                // No screen is started here; the call-phone row only posts the event on the
                // default EventBus.
                EventBus.getDefault().post(new SelectTabCallPhoneEvent());
                break;
            case R.id.ll_tell_worry:
                // A user who is not logged in is sent to the login screen, and the break skips the
                // compose screen.
                if (!LoginHelper.getInstance().isLogin()){
                    LoginActivity_.intent(getContext()).start();
                    break;
                }else
                SaySomeThingActivity_.intent(getContext()).isFromHomepage(true).start();
                break;
            case R.id.ll_small:
                // Opens the list page with the signed query appended and sets a right-hand title.
                H5Activity_.intent(getContext()).showUrlTitle(true).url(Constant.WWW_LIST + s).righTitle(
                    "问诊记录").start();
                break;
            case R.id.ll_advise:
                H5Activity_.intent(getContext()).showUrlTitle(true).url(Constant.TUIJIAN + s).start();
                break;
            case R.id.tv_more_fm:
                FMActivity_.intent(getContext()).start();
                break;
            case R.id.tv_more_article:
                ArticleActivity_.intent(getContext()).start();
                break;
        }
    }

    /**
     * Signs in uid, ts, accessToken order, which differs from the order of the query parameters,
     * then appends a fixed key and returns StringUtil.md5 of the whole string.
     */
    String getChatSignature(String ts) {
        String uid = "uid=" + LoginHelper.getInstance().getUid();
        String ts_b = "&ts=" + ts;
        String accessToken = "&accessToken=" + LoginHelper.getInstance().getAccessToken();
        String signature = uid + ts_b + accessToken + "YOUR_H5_SIGN_KEY";
        return StringUtil.md5(signature);
    }

    @ViewById(R.id.vp_head_bar) public HeadViewPager vp_head_bar;
    @ViewById(R.id.sdv_fm) SimpleDraweeView sdv_fm;
    @ViewById(R.id.tv_title) TextView tv_title;
    ResponseStruct.HomePagerFM toDayHomePagerFM;
    @AfterViews void init() {
        int width = SizeUtil.getScreenWidth(getContext());
        // Keeps the pager at a 1.94 width-to-height ratio, for example 1080 px wide gives (int)
        // 556.7 = 556 px high.
        int height = (int) (width / 1.94);
        vp_head_bar.setLayoutParams(
            new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Passes the pull-to-refresh layout to the pager so the pager can handle the touch conflict
     * with it.
     */
    public void fixTouch(FixRequestDisallowTouchEventPtrFrameLayout fixcanpulltorefresh) {
        vp_head_bar.fixTouch(fixcanpulltorefresh);
    }

    /**
     * The argument must not be null; it is stored for the click handler and also fills the title
     * and cover image.
     */
    public void setFM(ResponseStruct.HomePagerFM toDayHomePagerFM) {
        this.toDayHomePagerFM = toDayHomePagerFM;
        tv_title.setText(toDayHomePagerFM.name);
        sdv_fm.setImageURI(Uri.parse(toDayHomePagerFM.image_url));
    }
}

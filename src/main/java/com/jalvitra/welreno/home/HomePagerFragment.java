/*
 * Builds and runs a home screen fragment: a list of topic items under a scrolling header view and
 * above a footer view, a search entry, an icon for the playing audio, and a service-phone button.
 * Each onResume refreshes the play icon and banner and may show a delayed privacy dialog and a
 * delayed coupon prompt. It then fills the page twice, first from cached JSON read off the main
 * thread and then from the network, with both paths ending in updateDataOnUi. Pull-to-refresh
 * repeats the network load. Most methods begin with a PatchProxy check: when isSupport reports
 * true, accessDispatch handles the call and the body is skipped.
 */
package com.jalvitra.welreno.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.CouponReceiveBean;
import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.functions.UserManager;
import com.jalvitra.welreno.home.adpater.TopicTrendAdapter;
import com.jalvitra.welreno.activity.MyRedPacketActivity_;
import com.jalvitra.welreno.router.AppIn;
import com.jalvitra.welreno.view.CouponDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.LogUtil;
import com.welreno.consultant.ExpertSearchActivity;
import com.welreno.consultant.data.ConsultantDataManager;
import com.welreno.fm.FMDetailActivity;
import com.welreno.user.widget.PrivacyDialog;
import com.welreno.ydlcommon.UserInfoCache;
import com.obtenia.ydlcommon.base.BaseFragment;
import com.welreno.ydlcommon.course.CoursePlayer;
import com.welreno.ydlcommon.data.CouponBean;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent;
import com.jalvitra.welreno.tool.MyPlayer;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.http.api.ApiRequestUtil;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;
import com.welreno.ydlcommon.utils.YDLAsyncUtils;
import com.welreno.ydlcommon.utils.YDLCacheUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Listens for pull-to-refresh and for clicks on its own views; it also subscribes to EventBus
 * between initDataAndEvent and onDestroyView to follow play-state changes.
 */
public class HomePagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    TextView home_tv;
    ImageView home_center;
    ImageView home_right_play;
    /**
     * Created in initDataAndEvent and added as the list header; its top offset drives the title
     * bar's transparency, and it receives every piece of home data except the topic list.
     */
    HomePagerHeadView headView;
    FootViewHomePager footView;
    private RelativeLayout mTopRl;

    /**
     * Static and therefore shared by all instances; every PatchProxy check in this class passes
     * it, along with a distinct integer per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SwipeRefreshLayout swipeRefreshLayout;
    MaterialHeader header;

    /**
     * Holds the header, the topic rows from topicTrendAdapter, and the footer, in that order.
     */
    ListView lv_article;
    private TopicTrendAdapter topicTrendAdapter;
    /**
     * Created lazily on the first resume that needs it, then reused so that repeated resumes do
     * not stack new dialogs.
     */
    private PrivacyDialog privacyDialog;

    @Override
    public int layoutResId() {
        return R.layout.fragment_home_pager;
    }

    /**
     * Reads home_right_play, so it depends on initDataAndEvent having already looked that view up.
     */
    @Override
    public void initDataAndEventLazy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 98, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 98, new Class[]{}, Void.TYPE);
            return;
        }

        // Copies the logged-in user's id, nickname and avatar into UserInfoCache; the id is turned
        // into a String by concatenating it with an empty string.
        if (AppIn.INSTANCE.isLogin()) {
            UserInfoCache.getInstance().saveYDLUser(AppIn.INSTANCE.getUserInfo().getUid()+"",
                    AppIn.INSTANCE.getUserInfo().getNick_name(),AppIn.INSTANCE.getUserInfo().getHead());
        }

        // Loads the music drawable as an animated GIF into the play icon, so the icon animates
        // whenever it is visible.
        GlideApp.with(getContext()).asGif().load(R.drawable.music).into(home_right_play);

    }

    /**
     * Finds the views, sets up refresh and scroll behaviour, and registers with EventBus. It ends
     * with init(), which attaches the header, footer and adapter.
     */
    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 99, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 99, new Class[]{}, Void.TYPE);
            return;
        }

        home_tv = getRootView().findViewById(R.id.home_tv);
        home_center = getRootView().findViewById(R.id.home_center);
        mTopRl = getRootView().findViewById(R.id.rl_top);
        // The background is mutated before alpha is set, so the fade changes only this bar and not
        // other users of the same drawable. The bar starts fully transparent.
        mTopRl.getBackground().mutate().setAlpha(0);
        home_right_play = getRootView().findViewById(R.id.home_right_play);
        lv_article = getRootView().findViewById(R.id.lv_article);
        swipeRefreshLayout = getRootView().findViewById(R.id.swipe_refresh_layoutw);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.google_green));
        // Moves the refresh spinner so it travels from 0 to 200 pixels. It can then show below the
        // top bar and not hidden behind it.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 200);
        // Must stay balanced with the unregister call in onDestroyView; onEventMainThread is the
        // handler EventBus will call.
        EventBus.getDefault().register(this);

        home_tv.setOnClickListener(this);
        headView = new HomePagerHeadView(getActivity());
        footView = new FootViewHomePager(getActivity());
        // Fades in the top bar's background as the header scrolls up; only onScroll does any work.
        lv_article.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 49, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 49, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Once the header has scrolled up, getTop is zero or negative, and its absolute
                // value is how far it has moved.
                int top = headView.getTop();

                int height = Math.abs(top);        //top值是负数

                // Example: top -250 gives 250 / 500 = 0.5; top -600 gives 1.2, which is clamped to
                // 1 just below.
                float per = height / 500f;    //改变这里的除数，控制透明度改变的速度

                if (per > 1) {

                    per = 1;

                }

                // The 0..1 ratio maps to 0..255; 0.5 becomes 127 after truncation, and a clamped 1
                // gives a fully opaque 255.
                int alpha = (int) (255 * per);        //根据屏幕滚动的高度计算透明度

                mTopRl.getBackground().mutate().setAlpha(alpha);

            }
        });
        // Runs after headView and footView exist, because init adds them to the list.
        init();
    }

    /**
     * Header and footer are added before setAdapter, because older platform versions throw if a
     * header is added to a ListView that already has an adapter.
     */
    void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 100, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 100, new Class[]{}, Void.TYPE);
            return;
        }

        home_center.setOnClickListener(this);
        home_right_play.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        lv_article.addHeaderView(headView);
        lv_article.addFooterView(footView);


        topicTrendAdapter = new TopicTrendAdapter(getActivity());
        lv_article.setAdapter(topicTrendAdapter);
    }

    /**
     * Called at the end of every onResume. The cached page shows quickly and the network result
     * then replaces it; since both run in parallel, whichever finishes last is what stays on
     * screen.
     */
    public void onUiCommplete() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 101, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 101, new Class[]{}, Void.TYPE);
            return;
        }

        loadCacheData();

        getAllData();
    }

    /**
     * The cache read runs in doAsyncAction and the parsing and UI update in asyncResult. A missing
     * cache, a non-String result, an empty string, or JSON that parses to null leaves the page
     * unchanged.
     */
    private void loadCacheData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 102, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 102, new Class[]{}, Void.TYPE);
            return;
        }

        YDLAsyncUtils.Companion.asyncAsResult(new YDLAsyncUtils.AsyncObjecyerResult() {
            @NotNull
            @Override
            public Object doAsyncAction() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 22, new Class[]{}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 22, new Class[]{}, Object.class);
                }
                return YDLCacheUtils.Companion.getHomePagerData();
            }

            @Override
            public void asyncResult(@Nullable Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 23, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 23, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                // The cached value is the JSON that getAllData saved from an earlier network
                // response, and it is parsed back into the same HomepageData type.
                if (result instanceof String) {
                    String res = (String) result;
                    if (!TextUtils.isEmpty(res)) {
                        HomepageData homepageData = JSON.parseObject(res,HomepageData.class);
                        if (homepageData != null) {
                            updateDataOnUi(homepageData);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends each of the three clickable views to its action by view id; clicks from any other id
     * do nothing.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 103, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 103, new Class[]{View.class}, Void.TYPE);
            return;
        }

        switch (view.getId()) {
            case R.id.home_tv:
                LogUtil.d("home page expert search");
                ExpertSearchActivity.Companion.start(getActivity(), true, 0);
                break;
            // Whichever player is playing decides the target. The FM player is checked first, then
            // the course player.
            case R.id.home_right_play:
                if (MyPlayer.getInstance().isPlaying()) {
                    Intent intent = new Intent(getActivity(), FMDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The FM id is placed in a nested Bundle under the "bundle" extra, not
                    // directly on the Intent.
                    bundle.putInt("id", MyPlayer.getInstance().getFmId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else if(CoursePlayer.INSTANCE.isPlaying()){
                    CoursePlayer.INSTANCE.startCoursePlayActivity(getActivity(),2);
                }else {
                    home_right_play.setVisibility(View.GONE);
                }
                break;
            case R.id.home_center:
                try {
                    // Uses the telephone number from the global info when it and its info are
                    // present, and otherwise the built-in fallback; s is captured by the dial
                    // button's lambda below.
                    String s = YdlCommonOut.Companion.getGlobalInfo() == null || YdlCommonOut.Companion.getGlobalInfo().info == null
                            ? "400-000-0000"
                            : YdlCommonOut.Companion.getGlobalInfo().info.tel;

                    // The default message shows the fallback number plus a service-hours line.
                    // Global info replaces both with its own tel and work_time, joined by a
                    // newline.
                    String con = "\n400-000-0000\n早8:30-凌晨2:00";
                    if (YdlCommonOut.Companion.getGlobalInfo()!=null && YdlCommonOut.Companion.getGlobalInfo().info != null){
                        con =  YdlCommonOut.Companion.getGlobalInfo().info.tel+"\n"+YdlCommonOut.Companion.getGlobalInfo().info.work_time;
                    }

                    // The left button's handler has an empty body. The right button opens the
                    // dialer with the chosen number. Any exception while building the dialog is
                    // printed and the click is otherwise ignored.
                    new CommonDialog(getActivity()).setTitle("欢迎致电青柠客服热线").setMessage(con).setLeftOnclick("取消", v ->
                    {

                    }).setRightClick("拨打", v ->
                    {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user still confirms the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+s));
                        startActivity(intent);

                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Pull-to-refresh reloads only from the network; the cache is not read here.
     */
    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 104, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 104, new Class[]{}, Void.TYPE);
            return;
        }

        getAllData();
    }

    //对比时间差，是否符合请求优惠券
    private boolean compareCouponTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 105, new Class[]{}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 105, new Class[]{}, Boolean.TYPE);
        }

        // The date is compared as text, so the stored time must use this same pattern for the
        // substring check below to be meaningful.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String last = YDLCacheUtils.Companion.getCouponTime();
        // No saved time means a request has never succeeded, so asking is allowed.
        if (TextUtils.isEmpty(last)) {
            return true;
        } else {
            long time = System.currentTimeMillis();
            Date date = new Date();
            date.setTime(time);
            String nowTime = simpleFormat.format(date);
            // The first ten characters are the yyyy-MM-dd part. The same day at any other time
            // returns false, and any other calendar day returns true, so at most one prompt is
            // made per day per saved time.
            if (!TextUtils.equals(last.substring(0, 10), nowTime.substring(0, 10))) {
                return true;
            }
        }
        return false;
    }

    //请求优惠券
    private void getCouponData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 106, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 106, new Class[]{}, Void.TYPE);
            return;
        }

        // Without router user info nothing is requested, and hasRequestCoupon stays false.
        YdlUserInfo userInfo = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUserInfo();
        if (userInfo != null) {
            // The network call runs on the io scheduler and results come back on the main thread.
            // The saved time and the dialog are handled in the success callback.
            ApiRequestUtil.getCoupons(userInfo.getUserId())
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listBaseResponse -> {
                        // The flag and the saved time are only set when the request succeeds while
                        // the page is still there (an answer after it closed is dropped, and the
                        // next page asks again). The error handler is empty, so a failed request
                        // is retried after 2 seconds on the next resume. Once it has succeeded,
                        // this fragment instance does not ask again even on a later day.
                        if (!isAdded()) return;
                        hasRequestCoupon = true;

                        // Saves the current time in the same pattern compareCouponTime reads; this
                        // happens even when the returned list is empty.
                        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long time = System.currentTimeMillis();
                        Date date = new Date();
                        date.setTime(time);
                        String nowTime = simpleFormat.format(date);
                        YDLCacheUtils.Companion.saveCouponTime(nowTime);

                        // A dialog is shown only when the response carries at least one coupon.
                        if (listBaseResponse != null && listBaseResponse.data != null && !listBaseResponse.data.isEmpty()) {
                            showCouponDialog(listBaseResponse.data);
                        }

                    }, throwable -> {

                    });
        }
    }

    //显示优惠券
    private void showCouponDialog(final List<CouponBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 107, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 107, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Kept in the dialog field so receiveCoupon can later switch it to its received state.
        dialog = new CouponDialog(getActivity(), list, new CouponDialog.OnClickEnsureListener() {
            @Override
            public void clickEnsure(int status) {
                if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 54, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 54, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }

                // The two status checks are separate ifs on the same value; which branch runs
                // depends on the current status the dialog reports.
                if (status == CouponDialog.Companion.getSTATUS_RECEIVER()) {
//立即领取
                    receiveCoupon(list);
                }
                // After a successful receive the dialog's status becomes STATUS_GET, so this
                // confirm opens the red-packet page.
                if (status == CouponDialog.Companion.getSTATUS_GET()) {
//领取成功
                    MyRedPacketActivity_.intent(getActivity()).start();
                }
            }
        });

        // The dialog is shown on the main thread, inside the coupon request's success callback.
        dialog.show();
    }

    //领取优惠券
    private void receiveCoupon(List<CouponBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 108, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 108, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Claims every coupon in the list that was shown, in one request.
        YdlUserInfo userInfo = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUserInfo();
        if (userInfo != null) {
            // The coupon ids are collected in list order, then wrapped in CouponReceiveBean and
            // sent as one JSON string.
            List<String> couponIds = new ArrayList<>();
            for (CouponBean couponBean : list) {
                couponIds.add(couponBean.couponId);
            }

            CouponReceiveBean bean = new CouponReceiveBean();
            bean.couponIds = couponIds;
            String couponIdsStr = JSON.toJSONString(bean);

            // A progress dialog covers the request from subscription until it ends, whether it
            // succeeds or fails.
            ApiRequestUtil.receiveCoupon(userInfo.getUserId(), couponIdsStr)
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        showProgressDialog("");
                    })
                    .doAfterTerminate(() -> {
                        dismissProgressDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Only code 200 counts as success and moves the dialog on; any other code
                        // shows the server message as a toast, and the dialog keeps its state.
                        if (baseResponse.code == 200) {
                            if (dialog != null) {
                                dialog.updateStatus(CouponDialog.Companion.getSTATUS_GET());
                            }
                        } else {
                            ToastHelper.Companion.show(baseResponse.msg);
                        }
                    }, new ThrowableConsumer() {
                        @Override
                        public void accept(@NotNull String it) {
                            if (PatchProxy.isSupport(new Object[]{it}, this, changeQuickRedirect, false, 9, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{it}, this, changeQuickRedirect, false, 9, new Class[]{String.class}, Void.TYPE);
                                return;
                            }
                            ToastHelper.Companion.show(it);
                        }
                    });
        }
    }

    /**
     * Set only by a successful coupon request while the fragment is added. It stops onResume from
     * scheduling more coupon checks for the rest of this instance's life.
     */
    private boolean hasRequestCoupon = false;

    /**
     * Holds the most recently shown coupon dialog; it is null until the first coupon list arrives.
     */
    private CouponDialog dialog;

    /**
     * Loads the home page from the network with a HomePageParam. The spinner runs while it loads,
     * and failures become a toast.
     */
    private void getAllData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 109, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 109, new Class[]{}, Void.TYPE);
            return;
        }
        // resultData unwraps the response into HomepageData. The map saves it as JSON on the io
        // thread before switching to the main thread, so loadCacheData can show it on the next
        // resume.
        AppDataManager.INSTANCE.getHttp().getHomePageData(new HomePageParam())
                .compose(RxUtils.resultData())
                .subscribeOn(Schedulers.io())
                .map(homepageData -> {
                    //缓存一份首页数据
                    YDLCacheUtils.Companion.saveHomePagerData(JSON.toJSONString(homepageData));
                    return homepageData;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The null checks let the spinner calls be skipped when the layout has not
                    // been looked up yet.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doAfterTerminate(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(homepageData -> {
                    updateDataOnUi(homepageData);

                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String it) {

                        if (PatchProxy.isSupport(new Object[]{it}, this, changeQuickRedirect, false, 47, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{it}, this, changeQuickRedirect, false, 47, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        ToastHelper.Companion.show(it);
                    }
                });
    }

    /**
     * Runs on the main thread for both cached and network data, and writes every section again
     * each time it is called.
     */
    private void updateDataOnUi(HomepageData homepageData) {
        if (PatchProxy.isSupport(new Object[]{homepageData}, this, changeQuickRedirect, false, 110, new Class[]{HomepageData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{homepageData}, this, changeQuickRedirect, false, 110, new Class[]{HomepageData.class}, Void.TYPE);
            return;
        }

        // Hot search keywords go to the consultant module's in-memory store, where the expert
        // search can read them.
        ConsultantDataManager.INSTANCE.getRam().setHotSearch(homepageData.keywords_data);
        // Only a flag of exactly 1 fills the ask-category and sale-banner sections; 0, or any
        // other value, hides both.
        if (homepageData.home_cate_sale_flag == 1) {
            headView.setAskCategory(homepageData.ask_category_data);
            headView.setLooper(homepageData.sale_data);
        } else {
            headView.setAskCategoryVisit(false);
            headView.setLooperVisit(false);
        }

        // Caps the course list at four items: 7 courses keep the first 4, and 4 or fewer pass
        // through unchanged. subList returns a view of the original list.
        if (homepageData.hot_course != null && homepageData.hot_course.size() > 4) {
            homepageData.hot_course = homepageData.hot_course.subList(0, 4);
        }
        headView.setCourse(homepageData.hot_course);
        headView.vp_head_bar.setData(homepageData.focus_list);
        topicTrendAdapter.setDataList(homepageData.topics_data);
    }

    /**
     * Each resume refreshes the play icon and banner, schedules the privacy dialog and coupon
     * check, then reloads the page data.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 111, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 111, new Class[]{}, Void.TYPE);
            return;
        }

        super.onResume();
        updateRightIcon();
        // The header banner starts only when this fragment is the page the user is looking at;
        // onStop stops it again.
        if (getUserVisibleHint()) {
            startHeadBanner();
        }

        // The privacy dialog is needed only for a logged-in user who has privacy content and whose
        // agreement status is 0.
        if (AppIn.INSTANCE.isLogin() && UserManager.INSTANCE.getUserInfo().getPrivacyArr() != null && UserManager.INSTANCE.getUserInfo().getPrivacyAgreementStatus() == 0) {
            if (privacyDialog == null){
                privacyDialog = new PrivacyDialog(getActivity(),UserManager.INSTANCE.getUserInfo().getPrivacyArr().getContent(),UserManager.INSTANCE.getUserInfo().getPrivacyArr().getTime());
            }
            // Shows the dialog after 3 seconds. Before showing, isAdded is checked, so a fragment
            // that is no longer attached does not open it.
            if (!privacyDialog.isShowing()){
                new Handler().postDelayed(() -> {
                    if (isAdded()) privacyDialog.show();
                },3000);
            }
        }

        //如果登录就去请求优惠券
        if (AppIn.INSTANCE.isLogin() && !hasRequestCoupon) {
            // The coupon check runs after 2 seconds. It asks the server only if no request has
            // succeeded on the current calendar day, per the saved time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14, new Class[]{}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 14, new Class[]{}, Void.TYPE);
                        return;
                    }
                    if (compareCouponTime()) {
                        getCouponData();
                    }
                }
            }, 2000);
        }

        // Placed last, so data loading starts after the icon, dialogs and coupon timers have been
        // set up.
        onUiCommplete();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 112, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 112, new Class[]{}, Void.TYPE);
            return;
        }

        super.onStop();
        // Pairs with startHeadBanner in onResume, so the banner does not keep cycling while the
        // page is hidden.
        stopHeadBanner();
    }

    //fragment 销毁的时候
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 113, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 113, new Class[]{}, Void.TYPE);
            return;
        }

        super.onDestroyView();
        // Undoes the register call in initDataAndEvent. The header view is also asked to release
        // its resources.
        EventBus.getDefault().unregister(this);
        if (headView != null) {
            headView.onDestroy();
        }
    }

    /**
     * The play icon and the service button share one spot. While either player is playing, the
     * play icon shows and the service button becomes INVISIBLE, keeping its space. Otherwise the
     * play icon is GONE and the service button visible.
     */
    private void updateRightIcon() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 114, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 114, new Class[]{}, Void.TYPE);
            return;
        }

        // Either player playing is enough to show the play icon.
        if (MyPlayer.getInstance().isPlaying() || CoursePlayer.INSTANCE.isPlaying()) {
            home_right_play.setVisibility(View.VISIBLE);
            home_center.setVisibility(View.INVISIBLE);
        } else {
            home_right_play.setVisibility(View.GONE);
            home_center.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread for each UpdatePlayStatusEvent, so the play icon
     * follows playback started or stopped elsewhere.
     */
    public void onEventMainThread(UpdatePlayStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 115, new Class[]{UpdatePlayStatusEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 115, new Class[]{UpdatePlayStatusEvent.class}, Void.TYPE);
            return;
        }

        updateRightIcon();
    }

    /**
     * Safe to call before initDataAndEvent, since a null headView is skipped.
     */
    public void stopHeadBanner() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 116, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 116, new Class[]{}, Void.TYPE);
            return;
        }

        if (headView != null) {
            headView.stopBanner();
        }
    }

    /**
     * Called from onResume only while the fragment is visible to the user; a null headView is
     * skipped.
     */
    public void startHeadBanner() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 117, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 117, new Class[]{}, Void.TYPE);
            return;
        }

        if (headView != null) {
            headView.startBanner();
        }
    }
}

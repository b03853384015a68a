/*
 * Shows the phone-talk screen: a paged, pull-to-refresh list of entries next to the user's
 * balance, the per-call fee and any unused red-packet coupon. init wires the refresh header and
 * the load-more footer to this activity, then loads page 1. Pulling down, tapping the retry bar or
 * resuming the screen re-fetches the list or the balance, fee and coupon through RequestManager.
 * page and hasMore carry the paging state between getData calls and their async callbacks. Payment
 * results and listen-time updates reach it through EventBus, which it registers with in onCreate
 * and leaves in onDestroy.
 */
package com.jalvitra.welreno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.adapter.PhoneCallAdapter;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.AlipayResultEvent;
import com.jalvitra.welreno.event.UpdateListenTimes;
import com.jalvitra.welreno.event.WXPayResultEvent;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment_;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.LoadMoreFooterView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.reflect.Type;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 电话倾诉
 */
@EActivity(R.layout.activity_phone_call)
public class PhoneCallActivity extends BaseActivity implements PtrHandler,LoadMoreHandler {
    @ViewById(R.id.lv_content)
    ListView lv_content;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;
    @ViewById(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;
    /**
     * Built by hand in init rather than injected; it serves both as the footer view and as its own
     * load-more UI handler.
     */
    LoadMoreFooterView loadMoreFooterView;
    @ViewById(R.id.tb_title)
    TitleBar tb_title;
    @ViewById(R.id.tv_remain_money)
    TextView tv_remain_money;
    @ViewById(R.id.tv_fee)
    TextView tv_fee;
    @ViewById(R.id.ll_reflesh)
    LinearLayout ll_reflesh;
    @ViewById(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @ViewById(R.id.tv_coupon)
    TextView tv_coupon;

    PhoneCallAdapter adapter;
    /**
     * Number of the last page requested, 1-based once loading starts; load-more raises it before
     * the request and rolls it back if the request fails.
     */
    int page = 0;
    /**
     * Cleared when a page comes back with fewer than 10 items; reset to true only by a refresh.
     */
    boolean hasMore = true;
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();
    ConfirmDialogFragment confirmDialogFragment =  ConfirmDialogFragment_.builder().title("使用红包，连接成功后享立减优惠，\n请登录示例官网查看红包详情").leftString("知道了").build();

    /**
     * Static, so other classes can read the balance last parsed from the user-info response; it
     * stays unchanged if parsing fails.
     */
    public static float available_money;
    /**
     * Fee text without the unit, formatted by the whole-yuan rule in init and initFee.
     */
    String fee;
    /**
     * Set on every coupon response, including the "0" case where the coupon bar is hidden.
     */
    String couponMoney;

    /**
     * Runs after view injection: it fills the fee label, wires the help link, pull-to-refresh and
     * load-more, then requests page 1.
     */
    @AfterViews
    void init(){
        loadMoreFooterView = new LoadMoreFooterView(this);
        // Constant.globalInfo or its info may still be null here; the exception is only logged,
        // and the fee label keeps its layout text until initFee succeeds.
        try{
            // whole-yuan fees are shown without decimals
            if((int) (Constant.globalInfo.info.listen_fee * 100) % 100 == 0){
                // For example, a fee of 3.0 gives 300 % 100 == 0 and shows as "3", while 2.5 gives
                // 250 % 100 == 50 and keeps "2.5".
                fee = ""+(int)Constant.globalInfo.info.listen_fee;
            } else {
                fee = "" + Constant.globalInfo.info.listen_fee;
            }
            tv_fee.setText(fee + "元/次(" + Constant.globalInfo.info.listen_time + "分钟)");
        } catch (Exception e){
            LogUtil.D(e.getMessage());
        }

        tb_title.setOnRightTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View view, boolean isActive) {
                // Uses the help URL from the server's global info once it is loaded, and a fixed
                // fallback URL otherwise.
                if (Constant.globalInfo != null && Constant.globalInfo.info != null){
                    H5ShowActivity_.intent(PhoneCallActivity.this).url(Constant.globalInfo.info.listenHelp).title("电话倾诉-帮助").start();
                } else {
                    H5ShowActivity_.intent(PhoneCallActivity.this).url("http://m.host.example/listen/help").title("电话倾诉-帮助").start();
                }
            }
        });

        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int default_dis_size = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, default_dis_size, 0, default_dis_size);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // Adding the header as a UI handler lets it follow the pull distance and the refresh
        // state.
        store_house_ptr_frame.addPtrUIHandler(header);

        load_more_list_view_container.setLoadMoreView(loadMoreFooterView);
        load_more_list_view_container.setLoadMoreUIHandler(loadMoreFooterView);
        // Reaching the list end calls onLoadMore, which asks for the next page.
        load_more_list_view_container.setLoadMoreHandler(this);
        adapter = new PhoneCallAdapter(this);

        getData(false);
        lv_content.setAdapter(adapter);
    }

    /**
     * Fetches the logged-in user's info and shows the available balance; a bad or missing response
     * is logged and the old text stays.
     */
    private void initAvailableMoney() {
        Command.GetUserInfo cmd = new Command.GetUserInfo("" + LoginHelper.getInstance().getUid());
        // The anonymous subclass keeps the full generic type, so RequestManager can parse data
        // into UserInfoData.
        Type type = new BaseResponse<ResponseStruct.UserInfoData>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try {
                    ResponseStruct.UserInfoData userInfoData = (ResponseStruct.UserInfoData) resp.data;
                    available_money = Float.parseFloat(userInfoData.userInfo.available_money);
                    tv_remain_money.setText("当前余额：" + userInfoData.userInfo.available_money + "元");
                } catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * Loads page 1 when loadMore is false, replacing the list, or the next page when it is true,
     * appending to it; a load-more with no pages left only closes the footer.
     */
    void getData(final boolean loadMore){
        // Skips the network entirely, so the page number does not move past the last page.
        if (loadMore && !hasMore){
            load_more_list_view_container.loadMoreFinish(false, false);
        } else {
            if(loadMore)
                page ++;
            else {
                // A refresh restarts paging from page 1 and allows load-more again.
                page = 1;
                hasMore = true;
            }

            Command.GetTellList cmd = new Command.GetTellList(page);
            Type type = new BaseResponse<List<ResponseStruct.TellData>>() {
            }.getClass().getGenericSuperclass();
            RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
                @Override
                public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                    // Closes the loading state first, so the footer is not left spinning even if
                    // the code below throws; the success branch then sets the real hasMore.
                    load_more_list_view_container.loadMoreFinish(false, true);
                    try {
                        // Code 106 is handled as a network failure: a load-more rolls page back so
                        // the next attempt asks for the same page, and the retry bar shows only
                        // while the list is empty.
                        if (resp.code == 106){
                            if (loadMore)
                                page --;
                            ToastUtil.toastShort(PhoneCallActivity.this, "网络不给力");
                            if (adapter.mDataList == null || adapter.mDataList.size() == 0){
                                ll_reflesh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_reflesh.setVisibility(View.GONE);
                            List<ResponseStruct.TellData> tellDatas = (List<ResponseStruct.TellData>) resp.data;
                            // A full page is 10 items; for example, 7 items or a null list means
                            // this was the last page.
                            if (tellDatas == null || tellDatas.size() < 10)
                                hasMore = false;

                            load_more_list_view_container.loadMoreFinish(false, hasMore);

                            // A refresh replaces the data even with a null list, while a load-more
                            // appends only non-null results.
                            if(!loadMore)
                                adapter.setDataList(tellDatas);
                            else {
                                if (tellDatas != null)
                                    adapter.addDataList(tellDatas);
                            }
                        }
                    } catch (Exception e){
                        LogUtil.D(e.getMessage());
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The spinner is hidden after 1800 ms whether or not the requests below have answered.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);

        // A refresh reloads page 1 of the list plus the balance, the fee and the coupon.
        getData(false);
        initAvailableMoney();
        initFee();
        initCoupon();
    }



    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }

    @Click({R.id.ll_reflesh, R.id.rcb_buy, R.id.ll_coupon})
    void click(View view) {
        switch (view.getId()) {
            // The retry bar runs the same four reloads as pull-to-refresh.
            case R.id.ll_reflesh:
                getData(false);
                initAvailableMoney();
                initFee();
                initCoupon();
                break;
            case R.id.ll_coupon:
                MyRedPacketActivity_.intent(this).start();
                break;
            case R.id.rcb_buy:
                // Recharging needs a login; without one the user goes to the login screen.
                if (LoginHelper.getInstance().isLogin()){
                    startActivity(new Intent(this, RechargeActivity.class));
                } else {
                    LoginActivity_.intent(this).start();
                }
                break;
        }
    }

    /**
     * Re-fetches the global info, replaces the shared Constant.globalInfo, and reformats the fee
     * label with the same whole-yuan rule as init.
     */
    private void initFee() {
        Command.GetGlobalInfo cmd = new Command.GetGlobalInfo();
        Type type = new BaseResponse<ResponseStruct.GlobalInfo>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try {
                    ResponseStruct.GlobalInfo globalInfo = (ResponseStruct.GlobalInfo) resp.data;
                    Constant.globalInfo = globalInfo;
                    if((int) (Constant.globalInfo.info.listen_fee * 100) % 100 == 0){
                        fee = ""+(int)Constant.globalInfo.info.listen_fee;
                    } else {
                        fee = "" + Constant.globalInfo.info.listen_fee;
                    }
                    tv_fee.setText(fee + "元/次(" + Constant.globalInfo.info.listen_time + "分钟)");
                } catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus then calls the onEvent methods below; this must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * EventBus picks handlers by the onEvent name and the event type; here a listen-times update
     * re-fetches the balance.
     */
    public void onEvent(UpdateListenTimes updateListenTimes){
        initAvailableMoney();
    }

    public void onEvent(WXPayResultEvent wxPayResultEvent) {
        // Only errCode 0 gives the success toast; other results are ignored silently.
        if (wxPayResultEvent.errCode == 0){
            ToastUtil.toastShort(this, "付款成功");
        }
    }

    public void onEvent(AlipayResultEvent alipayResultEvent){
        // Only errCode 9000 gives the success toast for this payment result.
        if (alipayResultEvent.errCode == 9000){
            ToastUtil.toastShort(this, "付款成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The balance, coupon and fee are refreshed on every return to the screen, for example after a
     * recharge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAvailableMoney();
        initCoupon();
        initFee();
        MobclickAgent.onResume(this);
    }

    /**
     * A coupon amount of exactly "0" hides the coupon bar; any other amount shows it with a prompt
     * naming that amount.
     */
    private void initCoupon() {
        Command.GetCoupon cmd = new Command.GetCoupon(""+LoginHelper.getInstance().getUid());
        Type type = new BaseResponse<ResponseStruct.Coupon>(){
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try {
                    ResponseStruct.Coupon coupon = (ResponseStruct.Coupon) resp.data;
                    if (coupon.couponMoney.equals("0")){
                        ll_coupon.setVisibility(View.GONE);
                        couponMoney = coupon.couponMoney;
                    } else {
                        ll_coupon.setVisibility(View.VISIBLE);
                        couponMoney = coupon.couponMoney;
                        tv_coupon.setText("您有一个" + couponMoney + "元红包还未使用，现在连接，享立减优惠！");
                    }
                } catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the analytics onResume call, so session time is counted only while the screen
        // is visible.
        MobclickAgent.onPause(this);
    }
}

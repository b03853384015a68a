/*
 * Shows the user's balance-change history as a paged list under a balance header, with
 * pull-to-refresh and scroll-to-load-more. initDataAndEvent binds the views and calls init, which
 * wires up the title bar, the refresh header, the load-more footer and the adapter. The activity
 * is both the PtrHandler and the LoadMoreHandler, so both gestures end in getData. getData keeps
 * page and hasMore between calls: a refresh resets them and replaces the adapter's list, while a
 * load-more advances page and appends. Every onResume reloads page one.
 */
package com.jalvitra.welreno.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.dynamic.router.DynamicIn;
import com.jalvitra.welreno.view.LoadMoreFooterView;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.obtenia.ydlcommon.view.TitleBar;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 余额变动
 */

public class AccountHistoryActivity extends BaseActivity implements PtrHandler, LoadMoreHandler {


    LinearLayout ll_empty;
    TitleBar title_bar;
    ListView lv_content;
    LoadMoreListViewContainer load_more_list_view_container;
    PtrFrameLayout store_house_ptr_frame;
    AccountHistoryListAdapter adapter;
    LoadMoreFooterView loadMoreFooterView;
    FundData fundData;
    /**
     * Holds the last page requested; it is 0 until the first request and 1 after any refresh.
     */
    int page = 0;
    /**
     * Cleared when a response brings fewer than 20 entries, and set back to true only by a
     * refresh.
     */
    boolean hasMore = true;

    @Override
    public int layoutResId() {
        return R.layout.activity_account_history;
    }

    @Override
    public void initDataAndEvent() {
        title_bar = (TitleBar) findViewById(com.welreno.av.R.id.title_bar);
        lv_content = (ListView) findViewById(R.id.lv_content);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        load_more_list_view_container = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        store_house_ptr_frame = (PtrFrameLayout) findViewById(R.id.store_house_ptr_frame);
        init();
    }

    void init() {

        title_bar.setmRightText("提现");
        title_bar.setRightTextColor(getResources().getColor(R.color.google_green));
        title_bar.setmLeftText("返回");
        title_bar.setLeftTextColor(getResources().getColor(R.color.google_green));
        // The right title text leads to withdrawal only for users with a bound phone; other users
        // get a dialog that offers the phone-binding screen instead.
        title_bar.setOnRightTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View view, boolean isLeftText) {

                //前往提现
                if (TextUtils.isEmpty(DynamicIn.INSTANCE.getUserInfo().getPhone())) {
                    CommonDialog.create(AccountHistoryActivity.this)
                            .setLeftOnclick("忍痛放弃", null)
                            .setRightClick("果断绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(DynamicIn.INSTANCE.inputPhoneIntent(AccountHistoryActivity.this,"wxbind"));
                                }
                            }).setMessage("\n" + "为了您的账户安全，请先绑定手机\n").show();
                } else {
                    String money = "0.00";
                    // The adapter count includes the header row, so a count above 1 means at least
                    // one entry exists. The amount passed is then the first entry's available
                    // value; with no entries it is "0.00".
                    if (adapter.getCount() > 1) {
                        money = ((FundData.Fund)adapter.getItem(0)).available;
                    }
                    WithDrawActivity.Companion.start(AccountHistoryActivity.this, money);
                }
            }

        });

        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        final int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);


        loadMoreFooterView = new LoadMoreFooterView(this);
        load_more_list_view_container.setLoadMoreUIHandler(loadMoreFooterView);
        load_more_list_view_container.setLoadMoreView(loadMoreFooterView);
        load_more_list_view_container.setLoadMoreHandler(this);

        adapter = new AccountHistoryListAdapter(this);
        lv_content.setEmptyView(ll_empty);
        lv_content.setAdapter(adapter);

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Row 0 is the balance header, so tapping it opens nothing. Data rows map to list
                // index position minus one, e.g. position 3 is entry 2.
                if(position==0)return;
                FundData.Fund fund = adapter.getDataList().get(position-1);
                // Type "1" opens the entry's own URL with the order id appended and the H5 menu
                // shown. Type "2" opens the shared detail page for the order id. Taps on other
                // types do nothing.
                if ("1".equals(fund.type_int)) {
                    H5Params h5Params = new H5Params(fund.url + "orderid=" + fund.orderid, null);
                    h5Params.setShowMenu(true);
                    NewH5Activity.start(AccountHistoryActivity.this, h5Params);
                } else if ("2".equals(fund.type_int)) {
                    H5Params h5Params = new H5Params(YdlCommonOut.Companion.getYUYDETAIL() + fund.orderid,null);
                    NewH5Activity.start(AccountHistoryActivity.this, h5Params);
                }
            }
        });
    }

    void getData(boolean isLoadMore) {
        // With no more pages the footer is finished and no request is sent, so page never moves
        // past the last page.
        if (isLoadMore && !hasMore) {
            load_more_list_view_container.loadMoreFinish(false, false);
            return;
        }
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
            hasMore = true;
        }
        showProgressDialog();
        AppDataManager.INSTANCE.getHttp()
                .getMyFundList(new FundListParam(1, page + ""))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fundData -> {
                    dismissProgressDialog();
                    load_more_list_view_container.loadMoreFinish(false, false);
                    // A page holds up to 20 entries, so a short, empty or missing page counts as
                    // the last one; e.g. a page of 13 entries turns off further load-more.
                    if (fundData == null || fundData.fund == null || fundData.fund.size() < 20) {//有分页，少于20条数据就不需要进行操作了
                        hasMore = false;
                    }
                    // The footer is finished a second time with the updated hasMore, so it shows
                    // whether more can be loaded.
                    load_more_list_view_container.loadMoreFinish(false, hasMore);
                    if (!isLoadMore) {
                        adapter.setDataList(fundData.fund);
                    } else {
                        if (fundData.fund != null) {
                            adapter.addDataList(fundData.fund);
                        }
                    }

                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        dismissProgressDialog();
                        // A failed load-more steps page back, so the next scroll asks for the same
                        // page again; e.g. a failure on page 3 leaves page at 2. A failed refresh
                        // leaves the shown list unchanged.
                        if (isLoadMore) {
                            page--;
                            load_more_list_view_container.loadMoreFinish(false, hasMore);
                        }
                        ToastHelper.Companion.show(message);
                    }
                });

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh may start only when lv_content is scrolled to its top; the content view passed
        // in is not checked.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The refresh header closes after a fixed 1800 ms, whether or not the request started
        // below has finished.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        getData(false);

    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so it is also what fills the list
        // initially.
        getData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

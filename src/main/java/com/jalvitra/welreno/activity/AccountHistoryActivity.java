/*
 * Lists the user's account records page by page, with pull-to-refresh and load-more. getData
 * builds a GetMyBalance request for the current page. Its response either replaces the adapter's
 * list on a refresh or appends to it on a load-more, and page and hasMore are shared by both
 * paths. init, onResume and pull-to-refresh all restart at page 1. The load-more container calls
 * onLoadMore to ask for the next page until a short page clears hasMore.
 */
package com.jalvitra.welreno.activity;

import android.view.View;
import android.widget.ListView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.AccountHistoryListAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.LoadMoreFooterView;
import com.jalvitra.welreno.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * desc:账户记录
 */
@EActivity(R.layout.activity_account_history)
public class AccountHistoryActivity extends BaseActivity implements PtrHandler, LoadMoreHandler {
    /**
     * Page last requested; a refresh sets it to 1 and a load-more increments it before the request
     * is sent.
     */
    int page=0;
    @ViewById(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;
    LoadMoreFooterView loadMoreFooterView;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;
    @ViewById
    TitleBar title_bar;
    @ViewById(R.id.lv_content)
    ListView lv_content;
    @ViewById(R.id.ll_empty)
    View ll_empty;

    AccountHistoryListAdapter adapter;
    ResponseStruct.FundData fundData;
    /**
     * Cleared when a page returns fewer than 20 records; after that, load-more stops without a
     * request until a refresh sets it back to true.
     */
    boolean hasMore=true;
    @AfterViews
    void init(){
        // The title bar's right text opens the recharge screen.
        title_bar.setmRightText("充值");
        title_bar.setOnRightTextClick(new TitleBar.OnTitleBarTextClick() {
            @Override
            public void onClick(View v, boolean fastDoubleClick) {
                RechargeActivity_.intent(AccountHistoryActivity.this).start();
            }
        });
        //初始化下拉刷新
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and is
        // as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        // Also registered as a UI handler so the header animates with the pull and refresh states.
        store_house_ptr_frame.addPtrUIHandler(header);

        //初始化上拉加载
        loadMoreFooterView = new LoadMoreFooterView(this);
        load_more_list_view_container.setLoadMoreUIHandler( loadMoreFooterView );
        load_more_list_view_container.setLoadMoreView( loadMoreFooterView );
        load_more_list_view_container.setLoadMoreHandler( this );

        adapter=new AccountHistoryListAdapter(this);
        getData(false);
        lv_content.setEmptyView(ll_empty);
        lv_content.setAdapter(adapter);
    }

    void getData(final boolean loadMore){
        // Once the last page has been seen, the container is told loading finished with no more
        // data, and no request goes out.
        if(loadMore&&!hasMore){
            load_more_list_view_container.loadMoreFinish(false, false);
            return;
        }
        if (loadMore) {
            page++;
        } else {
            page = 1;
            hasMore = true;
        }
        Command.GetMyBalance cmd = new Command.GetMyBalance(""+LoginHelper.getInstance().getUid(),0,1,""+page);
        // The anonymous subclass keeps BaseResponse<FundData> in its generic superclass, which
        // gives RequestManager a Type that parses data into FundData.
        Type type = new BaseResponse<ResponseStruct.FundData>(){}.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // Ends the loading state first, so the footer stops even if the code below throws
                // and the exception is swallowed.
                load_more_list_view_container.loadMoreFinish(false, false);
                try{
                    // Code 106 shows a toast, leaves the list and hasMore unchanged and puts a
                    // load-more's page back.
                    if (resp.code == 106) {
                        if (loadMore) {
                            page--;
                            load_more_list_view_container.loadMoreFinish(false, hasMore);
                        }
                        ToastUtil.toastShort(AccountHistoryActivity.this, "网络不给力");
                    } else {
                        fundData =(ResponseStruct.FundData) resp.data;
                        // 20 records count as a full page: for example, 20 records keep hasMore
                        // true and allow another page, while 7 records set it false.
                        if (fundData==null||fundData.fund.size() < 20) {
                            hasMore = false;
                        }
                        load_more_list_view_container.loadMoreFinish(false, hasMore);
                        if (!loadMore) {
                            // A refresh replaces the whole list, so records from earlier pages are
                            // dropped.
                            adapter.setDataList(fundData.fund);
                        } else {
                            if(fundData.fund!=null)
                            adapter.addDataList(fundData.fund);
                        }
                    }
                }catch (Exception e){}
                return false;
            }
        });
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh indicator closes after a fixed 1800 ms, whenever the response arrives.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        getData(false);
    }
    @ItemClick(R.id.lv_content)
    void itemClick(int position){
        // Every row opens the same detail screen, with no extras.
        WorryDetailActivity_.intent(this).start();
    }
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, for example on return
        // from the recharge screen.
        getData(false);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

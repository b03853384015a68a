/*
 * Shows system messages of the kind given by the type extra, one page at a time. The first load
 * and pull-to-refresh call getData(false), which goes back to page 1 and replaces the rows. The
 * load-more container calls getData(true), which asks for the next page and appends its rows. The
 * page counter and the adapter carry the state between calls, and each response ends both the
 * refresh and the load-more states.
 */
package com.jalvitra.welreno.activity;

import android.view.View;
import android.widget.ListView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.MsgListAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.LoadMoreFooterView;
import com.obtenia.ydlcommon.view.TitleBar;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Type;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 系统消息：每页 20 条，滑到底加载下一页，下拉从第一页重新加载
 */
@EActivity(R.layout.im_activity_system_msg_detail)
public class SystemMsgDetailActivity extends BaseActivity implements PtrHandler, LoadMoreHandler {

    /**
     * A page shorter than this is taken as the last one: 20 rows keep load-more on, 7 rows switch
     * it off.
     */
    static final int PAGE_SIZE = 20;

    @Extra int type;

    @ViewById TitleBar title_bar;
    @ViewById ListView lv_content;
    @ViewById LoadMoreListViewContainer load_more_list_view_container;
    @ViewById PtrFrameLayout store_house_ptr_frame;
    @ViewById View ll_empty;

    /**
     * getData sets this before each request: to 1 for a fresh load, or one higher for the next
     * page, so the first load-more asks for page 2.
     */
    int page = 0;

    final MsgListAdapter adapter = new MsgListAdapter();

    @AfterViews
    void init() {
        title_bar.setTitle(getString(R.string.old_msg_system_title));
        LoadMoreFooterView footer = new LoadMoreFooterView(this);
        load_more_list_view_container.setLoadMoreView(footer);
        load_more_list_view_container.setLoadMoreUIHandler(footer);
        load_more_list_view_container.setLoadMoreHandler(this);
        lv_content.setAdapter(adapter);
        lv_content.setEmptyView(ll_empty);
        store_house_ptr_frame.setPtrHandler(this);
        getData(false);
    }

    void getData(final boolean loadMore) {
        page = loadMore ? page + 1 : 1;
        // The request reads the type extra here. From the next line on, the local Type shadows
        // that field.
        Command.GetMsgList cmd = new Command.GetMsgList("" + LoginHelper.getInstance().getUid(), "" + page, type);
        Type type = new BaseResponse<List<ResponseStruct.MsgData>>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // This runs on every response, so the pull header closes after a refresh and after
                // a page append alike.
                store_house_ptr_frame.refreshComplete();
                List<ResponseStruct.MsgData> list = (List<ResponseStruct.MsgData>) resp.data;
                if (list != null) {
                    if (loadMore) {
                        adapter.addDataList(list);
                    } else {
                        adapter.setDataList(list);
                    }
                }
                // The first argument marks an empty result when no rows show at all. The second
                // lets loading continue only when this page came back full, so a null list stops
                // it.
                load_more_list_view_container.loadMoreFinish(adapter.getCount() == 0, list != null && list.size() >= PAGE_SIZE);
                return false;
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // This checks lv_content rather than the content view passed in, so a pull starts a
        // refresh only while the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getData(false);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }
}

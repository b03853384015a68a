/*
 * Lists the worries of the tag given as the tagId argument in a load-more list, one page per
 * request. getData either restarts at page 1 and replaces the adapter's list, or advances the page
 * counter and appends. The load-more container calls onLoadMore at the list end, and onResume
 * triggers the reload. The response callback tells the container whether the list is empty and
 * whether another page may follow.
 */
package com.jalvitra.welreno.fragment;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.welreno.ydlcommon.adapter.CommonAdapter;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.lang.reflect.Type;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * One tab of the worry list: the worries under one tag, newest first, 20 a page; the next page
 * when the list reaches its end. Each resume reloads page 1, so a worry just posted shows.
 */
@EFragment(R.layout.fragment_worry_list_view)
public class WorryListViewFragment extends Fragment implements LoadMoreHandler {

    /**
     * A page that comes back with at least this many items is taken to have a next page; a shorter
     * one ends loading more.
     */
    static final int PAGE_SIZE = 20;

    @ViewById(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;

    @ViewById(R.id.lv_content)
    ListView lv_content;

    @ViewById(R.id.ll_empty)
    View ll_empty;

    @FragmentArg("tagId")
    int tagId;

    /**
     * Last page requested; 0 until the first load, which sets it to 1.
     */
    int page = 0;

    /**
     * Rows reuse convertView when given, else inflate the two-line system layout: the content
     * above, the creation time below.
     */
    CommonAdapter<ResponseStruct.Worry> adapter = new CommonAdapter<ResponseStruct.Worry>() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : View.inflate(parent.getContext(), android.R.layout.simple_list_item_2, null);
            ((TextView) view.findViewById(android.R.id.text1)).setText(mDataList.get(position).content);
            ((TextView) view.findViewById(android.R.id.text2)).setText(mDataList.get(position).create_time);
            return view;
        }
    };

    @AfterViews
    void init() {
        lv_content.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, including before the first
        // response arrives.
        lv_content.setEmptyView(ll_empty);
        load_more_list_view_container.setLoadMoreHandler(this);
    }

    void getData(final boolean loadMore) {
        // Set before the request is sent; e.g. after pages 1 and 2, a load-more asks for 3, and a
        // reload goes back to 1.
        page = loadMore ? page + 1 : 1;
        Command.GetWorryListByTag cmd = new Command.GetWorryListByTag(page, tagId, LoginHelper.getInstance().getUid());
        // The anonymous subclass keeps the generic arguments, so its generic superclass is the
        // full BaseResponse<List<Worry>> type the response is parsed into.
        Type type = new BaseResponse<List<ResponseStruct.Worry>>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                try {
                    // Unchecked cast; a wrong shape or a null response ends in the catch, which
                    // only logs.
                    List<ResponseStruct.Worry> worries = (List<ResponseStruct.Worry>) baseResponse.data;
                    if (loadMore) {
                        adapter.addDataList(worries);
                    } else {
                        adapter.setDataList(worries);
                    }
                    // First flag: empty when the adapter holds no rows. Second: more may follow
                    // only if this page was full, e.g. 20 items yes, 7 items or null no.
                    load_more_list_view_container.loadMoreFinish(adapter.getCount() == 0, worries != null && worries.size() >= PAGE_SIZE);
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the list with page 1, dropping any later pages loaded before.
        getData(false);
    }
}

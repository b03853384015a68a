/*
 * Shows a paged list of FM entries with pull-to-refresh and load-more, where tagId picks the
 * request: 0 loads all FMs, 1 loads the logged-in user's favourites, and any other value loads
 * nothing. A refresh (from onResume or a pull) calls getData(false), which resets page to 1, and a
 * load-more calls getData(true), which advances page. Both request methods share the same callback
 * logic. A response with fewer than 20 items clears hasMore, a first page replaces the adapter
 * data, and later pages are appended. The progress dialog is shown in init and dismissed by the
 * responses.
 */
package com.jalvitra.welreno.fragment;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.FMListAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.welreno.fm.FMDetailActivity;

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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations injects the views and the tagId argument before init runs.
 */
@EFragment(R.layout.fragment_fm_list_view)
public class FMListViewFragment extends Fragment implements PtrHandler, LoadMoreHandler {

    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;

    @ViewById(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;

    @ViewById(R.id.lv_content)
    ListView lv_content;

    @ViewById(R.id.ll_empty)
    View ll_empty;

    @FragmentArg("tagId")
    int tagId;

    /**
     * Stays 0 only until the first getData(false), after which it counts pages from 1.
     */
    int page = 0;
    /**
     * Cleared by a short or null page and set back to true only by a refresh.
     */
    boolean hasMore = true;

    FMListAdapter adapter;
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();

    @AfterViews
    void init() {
        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding = (int) getActivity().getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);

        // header
        store_house_ptr_frame.setHeaderView(header);
        // This fragment decides when a pull may start and what a refresh loads.
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);

        // footer
        load_more_list_view_container.setLoadMoreHandler(this);
        adapter = new FMListAdapter(getActivity());
        lv_content.setAdapter(adapter);
        // Stays up until the first response callback dismisses it.
        progressDialogFragment.show(getActivity().getFragmentManager(), progressDialogFragment.getClass().getName());

        // tag 1 is the favourites list
        if (tagId == 1) {
            // Only the favourites list shows the empty view, so an empty all-FM list is just
            // blank.
            lv_content.setEmptyView(ll_empty);
        }
    }

    void getData(boolean loadMore) {
        // With no more pages the container is told to stop and no request is sent, so page is not
        // advanced.
        if (loadMore && !hasMore) {
            load_more_list_view_container.loadMoreFinish(false, false);
            return;
        } else {
            if (loadMore)
                page++;
            else {
                // A refresh always restarts paging; after pages 1 to 3 were loaded, a pull sets
                // page back to 1 and hasMore to true.
                page = 1;
                hasMore = true;
            }
        }
        switch (tagId) {
            case 0: // all FMs
                allList(loadMore);
                break;
            case 1: // favourite FMs
                collectList(loadMore);
                break;
            default:
                break;
        }
    }

    private void collectList(final boolean loadMore) {
        // Favourites are fetched for the uid of the current login.
        Command.GetFavFMs cmd = new Command.GetFavFMs(page, LoginHelper.getInstance().getUid());
        // The anonymous subclass keeps the generic type BaseResponse<List<FM>> so the response
        // data can be read as that list.
        Type type = new BaseResponse<List<ResponseStruct.FM>>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                // The container is always told more may follow; an exhausted list is caught
                // instead by the hasMore check in getData on the next load-more.
                load_more_list_view_container.loadMoreFinish(false, true);
                progressDialogFragment.dismiss();
                try {
                    List<ResponseStruct.FM> fms = (List<ResponseStruct.FM>) baseResponse.data;
                    // A full page keeps paging open: 20 items leave hasMore true, while 13 items
                    // or a null list clear it.
                    if (fms == null || fms.size() < 20) {
                        hasMore = false;
                    }
                    if (!loadMore) {
                        // On a first page the adapter is replaced even when fms is null, while a
                        // null later page adds nothing.
                        adapter.setDataList(fms);
                    } else {
                        if (fms != null)
                            adapter.addDataList(fms);
                    }
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    private void allList(final boolean loadMore) {
        // The all-FM request depends only on the current page.
        Command.GetAllFMs cmd = new Command.GetAllFMs(page);
        Type type = new BaseResponse<List<ResponseStruct.FM>>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                load_more_list_view_container.loadMoreFinish(false, true);
                progressDialogFragment.dismiss();
                try {
                    List<ResponseStruct.FM> fms = (List<ResponseStruct.FM>) baseResponse.data;
                    if (fms == null || fms.size() < 20) {
                        hasMore = false;
                    }
                    if (!loadMore) {
                        adapter.setDataList(fms);
                    } else {
                        if (fms != null)
                            adapter.addDataList(fms);
                    }
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh indicator closes after 1800 ms whether or not the data has arrived.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        getData(false);
    }

    @ItemClick(R.id.lv_content)
    void itemClick(int position) {
        Bundle bundle = new Bundle();
        // Position indexes mDataList directly because this list has no header views, and the
        // string id is parsed to an int for the detail screen.
        bundle.putInt("id", Integer.parseInt(adapter.mDataList.get(position).id));
        startActivity(new Intent(getActivity(), FMDetailActivity.class).putExtra("bundle", bundle));
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first showing after init, reloads the first page.
        getData(false);
    }
}

/*
 * onCreateView builds the presenter and adapter, wires scrolling and refresh, and asks for page 1.
 * load records the page and sets loading before each request. The presenter answers through the
 * ITrendsListView methods: showTrendsListView clears loading, sets hasMore and tells the adapter
 * whether to append. Likes pass the adapter's own trend list to the presenter; the answer changes
 * that trend in place and redraws its row.
 */
package com.welreno.dynamic.trendList;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.dynamic.R;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.dynamic.trendList.adapter.TrendsListAdapter;
import com.welreno.ydlcommon.view.widgets.MultiSwipeRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A list of the old trends of one kind (type 1 the newest, 2 the most liked), of one user when a
 * user is given, ten a page: pulled down it starts again, scrolled to the end it loads the next
 * page. A tap opens the trend, its likes like it or take the like back; the add button opens the
 * publishing page, the arrow scrolls back to the top.
 */
public class TrendsListFragment extends Fragment implements ITrendsListView, TrendsListAdapter.Listener {

    private static final String ARG_TYPE = "type";
    private static final String ARG_USER = "user_id";
    private static final int PAGE_SIZE = 10;
    /** The kind of a trend for sq-active/zan. */
    private static final int ZAN_TYPE_TREND = 1;

    RecyclerView trendsRcv;
    MultiSwipeRefreshLayout swl;
    RelativeLayout noDataRel;
    FloatingActionButton btnScrollTop;
    CoordinatorLayout mCoordinatorLayout;

    private Unbinder unbinder;
    private ITrendsListPresenter presenter;
    private TrendsListAdapter adapter;
    /**
     * The page last asked for, recorded before the answer, so showTrendsListView knows whether to
     * append.
     */
    private int page;
    /**
     * While set, scrolling asks for no further page.
     */
    private boolean loading;
    /**
     * Cleared after a short page, which stops scroll loading until a later page comes back full
     * again.
     */
    private boolean hasMore = true;

    public static TrendsListFragment newInstance(int type, int userId) {
        TrendsListFragment fragment = new TrendsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_USER, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_fragment_trends_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new TrendsListPresenter(this);
        adapter = new TrendsListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        trendsRcv.setLayoutManager(layoutManager);
        trendsRcv.setAdapter(adapter);
        trendsRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last row shows, e.g. 2 pinned rows and 10 trends give 12 items,
                // so position 11 asks for page + 1. It runs only on scroll, so a first page that
                // fits the screen loads no more until moved.
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    load(page + 1);
                }
            }
        });
        swl.setSwipeableChildren(trendsRcv, noDataRel);
        // A pull always restarts at page 1, which replaces the rows.
        swl.setOnRefreshListener(() -> load(1));
        // The spinner shows before the first answer; hideRefreshProgress or
        // showLoadingDialog(false) turns it off.
        swl.setRefreshing(true);
        load(1);
        return view;
    }

    private void load(int next) {
        loading = true;
        page = next;
        // A missing user argument gives 0, and the interactor sends user_id only when it is above
        // 0.
        presenter.fetchPhpTrendsInfo(requireArguments().getInt(ARG_TYPE, 1), requireArguments().getInt(ARG_USER), next, PAGE_SIZE);
    }

    void doClick(View view) {
        if (view.getId() == R.id.image_scroll_top) {
            trendsRcv.scrollToPosition(0);
        } else if (view.getId() == R.id.recommend_trend_add_iv) {
            startActivity(ServiceLocator.getService(IDynamicService.class).publishTrendIntent(requireActivity()));
        }
    }

    @Override
    public void onTrendClick(int trendId) {
        startActivity(ServiceLocator.getService(IDynamicService.class).trendsDetailIntent(requireActivity(), trendId));
    }

    @Override
    public void onZanClick(View view, int position) {
        // The adapter's live list goes along, so position refers to the same list when the answer
        // comes back.
        presenter.doLikeAction(view, position, ZAN_TYPE_TREND, adapter.getTrends());
    }

    @Override
    public void showTrendsListView(List<TrendsListBean.Trend> trendList) {
        loading = false;
        // A page of exactly PAGE_SIZE means there may be more, e.g. 7 trends end paging, while a
        // full last page of 10 costs one more request that returns fewer.
        hasMore = trendList != null && trendList.size() == PAGE_SIZE;
        // Page 1 replaces the rows, later pages add to them.
        adapter.setTrends(trendList, page > 1);
        // The empty view counts pinned rows too.
        noDataRel.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoadingView() {
        // Clearing loading lets scrolling ask again, e.g. after a failed page.
        loading = false;
    }

    @Override
    public void showTrendsErrorView(Throwable e) {
        // Rows already shown stay; the empty view appears only when there are none.
        noDataRel.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLikedView(View view, int position, ZanResult zanResult, List<TrendsListBean.Trend> trendList) {
        // A like sets is_zan to 1, and taking it back (below) sets 0.
        showZan(position, 1, zanResult, trendList);
    }

    @Override
    public void showDisLikeView(View view, int position, ZanResult zanResult, List<TrendsListBean.Trend> trendList) {
        showZan(position, 0, zanResult, trendList);
    }

    /**
     * position indexes trendList, not the adapter, and the like count comes from the server's num.
     */
    private void showZan(int position, int isZan, ZanResult zanResult, List<TrendsListBean.Trend> trendList) {
        TrendsListBean.Trend trend = trendList.get(position);
        trend.is_zan = isZan;
        trend.zan_num = zanResult.num;
        // trendChanged adds the pinned rows to reach the right adapter row.
        adapter.trendChanged(position);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        // Shows or hides the pull-to-refresh spinner.
        swl.setRefreshing(isShow);
    }

    @Override
    public void showLikeActionFailed() {
        showToast(getString(R.string.dynamic_trend_like_failed));
    }

    @Override
    public void showTopTrendsView(List<TrendsListBean.ExtData> extDataList) {
        // Pinned trends are replaced only with the first page, so later pages do not change them.
        if (page == 1) {
            adapter.setTops(extDataList);
        }
    }

    /** The list has no place for banners. */
    @Override
    public void showBanner(List<TrendsListBean.Banner> extDataList) {
    }

    @Override
    public void hideRefreshProgress() {
        swl.setRefreshing(false);
    }

    /** The list asks for no topics. */
    @Override
    public void showRecommendTopicErrorView(Throwable throwable) {
    }

    @Override
    public void showRecommendTopicView(TopicListDataBean topicListDataBean) {
    }

    @Override
    public void showToast(String msg) {
        // getContext is null after the fragment is detached; the toast is then skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter stops its requests before the views are unbound, so no late answer reaches
        // them.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}

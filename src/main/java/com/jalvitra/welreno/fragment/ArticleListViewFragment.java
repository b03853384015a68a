/*
 * Loads one tag's articles into a list page by page. It asks for the first page on start and for
 * the next page whenever the load-more container reports the end of the list. A first-page reply
 * replaces the adapter's rows, and a later-page reply appends to them. Each reply then tells the
 * container whether the list is empty and whether more pages may follow. page holds the last page
 * asked for.
 */
package com.jalvitra.welreno.fragment;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.ArticleDetailActivity_;
import com.jalvitra.welreno.adapter.ArticleListAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * One tab of the article list: the articles of one tag (0: all), 20 a page, the next page when
 * the list reaches its end. A tap opens the article.
 */
@EFragment(R.layout.fragment_article_list_view)
public class ArticleListViewFragment extends Fragment implements LoadMoreHandler {

    /**
     * Page size. A page that comes back with fewer rows than this ends loading more.
     */
    static final int LIMIT = 20;

    @ViewById(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;

    @ViewById(R.id.lv_content)
    ListView lv_content;

    @ViewById(R.id.ll_empty)
    View ll_empty;

    @FragmentArg("tagId")
    int tagId;

    /**
     * Last page requested, counted from 1. It is 0 only before the first request.
     */
    int page = 0;

    ArticleListAdapter adapter;

    @AfterViews
    void init() {
        adapter = new ArticleListAdapter(getActivity());
        lv_content.setAdapter(adapter);
        lv_content.setEmptyView(ll_empty);
        load_more_list_view_container.setLoadMoreHandler(this);
        getData(false);
    }

    void getData(final boolean loadMore) {
        // A refresh restarts at 1, and loading more asks for the next page, e.g. 2 after 1. page
        // moves on before the reply arrives.
        page = loadMore ? page + 1 : 1;
        Command.getArticleList cmd = new Command.getArticleList(LIMIT, page, tagId);
        // The anonymous subclass makes getGenericSuperclass return BaseResponse<ArticlesData> with
        // its type argument, so the reply's data can be parsed as ArticlesData for the cast below.
        Type type = new BaseResponse<ResponseStruct.ArticlesData>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                try {
                    ResponseStruct.ArticlesData data = (ResponseStruct.ArticlesData) baseResponse.data;
                    boolean empty = data == null || data.articles == null || data.articles.isEmpty();
                    if (loadMore) {
                        if (!empty) adapter.addDataList(data.articles);
                    } else {
                        // On a refresh an empty page clears the list, while on load more an empty
                        // page leaves the rows as they are.
                        adapter.setDataList(empty ? null : data.articles);
                    }
                    // More pages may follow only when this page was full: 20 rows keeps loading
                    // on, 13 stops.
                    load_more_list_view_container.loadMoreFinish(adapter.getCount() == 0, !empty && data.articles.size() >= LIMIT);
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @ItemClick(R.id.lv_content)
    void itemClick(int position) {
        ArticleDetailActivity_.intent(getActivity()).id(Integer.parseInt(adapter.getItem(position).id)).start();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(true);
    }
}

package com.welreno.dynamic.trendList;

import android.view.View;

import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the trend list's requests on the old trends endpoints and hands each result or failure to
 * the callback set with setCallBack, on the main thread.
 */
public class TrendsListInteractor {

    private final NetApiStore api = ApiFactory.create(NetApiStore.class);
    private final CompositeDisposable requests = new CompositeDisposable();
    private ITrendsListPresenter.onDataLoadCallBackListener callBack;
    /** The last page fetched, for localData. */
    private TrendsListBean lastPage;

    public void setCallBack(ITrendsListPresenter.onDataLoadCallBackListener callBack) {
        this.callBack = callBack;
    }

    /** Hands the last fetched page again, when there is one. */
    public void localData(int pageSize) {
        if (lastPage != null) {
            callBack.onTrendsListFetched(lastPage);
        }
    }

    /** A page of the trends of one kind (type), of one user when userId is above 0 (sq-active/active-list). */
    public void fetchPhpTrendsInfo(int type, int userId, int page, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        if (userId > 0) {
            params.put("user_id", String.valueOf(userId));
        }
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        onMain(api.fetchPhpTrendList(params)).subscribe(this::pageFetched, callBack::onTrendsListFetchFialed);
    }

    /** A page of the trends of a tag in a sort order (ask/list-old). */
    public void fetchTrendsInfo(int tagId, int sort, int type, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("tag_id", String.valueOf(tagId));
        params.put("sort", String.valueOf(sort));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        onMain(api.fetchTrendList(params)).subscribe(wrapper -> pageFetched(wrapper.isSuccess() ? wrapper.data : null),
                callBack::onTrendsListFetchFialed);
    }

    public void fetchTopicListInfo(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        onMain(api.fetchTopicList(params)).subscribe(response -> callBack.onRecommendTopicFetched(envelope(response)),
                callBack::onRecommendTopicFetchFailed);
    }

    /** Likes the trend at position, or takes the like back (sq-active/zan); type is the kind of trend. */
    public void doLikeAction(View view, int position, int type, List<TrendsListBean.Trend> trends) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(trends.get(position).id));
        params.put("type", String.valueOf(type));
        onMain(api.zanAction(params)).subscribe(response -> callBack.onLikeActionFetchedResult(view, position, envelope(response), trends),
                callBack::onLikeActionFailed);
    }

    /** A page of one user's trends (sq-active/person-active). */
    public void fetchUserTrendsList(String userId, int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        onMain(api.getUserTrend(params)).subscribe(response -> callBack.onUserTrendFetched(envelope(response)),
                callBack::onUserTrendFetchFailed);
    }

    public void onDestroy() {
        requests.clear();
    }

    private void pageFetched(TrendsListBean page) {
        if (page != null) {
            lastPage = page;
        }
        callBack.onTrendsListFetched(page);
    }

    private <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(requests::add);
    }

    /** The reply in the form the presenter reads: code 0 for success ("200" from the server). */
    private static <T> BaseResponse<T> envelope(ApiResponse<T> response) {
        BaseResponse<T> out = new BaseResponse<>();
        out.code = "200".equals(response.code) ? 0 : parse(response.code);
        out.msg = response.msg;
        out.data = response.data;
        return out;
    }

    private static int parse(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

/*
 * getTopicDetail and focusTopic share the focused flag: a load sets it from the detail, and a
 * successful follow or unfollow sets it to what was sent. If no detail has loaded, focused is
 * false and the first tap follows. Each request joins disposables, and detachView clears them.
 */
package com.welreno.dynamic.topic.topicDetail;

import com.google.gson.JsonObject;
import com.obtenia.ydlcommon.mvp.base.BasePresenter;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.dynamic.topic.http.TopicDataManager;
import com.welreno.dynamic.topic.http.TopicHttp;

import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import trendmodel.FocusResult;

/**
 * Loads the topic header from ask/topic-old and follows or unfollows the topic through the
 * community's favorite endpoints (target type 11, the topic). Which of the two a tap sends
 * depends on the follow state of the last loaded detail and of the last answer.
 */
public class TopicDetailPresenterImpl extends BasePresenter<TopicDetailView, TopicHttp> {

    /**
     * Sent as targetType so the server treats targetId as a topic.
     */
    private static final int TARGET_TOPIC = 11;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean focused;

    @Override
    public TopicHttp createModel() {
        return TopicDataManager.INSTANCE.getHttp();
    }

    public void getTopicDetail(String topicId) {
        getMView().showLoadingView(null);
        // The model takes a ready query string, e.g. id 42 gives "topic_id=42".
        disposables.add(getModel().getTopicDetail("topic_id=" + topicId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getMView().hideProgressView();
                    // A code other than "200", or a reply without data or topic, shows the error
                    // view and leaves focused as it was.
                    if (!"200".equals(response.code) || response.data == null || response.data.topic == null) {
                        getMView().showErrorView();
                        return;
                    }
                    // Only "1" counts as followed; null or any other value means not followed.
                    focused = "1".equals(response.data.topic.isFocused);
                    getMView().showTopicHeadDetail(response.data);
                }, e -> {
                    getMView().hideProgressView();
                    getMView().showErrorView();
                }));
    }

    public void focusTopic(String topicId) {
        JsonObject body = new JsonObject();
        // A topic id that is not a number throws NumberFormatException here, before any request.
        body.addProperty("targetId", Integer.parseInt(topicId));
        body.addProperty("targetType", TARGET_TOPIC);
        NetApiStore api = ApiFactory.create(NetApiStore.class);
        // The action is fixed before the request, so a reply sets focused to what was actually
        // sent.
        boolean follow = !focused;
        disposables.add((follow ? api.favorite(body) : api.unFavorite(body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!"200".equals(response.code)) {
                        getMView().showFocusError(new IOException(response.msg));
                        return;
                    }
                    // A failed call leaves focused unchanged, so the next tap sends the same
                    // action again.
                    focused = follow;
                    FocusResult result = new FocusResult();
                    // 1 means now followed, 0 now unfollowed.
                    result.status = follow ? 1 : 0;
                    getMView().showFocusResult(result);
                }, e -> getMView().showFocusError(e)));
    }

    @Override
    public void detachView() {
        // clear disposes of pending requests, so no answer reaches a detached view; the container
        // stays usable for later requests.
        disposables.clear();
    }
}

package com.welreno.dynamic.topic.topicDetail;

import bean.TopicDetailBean;
import trendmodel.FocusResult;

/**
 * Screen side of the old topic detail: the header, the follow result and the loading states.
 */
public interface TopicDetailView {

    void showTopicHeadDetail(TopicDetailBean topicHeadDetailBean);

    void showFocusResult(FocusResult focusResult);

    void showLoadingView(String msg);

    void hideLoadingView();

    void showErrorView();

    void showToast(String msg);

    /** Hides the loading view and stops the pull-to-refresh spinner. */
    void hideProgressView();

    void showFocusError(Throwable e);
}

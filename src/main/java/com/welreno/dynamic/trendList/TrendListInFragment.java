package com.welreno.dynamic.trendList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welreno.dynamic.fragment.VoiceQusetionFragment;
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity;

/**
 * One list page of the old topic detail: tab "1" the newest posts of the topic, tab "2" the hot
 * ones, shown by the community's list (VoiceQusetionFragment, types 1 and 4 as on the newer topic
 * page). It hands the host a handler; a message from the host's pull-to-refresh reloads the list.
 */
public class TrendListInFragment extends Fragment {

    private static final String TAB = "tab";
    private static final String TOPIC_ID = "topic_id";

    public static TrendListInFragment newInstance(String tab, String topicId, String sort, String lastId) {
        TrendListInFragment fragment = new TrendListInFragment();
        Bundle args = new Bundle();
        args.putString(TAB, tab);
        args.putString(TOPIC_ID, topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String tab = requireArguments().getString(TAB, "1");
        int topicId = Integer.parseInt(requireArguments().getString(TOPIC_ID, "-1"));
        VoiceQusetionFragment list = VoiceQusetionFragment.Companion.newInstance(-1, topicId, "2".equals(tab) ? 4 : 1, false, true);
        getChildFragmentManager().beginTransaction().replace(view.getId(), list).commitNow();
        if (getActivity() instanceof OldTopicDetailActivity) {
            ((OldTopicDetailActivity) getActivity()).setHandler(new Handler(Looper.getMainLooper(), msg -> {
                list.refresh();
                return true;
            }), tab);
        }
    }
}

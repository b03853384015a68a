/*
 * Loads the course list through CourseListDataManager, where pull-to-refresh asks for page 1 and
 * the load-more container for the page after the last one loaded. query builds the filter part of
 * the request, which MyCourseListFragment extends, and load appends page and size. tab and page
 * are the shared state: showTab restarts the list for a new tab, and page moves only once a
 * response arrives.
 */
package com.welreno.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.course.coursePlay.http.CourseListDataManager;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.course.coursePlay.moudle.CourseListDataBean;
import com.welreno.ydlcommon.http.RxUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The course list, free (tab 0) or paid (tab 1) courses, ten a page: pulled down it starts again,
 * scrolled to the end it loads the next page; a tap opens the course's play page.
 */
public class CourseListFragment extends Fragment {

    private static final String ARG_TAB = "tab";
    /**
     * Also decides whether more pages may exist: only a full page of ten allows another request.
     */
    private static final int PAGE_SIZE = 10;

    ListView lvContent;
    LoadMoreListViewContainer loadMoreListViewContainer;
    PtrFrameLayout storeHousePtrFrame;
    TextView emptyTv;
    ImageView ivEmptyView;
    LinearLayout llPayType;
    TextView payTypeFree;
    TextView paiedCourse;

    private Unbinder unbinder;
    private CourseListAdapter adapter;
    private final CompositeDisposable requests = new CompositeDisposable();
    private int tab;
    /**
     * Last page loaded; load(false) ignores it and load(true) asks for the one after.
     */
    private int page;

    public static CourseListFragment newInstance(int tab) {
        return withTab(new CourseListFragment(), tab);
    }

    /**
     * Generic so subclasses such as MyCourseListFragment share the tab argument set-up and get
     * their own type back.
     */
    static <T extends CourseListFragment> T withTab(T fragment, int tab) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_course_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new CourseListAdapter(getContext());
        lvContent.setAdapter(adapter);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(false);
            }
        });
        loadMoreListViewContainer.setLoadMoreHandler(container1 -> load(true));
        // Without arguments the free tab shows.
        showTab(getArguments() == null ? 0 : getArguments().getInt(ARG_TAB));
        return view;
    }

    /** The query of the list request, without the page. */
    String query() {
        // Example: tab 0 gives "isFree=1", any other tab "isFree=0"; load then adds
        // "&page=1&size=10".
        return "isFree=" + (tab == 0 ? 1 : 0);
    }

    private void showTab(int tab) {
        // clear disposes the old tab's pending request so its result can't land in the new tab's
        // list.
        requests.clear();
        this.tab = tab;
        payTypeFree.setSelected(tab == 0);
        paiedCourse.setSelected(tab == 1);
        load(false);
    }

    private void load(boolean more) {
        // Example: after page 2 has loaded, load(true) asks for page 3; a refresh always asks for
        // page 1.
        int next = more ? page + 1 : 1;
        requests.add(CourseListDataManager.INSTANCE.getHttp().getCourseList(query() + "&page=" + next + "&size=" + PAGE_SIZE)
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    List<Course> courses = ((CourseListDataBean) data).getList();
                    // Set only on success, so a failed load-more asks for the same page again.
                    page = next;
                    if (more) {
                        adapter.addDataList(courses);
                    } else {
                        adapter.setDataList(courses);
                    }
                    adapter.notifyDataSetChanged();
                    showEmpty(adapter.getCount() == 0);
                    storeHousePtrFrame.refreshComplete();
                    // hasMore is true only for a full page: seven courses stop further loading,
                    // while exactly ten allow one more request.
                    loadMoreListViewContainer.loadMoreFinish(adapter.getCount() == 0, courses.size() == PAGE_SIZE);
                }, error -> {
                    // The error text goes into the empty label, which shows only while the list
                    // holds nothing.
                    emptyTv.setText(error.getMessage());
                    showEmpty(adapter.getCount() == 0);
                    storeHousePtrFrame.refreshComplete();
                    // the next scroll to the end asks again
                    loadMoreListViewContainer.loadMoreFinish(adapter.getCount() == 0, true);
                }));
    }

    private void showEmpty(boolean empty) {
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        ivEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    void onItemClick(View view, int position) {
        Course course = adapter.getItem(position);
        // The address is the H5 course/detail/ path with the course id appended.
        NewH5Activity.start(getActivity(), new H5Params(CourseUrls.getCourseDetailUrl() + course.courseId, null));
    }

    void doClick(View view) {
        // Any view other than the paid tab counts as the free tab, and tapping the tab already
        // shown does nothing.
        int chosen = view == paiedCourse ? 1 : 0;
        if (chosen != tab) {
            showTab(chosen);
        }
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the composite can take requests again if the view is
        // recreated.
        requests.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}

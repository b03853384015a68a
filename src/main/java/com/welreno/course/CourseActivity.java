/*
 * Hosts one fragment at a time in R.id.content, replacing it with a freshly built one on each
 * switch. The mine flag records whether the bought-courses list is showing, so each menu tap flips
 * it. Which general page shows depends only on the launch intent's extras, and onBackPressed reads
 * the splash extra to decide whether to open the main screen before finishing.
 */
package com.welreno.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtenia.base_module.ui.searchbarview.SearchBarView;
import com.welreno.course.courseNew.home.CourseHomeFragment;
import com.welreno.course.router.CourseIn;
import com.welreno.ydlcommon.course.CoursePlayer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 课程: in content the course list on the tab it was opened with (start), else the course home;
 * the left menu switches to the user's bought courses and back. The search bar opens course
 * search, the music button the course that is playing. Opened from the splash screen, leaving it
 * goes on to the main screen.
 */
@Route(path = "/course/home")
public class CourseActivity extends AppCompatActivity {

    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_SPLASH = "isSplash";

    FrameLayout content;
    ImageView imgMusic;
    ImageView ivBack;
    TextView leftMenu;
    SearchBarView activityCourseSearchBar;

    private Unbinder unbinder;
    private boolean mine;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context isn't an Activity, since Android needs it to
     * start an activity from such a context.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, CourseActivity.class).putExtra(EXTRA_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries no tab extra, so this opens the course home.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, CourseActivity.class);
    }

    /**
     * Also has no tab; isSplash true makes going back open the main screen.
     */
    public static Intent newIntent(Context context, boolean isSplash) {
        return new Intent(context, CourseActivity.class).putExtra(EXTRA_SPLASH, isSplash);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_course);
        unbinder = ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        leftMenu.setOnClickListener(v -> showPage(!mine));
        imgMusic.setOnClickListener(v -> CoursePlayer.INSTANCE.startCoursePlayActivity(this, 0));
        showPage(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the button appears or hides after returning from the player.
        imgMusic.setVisibility(CoursePlayer.INSTANCE.isPlaying() ? View.VISIBLE : View.GONE);
    }

    private void showPage(boolean mine) {
        this.mine = mine;
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        // Example: started with tab 1, the page is the paid list; a menu tap shows
        // MyCourseListFragment on tab 1, and another tap builds a new paid list, which loads again
        // from page 1.
        Fragment page = mine ? MyCourseListFragment.newInstance(tab)
                : getIntent().hasExtra(EXTRA_TAB) ? CourseListFragment.newInstance(tab) : new CourseHomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, page).commit();
        // the menu names the page it switches to
        leftMenu.setText(mine ? R.string.course_home_tab : R.string.course_my_courses);
    }

    @Override
    public void onBackPressed() {
        // The toolbar back button goes through here too; without isSplash, or when no main intent
        // comes back, it only finishes.
        if (getIntent().getBooleanExtra(EXTRA_SPLASH, false)) {
            Intent main = CourseIn.INSTANCE.mainIntent(this);
            if (main != null) {
                startActivity(main);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}

package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welreno.course.bean.CourseCatalogBean;
import com.welreno.course.widget.CourseListDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import api.StudyApi;
import coursenav.CourseNavigator;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class CourseListDialogTest {
    @Rule
    public final Screens screens = new Screens();

    /** The catalogue refuses a section of a course not bought, and hands on the one picked of a bought course. */
    @Test
    public void catalogueRefusesWhatIsNotBought() throws Exception {
        StandInServer.start();
        // blockingFirst waits for the first reply, so the sections are ready before the dialog is
        // built.
        List<CourseCatalogBean> sections = CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList("102").blockingFirst().data);
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        CourseListDialog dialog = new CourseListDialog();
        // The false flag is the not-bought case this test names; course 102's two sections fill
        // two rows.
        dialog.setData(false, 0, sections);
        dialog.show(host.getSupportFragmentManager(), "courseList");
        // Runs the show transaction now, so getView below already has the dialog's view.
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_list);
        Wait.until(() -> list.getChildCount() == 2);
        // the first section lasts 300 seconds
        TextView length = list.getChildAt(0).findViewById(R.id.course_list_total_time);
        // 300 seconds is 5 minutes and 0 seconds, shown as 05:00. The shown text doubles as the
        // assertion message, so a failure prints what was displayed.
        assertTrue(length.getText().toString(), length.getText().toString().startsWith("05:00"));
        list.getChildAt(1).findViewById(R.id.cl_item_view).performClick();
        assertEquals("购买后才能观看", ShadowToast.getTextOfLatestToast());

        // a bought course: another section is handed to the screen, which opens it
        List<CourseCatalogBean> bought = CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList("101").blockingFirst().data);
        CourseListDialog catalogue = new CourseListDialog();
        // The true flag is the bought case; course 101's three sections fill three rows.
        catalogue.setData(true, 2, bought);
        List<Integer> picked = new ArrayList<>();
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        catalogue.setMPositionListener((position, bean) -> {
            picked.add(bean.getChapterId());
            return Unit.INSTANCE;
        });
        catalogue.show(host.getSupportFragmentManager(), "courseList2");
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rows = catalogue.getView().findViewById(R.id.recycler_list);
        Wait.until(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).findViewById(R.id.cl_item_view).performClick();
        // Row 1 of course 101 carries chapter id 1002.
        assertEquals("[1002]", picked.toString());
    }
}

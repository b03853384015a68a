package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.course.courseNew.BannerBean;
import com.welreno.course.courseNew.CourseHeadPagerAdapter;
import com.welreno.course.courseNew.home.CourseHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {
    @Rule
    public final Screens screens = new Screens();


    /** The course home lists the server's sections in order, tells of unused coupons, and a row opens its link. */
    @Test
    public void sectionsCouponHintAndLinks() throws Exception {
        // The sections, the coupon count and the link all come from this server, so it starts
        // before the fragment is added.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the links go through ARouter with its own context: give it this test's application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseHomeFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rcv);
        // The rows arrive asynchronously. The count of 9 matches the expected texts below,
        // including the trailing 没有更多了 row.
        Wait.until(() -> list.getAdapter().getItemCount() == 9);
        // Without a measure and layout the RecyclerView creates no child views; 4000 px of height
        // leaves room for all 9 rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        // Every row here is itself a TextView; a row of another view type would fail this cast.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        assertEquals("[春季心理课专题, 我的学习, 情绪, 精品课, 情绪管理 21 讲  限时 ¥49, 亲密关系入门  免费, 情绪, 情绪管理 21 讲  ¥99, 没有更多了]",
                rows.toString());

        TextView hint = host.findViewById(R.id.tvMsg);
        Wait.until(() -> host.findViewById(R.id.couponHintView).getVisibility() == View.VISIBLE);
        assertTrue(hint.getText().toString().startsWith("你有1张优惠券待使用"));

        // Child 1 is the 我的学习 row. Its tap starts an activity on the application, which the shadow
        // records for the check below.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** New banners given to the shown course header replace its pages. */
    @Test
    public void headerTakesNewBanners() {
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        ViewPager pager = new ViewPager(host);
        host.setContentView(pager);
        // The adapter gets null as its first argument and has no banners yet.
        CourseHeadPagerAdapter adapter = new CourseHeadPagerAdapter(null, host);
        pager.setAdapter(adapter);
        Runnable layOut = () -> {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 600);
        };
        layOut.run();
        // With no banners the pager lays out one placeholder page, kept here to prove it is gone
        // after the update.
        View placeholder = pager.getChildAt(0);
        adapter.setData(List.of(new BannerBean(), new BannerBean()));
        // The pager only builds pages for the new data on its next layout.
        layOut.run();
        assertEquals(2, pager.getChildCount());
        assertEquals(-1, pager.indexOfChild(placeholder));
    }
}

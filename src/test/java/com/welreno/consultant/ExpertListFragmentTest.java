/*
 * Covers the expert list in two entries: the consult tab of MainActivity, selected by posting
 * MainTabEvent(2) on EventBus, and ExpertSearchActivity, started through IConsultantService. Each
 * test waits for the list reply and reads names through a fresh bound holder. It then narrows the
 * list with a hot tag, the price pop-up or the sort pop-up and waits for the changed reply. The
 * pop-ups are found through the application shadow's latest PopupWindow.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Wait.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.MainTabEvent;
import com.jalvitra.welreno.activity.MainActivity;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.consultant.api.IConsultantService;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Screens;

/** The consult tab of the main screen: ExpertListFragment lists the stand-in's experts and filters them. */
@RunWith(RobolectricTestRunner.class)
public class ExpertListFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    /** The name that row shows, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static String name(RecyclerView list, int row) {
        // A new holder is created and bound for the row, so its name can be read even when that
        // row is not laid out on screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void consultTabListsTheExpertsAndAHotRegionTagNarrowsThem() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/main").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity main = Screens.open(MainActivity.class, intent);
        // The tab change goes through EventBus, so the test waits for rvExperts to exist before
        // using it.
        EventBus.getDefault().post(new MainTabEvent(2));

        until(() -> main.findViewById(R.id.rvExperts) != null);
        RecyclerView experts = main.findViewById(R.id.rvExperts);
        // A count above one shows that the reply has been bound, not just an empty adapter.
        until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() > 1);
        assertEquals("王静", name(experts, 0));
        assertEquals("李明", name(experts, 1));
        assertEquals("张岚", name(experts, 2));

        // the head's hot tags: "视频", "浙江", "价格最低"; 浙江 keeps the experts of that region only
        LinearLayout tags = main.findViewById(R.id.lin_filter2);
        until(() -> tags.getChildCount() == 3);
        // The hot tag at index 1 is the region tag that the existing comment names.
        tags.getChildAt(1).performClick();
        // The wait needs both a longer list and a change in row 2, so it passes only once the
        // narrowed reply has replaced the first one.
        until(() -> experts.getAdapter().getItemCount() > 3 && !"张岚".equals(name(experts, 2)));
        assertEquals("浙江", ((TextView) main.findViewById(R.id.tvArea)).getText().toString());
        assertEquals("王静", name(experts, 0));
        assertEquals("李明", name(experts, 1));
        assertEquals("陈晨", name(experts, 2));
    }

    /** The view under root that shows text. */
    private static View withText(View root, String text) {
        // Depth-first search for the first TextView whose text equals the string; contentEquals
        // compares the displayed CharSequence whatever its type, and null is returned when no view
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listRouteShowsTheExpertsAndThePricePopupNarrowsThem() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Starting through the service with the application records an intent, which is checked
        // for its target before the activity is opened from it.
        ServiceLocator.get(IConsultantService.class).startExpertSearchActivity(app, "0");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertSearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Screens.open(ExpertSearchActivity.class, intent);

        RecyclerView experts = list.findViewById(R.id.rvExperts);
        until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() > 1);
        assertEquals("王静", name(experts, 0));

        // 排序 opens the price range pop-up: 250 to 350 yuan keeps 王静 (300), 陈晨 (260) and 冯凯 (330)
        // the pop-up is built from the head's filters, which come in their own reply
        until(() -> ((LinearLayout) list.findViewById(R.id.lin_filter2)).getChildCount() == 3);
        list.findViewById(R.id.tvSort).performClick();
        // Idling the main looper for 300 ms lets delayed work posted by the click run before the
        // pop-up is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow price = shadowOf(app).getLatestPopupWindow();
        ((EditText) price.getContentView().findViewById(R.id.etMinPrice)).setText("250");
        ((EditText) price.getContentView().findViewById(R.id.etMaxPrice)).setText("350");
        // The confirm button is found by its text, since the test reaches it by no id.
        withText(price.getContentView(), "确定").performClick();
        // Four items are expected after the price range is applied; the two rows read next are
        // checked by position.
        until(() -> experts.getAdapter().getItemCount() == 4);
        assertEquals("陈晨", name(experts, 1));
        assertEquals("冯凯", name(experts, 2));
    }

    @Test
    public void sortPopupOfTheConsultTabListsTheCheapestFirst() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/main").navigation(app);
        Activity main = Screens.open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        EventBus.getDefault().post(new MainTabEvent(2));
        until(() -> main.findViewById(R.id.rvExperts) != null);
        RecyclerView experts = main.findViewById(R.id.rvExperts);
        until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() > 1);
        assertEquals("王静", name(experts, 0));

        // the sorts (综合排序, 价格从低到高, 好评优先) come in the filters' own reply, with the hot tags
        until(() -> ((RecyclerView) main.findViewById(R.id.rv_hot_tag)).getAdapter().getItemCount() == 3);
        // The sort pop-up needs the filters' reply, which the wait on rv_hot_tag above makes sure
        // of.
        main.findViewById(R.id.ib_sort).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow sort = shadowOf(app).getLatestPopupWindow();
        RecyclerView sorts = sort.getContentView().findViewById(R.id.rv_sort_item);
        until(() -> sorts.getChildCount() == 3);
        assertEquals("价格从低到高", ((TextView) sorts.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // Clicking a sort closes the pop-up straight away, while the reordered list arrives later,
        // so that part is polled.
        sorts.getChildAt(1).performClick();
        assertFalse(sort.isShowing());
        until(() -> "周航".equals(name(experts, 0)));
        assertEquals("刘洋", name(experts, 1));
        assertEquals("李明", name(experts, 2));
    }
}

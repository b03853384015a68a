package com.welreno.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.dynamic.ai.AiModelActivity;
import com.welreno.dynamic.ai.chat.AiChatRouter;
import com.welreno.dynamic.api.IDynamicService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The community: the AI home, the module's service. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The AI home lists the chat partners the back end offers and shows the one to start on. */
    @Test
    public void aiHomeShowsTheModels() throws InterruptedException {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AiChatRouter.INSTANCE.start(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(AiModelActivity.class, opened).setup().get();
        View root = home.getWindow().getDecorView();
        await(() -> shows(root, "AI倾听"));
        assertTrue(shows(root, "温和的倾听者"));
    }

    /** Other modules reach the community through its service: a topic's page by its id. */
    @Test
    public void serviceOpensTopicPages() {
        IDynamicService service = ServiceLocator.getService(IDynamicService.class);
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent topic = service.topicDetailIntent(from, false, "12");
        assertEquals(12, topic.getIntExtra("topicId", -1));
        assertEquals("com.welreno.dynamic.activity.TopicDetailActivity", topic.getComponent().getClassName());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}

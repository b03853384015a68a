/*
 * Checks that the base Flutter screens open on the route a subclass names, hand router parameters
 * to it, and route Dart's method calls to the plug-ins it registered. The activity test sends a
 * JSON parameter through the intent and then calls the plug-in channels through the FlutterView.
 * The fragment test hosts a subclass in a plain FragmentActivity and reads its FlutterView from
 * the fragment's root.
 */
package com.example.fm_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.example.fm_plugin.course.CoursePlugin;
import com.example.fm_plugin.test.TestPlugin;
import com.talletra.ydl_flutter_base.base.BaseFlutterActivity;
import com.talletra.ydl_flutter_base.base.BaseFlutterFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import flutterbridge.FlutterBridge;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class FlutterPluginsTest {
    @Rule
    public final Screens screens = new Screens();

    /** A Flutter screen as a module writes one: its route, its router parameters, its plug-ins. */
    public static class CourseFlutterActivity extends BaseFlutterActivity {
        /**
         * Filled from the router parameter's from key; optString gives an empty string when the
         * key is absent.
         */
        String from;

        @Override
        public String getInitialRoute() {
            return "course/guide";
        }

        @Override
        public void handleRouterParam(JSONObject routerParam) {
            from = routerParam.optString("from");
            // The plug-ins are registered from inside the parameter handler, so the channel sends
            // in the test depend on the intent carrying a router parameter.
            CoursePlugin.Companion.rigister(this);
            TestPlugin.Companion.rigister(this);
        }
    }

    public static class TestFlutterFragment extends BaseFlutterFragment {
        @Override
        public String initialRoute() {
            return "test/home";
        }

        @Override
        public void initChannelPlugin(FlutterView flutterView) {
        }
    }

    /**
     * Keeps every outcome in one list, in call order: success adds its value, error adds only its
     * code, and notImplemented adds a marker string.
     */
    private static class Reply implements MethodChannel.Result {
        final List<Object> got = new ArrayList<>();

        public void success(Object result) { got.add(result); }

        public void error(String code, String message, Object details) { got.add(code); }

        public void notImplemented() { got.add("notImplemented"); }
    }

    /** The screen opens on its route with its parameters; Dart's calls reach the plug-ins it registered. */
    @Test
    public void activityRoutesAndPlugins() {
        Intent intent = new Intent().putExtra(BaseFlutterActivity.ROUTER_PARAM_KEY, "{\"from\":\"home\"}");
        CourseFlutterActivity activity = Screens.open(CourseFlutterActivity.class, intent);
        FlutterView view = activity.getFlutterView();
        assertEquals("course/guide", view.getInitialRoute());
        assertEquals("home", activity.from);
        assertEquals(activity, FlutterBridge.INSTANCE.getActivity());

        Reply reply = new Reply();
        // send returns true when a handler on that channel took the call; the guide-data call
        // answers with a map, and the next line checks its linkUrl.
        assertTrue(view.send(CoursePlugin.CHANNEL, new MethodCall(CoursePlugin.GET_GUIDE_DATA, null), reply));
        assertEquals("原生页面传过去的路由地址", ((Map<?, ?>) reply.got.get(0)).get("linkUrl"));
        // a jump and the test module's calls are taken without a reply
        assertTrue(view.send(CoursePlugin.CHANNEL, new MethodCall(CoursePlugin.JUMP_GUIDE_URL, "/course/study"), reply));
        assertTrue(view.send(TestPlugin.CHANNEL, new MethodCall(TestPlugin.BANNER_CLICK, 7), reply));
        // Only the guide-data call added an entry, so a count of 1 shows that the jump and the
        // banner click were handled without any reply.
        assertEquals(1, reply.got.size());
        // No plug-in registered this channel, so send refuses the call.
        assertFalse(view.send("no/such/channel", new MethodCall("x", null), reply));
    }

    /** The fragment shows its Flutter page under a status-bar-high strip. */
    @Test
    public void fragmentWithStatusView() {
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        TestFlutterFragment fragment = new TestFlutterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup root = (ViewGroup) fragment.getView();
        // Index 1 because the status-bar strip comes first in the fragment's root; if that order
        // changes, this cast fails.
        FlutterView view = (FlutterView) root.getChildAt(1);
        assertEquals("test/home", view.getInitialRoute());
        // The bridge singleton holds the fragment's view, as it held the activity in the first
        // test.
        assertEquals(view, FlutterBridge.INSTANCE.getFlutterView());
    }
}

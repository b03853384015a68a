/*
 * Drives the course screens through their JavaScript bridge under Robolectric. Each test starts
 * StandInServer and ARouter, opens a screen, and hands a JSON command to the object that screen
 * registered as "javascriptHandler". It then polls with Wait for the visible effect. The first
 * test follows a lesson command from the course page into the lesson screen and sends a second
 * command there. The second test reaches the study screen by its route and checks the callback
 * script its page receives.
 */
package com.obtenia.js;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.tencent.smtt.sdk.WebView;
import com.welreno.course.CourseUrls;
import com.welreno.course.R;
import com.welreno.course.StudyActivity;
import com.welreno.course.imageText.ImageTextPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jsbridge.JavascriptHandler;
import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class CourseCommandTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Casts the library view's inner platform WebView so Robolectric's shadow can be read, then
     * returns the interface registered under "javascriptHandler". If nothing is registered under
     * that name, the result is null and the following sendDataToOC call fails.
     */
    private static JavascriptHandler bridge(WebView web) {
        return (JavascriptHandler) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("javascriptHandler");
    }

    /** The course page's H5 opens a lesson through the course service; the lesson's H5 then shows its homework button. */
    @Test
    public void courseCommandsOpenTheLessonAndItsHomework() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Initialising after the server starts and before any screen opens lets route lookups made
        // by the screens resolve.
        ARouter.init(app);
        NewH5Activity page = Screens.open(NewH5Activity.class, new Intent(app, NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(CourseUrls.getCourseDetailUrl() + "101", "课程")));
        // The command asks for chapter 1003 of course 101 with resourcesType 1, and the assertion
        // below expects that combination to start the image-text lesson screen.
        bridge(page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb)).sendDataToOC(
                "{\"cmd\":{\"action_name\":\"go_course_chapter_detail\",\"params\":{\"courseId\":\"101\",\"chapterId\":\"1003\",\"resourcesType\":\"1\"}}}");
        // The start may come later than the call, so the test polls with peek, which leaves the
        // intent queued, before taking it.
        Wait.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageTextPlayActivity.class.getName(), next.getComponent().getClassName());

        // The lesson is opened with the exact intent the course page built, so it gets the course
        // and chapter extras. The progress toast is awaited before the homework command is sent.
        ImageTextPlayActivity lesson = Screens.open(ImageTextPlayActivity.class, next);
        Wait.until(() -> ShadowToast.showedToast("进度上报成功"));
        // The button is looked up before the command so the wait below can watch its visibility
        // change.
        Button homework = lesson.findViewById(R.id.btn_homework);
        bridge(lesson.findViewById(R.id.web_detail)).sendDataToOC(
                "{\"cmd\":{\"action_name\":\"showHomeworkButton\",\"params\":{\"text\":\"写作业\",\"url\":\"" + StandInServer.BASE_URL + "h5/homework\"}}}");
        // Polling rather than checking once lets the button appear some time after sendDataToOC
        // returns. Its label comes from the command's "text" field.
        Wait.until(() -> homework.getVisibility() == View.VISIBLE);
        assertEquals("写作业", homework.getText().toString());
    }

    /** A tab of the study page asks whether WeChat is installed: the course service hands the answer to that tab's H5. */
    @Test
    public void studyTabHearsWhetherWeChatIsInstalled() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // Under Robolectric, navigation with the application context only records the started
        // intent, so the test opens StudyActivity from that recorded intent itself.
        ARouter.getInstance().build("/course/study").navigation(app);
        StudyActivity study = Screens.open(StudyActivity.class, shadowOf(app).getNextStartedActivity());
        View badge = study.findViewById(R.id.mv_my_course);
        // Both the tab's WebView and the badge state are awaited: the badge must be either hidden
        // or measured with a height. The command is sent only after that.
        Wait.until(() -> study.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb) != null
                && (badge.getVisibility() == View.GONE || badge.getLayoutParams().height > 0));
        WebView web = study.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb);
        // "callback" names the page function that receives the answer.
        bridge(web).sendDataToOC("{\"cmd\":{\"action_name\":\"installwechat\",\"params\":{\"callback\":\"cb\"}}}");
        // The answer arrives as a javascript: URL loaded into the same view, here calling cb with
        // 0.
        Wait.until(() -> "javascript:cb(0)".equals(shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl()));
    }
}

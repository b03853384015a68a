package tracker;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity on top of the app's task, as the activity stack that utilcode keeps knows it;
 * null when none is open.
 */
public enum TopActivityTracker {
    INST;

    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Activity current() {
        return INST.getTopActivity();
    }
}

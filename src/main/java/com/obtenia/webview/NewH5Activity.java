package com.obtenia.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.obtenia.ydlcommon.base.BaseActivity;

/**
 * The screen of an H5 page: it holds a NewH5Fragment for the H5Params it was started with, and
 * passes javascript calls and the back key on to it.
 */
public class NewH5Activity extends BaseActivity {
    public static final String PARAMS = "h5Params";
    public static final String TELL_DATA = "tell_data";

    private NewH5Fragment fragment;

    public static void start(Context context, H5Params h5Param) {
        start(context, h5Param, null);
    }

    public static void start(Context context, H5Params h5Param, TellData tellData) {
        if (context == null) return;
        Intent intent = intent(context, h5Param, tellData);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, H5Params h5Param, int request) {
        if (activity == null) return;
        activity.startActivityForResult(intent(activity, h5Param, null), request);
    }

    private static Intent intent(Context context, H5Params h5Param, TellData tellData) {
        Intent intent = new Intent(context, NewH5Activity.class);
        intent.putExtra(PARAMS, h5Param);
        if (tellData != null) {
            intent.putExtra(TELL_DATA, tellData);
        }
        return intent;
    }

    @Override
    public void initDataAndEvent() {
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        fragment = (NewH5Fragment) getSupportFragmentManager().findFragmentByTag("h5");
        if (fragment == null) {
            fragment = NewH5Fragment.getInstance((H5Params) getIntent().getSerializableExtra(PARAMS));
            fragment.getArguments().putSerializable(TELL_DATA, getIntent().getSerializableExtra(TELL_DATA));
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, "h5").commitNow();
        }
    }

    /** Runs func (a javascript call such as "completeAuthenticate()") in the page. */
    public void callJSFunc(String func) {
        fragment.callJSFunc(func);
    }

    /** The page is shown again (the app came back to it): its viewWillAppear() runs. */
    public void viewWillAppear() {
        fragment.callJSFunc("viewWillAppear()");
    }

    /** The page names itself: the title bar shows it. */
    public void setWebViewTitle(String title) {
        fragment.setWebViewTitle(title);
    }

    /** The page's own back button: back in its history, else the screen closes. */
    public void goBack() {
        fragment.onBackPress();
    }

    /** The page closes itself. */
    public void closeWebKit() {
        finish();
    }

    /** The url the screen was opened with. */
    public String getUrl() {
        H5Params params = (H5Params) getIntent().getSerializableExtra(PARAMS);
        return params == null ? null : params.getUrl();
    }

    @Override
    public void onBackPressed() {
        fragment.onBackPress();
    }
}

/*
 * The last guide page: tapping its image closes the hosting activity and opens the main screen.
 */
package com.jalvitra.welreno.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.ui_item_last_guide) public class LastGuideItemView extends LinearLayout {
    public LastGuideItemView(Context context) {
        super(context);
    }

    @Click(R.id.iv_suiji)
    void click(View view) {
            jugeIslogin();
    }

    /**
     * getContext() must be an Activity, or the cast throws; finish only schedules the close, so
     * starting MainActivity_ afterwards still works.
     */
    void jugeIslogin() {
        ((Activity) getContext()).finish();
        MainActivity_.intent(getContext()).start();
    }
}

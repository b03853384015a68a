/*
 * Final guide page. It inflates its own layout into itself, and a tap on the next button opens the
 * register and login screen, then closes the hosting activity with a fade transition.
 */
package com.jalvitra.welreno.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.user.ui.login.RegisterAndLoginActivity;

public class LastGuideItemView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * An Activity rather than a plain Context is needed, because the tap starts another screen
     * from it, sets its transition and finishes it.
     */
    private Activity activity;

    public LastGuideItemView(final Activity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.ui_item_last_guide, this);
        // The lambda forwards to onNextClicked, so the patch check there runs on every tap.
        findViewById(R.id.rcb_next).setOnClickListener(v -> onNextClicked(v));
    }


    private void onNextClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 517, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        this.jumpToRegisterAndFinish();
    }

    void jumpToRegisterAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 516, new Class[0], void.class).isSupported) {
            return;
        }
        RegisterAndLoginActivity.Companion.start(this.activity, false, true);
        // Called right after starting the next screen, so the alpha enter and exit animations
        // apply to this switch. finish then removes the guide, so going back does not return to
        // it.
        this.activity.overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        this.activity.finish();
    }
}

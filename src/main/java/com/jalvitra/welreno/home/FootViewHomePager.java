package com.jalvitra.welreno.home;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalvitra.welreno.R;

/**
 * Foot of the old home list: tells that the list ends here.
 */
public class FootViewHomePager extends LinearLayout {
    public FootViewHomePager(Context context) {
        super(context);
        inflate(context, R.layout.home_pager_foot_view, this);
    }
}

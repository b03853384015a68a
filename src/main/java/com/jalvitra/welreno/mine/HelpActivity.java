/*
 * Shows a help screen with three tappable rows, each opening a different screen, and puts a red
 * dot on the about row when the local data reports an update. initDataAndEvent binds the rows and
 * registers this activity as their click listener. onResume reads jtv_about_us, so it relies on
 * initDataAndEvent having bound that view first.
 */
package com.jalvitra.welreno.mine;

import android.content.Intent;
import android.view.View;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.AboutUsActivity_;
import com.jalvitra.welreno.activity.ContactCustomerServiceActivity_;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.ydlcommon.base.BaseActivity;
import com.obtenia.ydlcommon.view.JumpTextView;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    JumpTextView jtv_about_us;
    JumpTextView jtv_feed_back;
    JumpTextView jtv_custom_service;

    @Override
    public int layoutResId() {
        return R.layout.activity_mine_help;
    }

    @Override
    public void initDataAndEvent() {
        jtv_about_us = findViewById(R.id.jtv_about_us);
        jtv_feed_back = findViewById(R.id.jtv_feed_back);
        jtv_custom_service = findViewById(R.id.jtv_custom_service);


        jtv_about_us.setOnClickListener(this);
        jtv_feed_back.setOnClickListener(this);
        jtv_custom_service.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Rows are told apart by view id; a click from any other view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.jtv_about_us:
                startActivity(new Intent(HelpActivity.this, AboutUsActivity_.class));
                break;
            case R.id.jtv_feed_back:
                startActivity(new Intent(HelpActivity.this, FeedBackActivity.class));
                break;
            case R.id.jtv_custom_service:
                startActivity(new Intent(HelpActivity.this, ContactCustomerServiceActivity_.class));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //更新红点
        if (AppDataManager.INSTANCE.getLocal().hasUpdate()) {
            // The dot is set again on every resume, so it shows or hides according to whatever
            // hasUpdate returns at that moment.
            jtv_about_us.setLeftRedDotVisibility(View.VISIBLE);
        } else {
            jtv_about_us.setLeftRedDotVisibility(View.GONE);
        }
    }
}

/*
 * Shows the installed version and two web pages, and drives an in-app update. init registers a
 * listener with the shared UpdateUtil. When that listener reports a version that needUpdate
 * accepts, a dot appears and isLoad becomes true. Tapping the version row then opens
 * UpdateDialogFragment, whose select callback starts an UpdateManager download and shows the
 * numeric progress dialog. Each progress report goes through setProgress, which closes the screen
 * once it reaches 100.
 */
package com.jalvitra.welreno.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.UpdateUtil;
import com.jalvitra.welreno.fragment.NumProgressDialogFragment;
import com.jalvitra.welreno.fragment.NumProgressDialogFragment_;
import com.jalvitra.welreno.fragment.UpdateDialogFragment;
import com.jalvitra.welreno.fragment.UpdateDialogFragment_;
import com.jalvitra.welreno.tool.UpdateManager;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.umeng.analytics.MobclickAgent;
import com.welreno.ydlcommon.data.VersionData;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * desc:关于我们
 */
@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity implements UpdateDialogFragment.UpdateSelectListener {
    @ViewById
    JumpTextView jtv_net_protocol;
    @ViewById
    JumpTextView jtv_user_protocol;
    @ViewById
    JumpTextView jtv_version_update;
    @ViewById
    TextView tv_update_point;
    @ViewById
    TextView tv_version;
    @ViewById
    JumpTextView jtv_encourage_us;
    /**
     * Latest version reported by UpdateUtil; null until the listener fires, and handed as is to
     * the update dialog and to UpdateManager.
     */
    private VersionData version;
    private UpdateUtil updateUtil;
    /**
     * True only while the last reported version needs an update; it decides whether the version
     * row opens the update dialog or only shows a hint toast.
     */
    private boolean isLoad;
    /**
     * Built once with the activity and reused for every download started from this screen.
     */
    private NumProgressDialogFragment numProgressDialogFragment
            = NumProgressDialogFragment_.builder().build();
    /**
     * Last percentage from UpdateManager, written in select's progress callback and read by
     * setProgress.
     */
    private int progress = 0;

    @AfterViews
    void init() {
        updateUtil = UpdateUtil.getInstance();
        updateUtil.setUpdateListener(this, new UpdateUtil.VersionUpdateListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void setUpdateData(VersionData versionData) {
                version = versionData;
                // A null report changes nothing, so the dot and isLoad keep their previous state.
                if (version != null) {
                    if (updateUtil.needUpdate(AboutUsActivity.this, version.ver)) {
                        //显示小圆点
                        tv_update_point.setVisibility(View.VISIBLE);
                        // Shows the newer version number in place of the installed version name
                        // that init puts in this row.
                        jtv_version_update.setRightText(version.ver);
                        isLoad = true;
                    } else {
                        tv_update_point.setVisibility(View.GONE);
                        isLoad = false;
                    }
                }
            }
        });
        tv_version.setText(updateUtil.getAppVersionName(this));
        jtv_version_update.setRightText(updateUtil.getAppVersionName(this));
    }

    @Click({R.id.jtv_net_protocol, R.id.jtv_user_protocol, R.id.jtv_version_update})
    void click(View view) {
        switch (view.getId()) {
            case R.id.jtv_net_protocol:
                H5ShowActivity_.intent(this).title("网站介绍").url("http://www.company.example/about").start();
                break;
            case R.id.jtv_user_protocol:
                H5ShowActivity_.intent(this).title("用户协议").url("http://www.company.example/agreement/reg").start();
                break;
            case R.id.jtv_version_update:
                // Without a newer version there is nothing to download, so the tap only shows a
                // hint.
                if (isLoad) {
                    loadLatestVersion();
                } else {
                    ToastUtil.toastShort(this, getString(R.string.update_hint));
                }
                break;
        }
    }

    /**
     * 加载最新版本
     */
    private void loadLatestVersion() {
        UpdateDialogFragment updateDialogFragment = UpdateDialogFragment_
                .builder()
                .version(version)
                .build();
        updateDialogFragment.setListener(this);
        updateDialogFragment.show(getFragmentManager(), updateDialogFragment.getClass().getName());
    }

    /**
     * Runs on the UI thread whatever thread UpdateManager reports from, since it updates a dialog
     * and may finish the activity.
     */
    @UiThread
    public void setProgress() {
        numProgressDialogFragment.setProgress(progress);
        // At 100 or more the download counts as done: the dialog closes, the activity finishes and
        // an intent with action close_update_hint is broadcast.
        if (progress >= 100) {
            numProgressDialogFragment.dismiss();
            finish();
            sendBroadcast(new Intent("close_update_hint"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause for Umeng session statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //选择是否更新回调
    @Override
    public void select(boolean update) {
        // Declining (update false) leaves the screen as it is; accepting starts the download and
        // then shows the progress dialog.
        if (update) {
            UpdateManager updateManager;
            updateManager = new UpdateManager(this, version);
            updateManager.setListener(new UpdateManager.UpdateProgressListener() {
                @Override
                public void progress(int num) {
                    progress = num;
                    setProgress();
                }
            });
            updateManager.startDownload();
            numProgressDialogFragment.show(getFragmentManager(), numProgressDialogFragment.getClass().getName());
        }
    }
}

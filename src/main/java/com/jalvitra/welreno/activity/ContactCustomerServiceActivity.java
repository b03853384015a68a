/*
 * Offers two contact paths: a hotline call behind a confirm dialog, and copying a WeChat account
 * to the clipboard with a notice dialog. Working hours, phone number and account are read into
 * fields when the activity object is built, with fixed defaults when the global info is missing.
 * init builds both dialogs after views are bound, and only the hotline dialog gets a listener,
 * which starts the call. Analytics calls are paired with onResume and onPause.
 */
package com.jalvitra.welreno.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment_;
import com.jalvitra.welreno.router.AppIn;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.umeng.analytics.MobclickAgent;
import com.welreno.ydlcommon.GlobalInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_contact_customer_service)
public class ContactCustomerServiceActivity extends BaseActivity {

    @ViewById(R.id.jtv_custom_service)
    JumpTextView jtv_custom_service;

    @ViewById(R.id.jtv_wechat)
    JumpTextView jtv_wechat;

    ConfirmDialogFragment customServiceFragment, wechatFragment;

    /**
     * Field initializers run when the object is built, so these are read once. The defaults are
     * used only when globalInfo or its info is null.
     */
    GlobalInfo globalInfo = AppIn.INSTANCE.getGlobalInfo();
    /**
     * work_time and tel come from AppIn's global info, while wechatAccount comes from
     * Constant.globalInfo, so each can fall back to its default on its own.
     */
    String work_time = globalInfo == null || globalInfo.info == null ? "9:00-23:00" : globalInfo.info.work_time;
    String tel = globalInfo == null || globalInfo.info == null ? "4000 123 456" : globalInfo.info.tel;
    /**
     * The default account starts with a space, which copy removes with trim.
     */
    String wechatAccount = Constant.globalInfo == null || Constant.globalInfo.info == null ? " example_account" : Constant.globalInfo.info.wechatAccount;

    @AfterViews
    void init() {
        // Working hours are built into the title once here, so they show the value read when the
        // activity was created.
        customServiceFragment = ConfirmDialogFragment_.builder()
                .title("欢迎致电壹点灵客服热线\n服务时间:" + work_time)
                .leftString("取消").rightString("拨打").build();

        wechatFragment = ConfirmDialogFragment_.builder()
                .title("壹点灵微信号已复制到粘贴板，请\n打开微信搜索就能关注我们咯～").leftString("好的").build();

        customServiceFragment.setListener(new ConfirmDialogFragment.SelectListener() {
            @Override
            public void select(int select) {
                // Only selection 1 calls; the number is dialed straight away with ACTION_CALL,
                // which Android lets through only with the CALL_PHONE permission.
                if (select == 1) {
                    Intent phoneIntent = new Intent("android.intent.action.CALL",
                            Uri.parse("tel:" + tel));
                    startActivity(phoneIntent);
                }
            }
        });
    }

    @Click({R.id.jtv_custom_service, R.id.jtv_wechat})
    void click(View view) {
        switch (view.getId()) {
            case R.id.jtv_custom_service:
                customServiceFragment.show(getFragmentManager(), customServiceFragment.getClass().getName());
                break;
            case R.id.jtv_wechat:
                // The account is copied before the dialog appears, so the notice is already true
                // when the user reads it.
                copy(wechatAccount, this);
                wechatFragment.show(getFragmentManager(), wechatFragment.getClass().getName());
                break;
        }
    }

    public void copy(String content, Context context) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Whitespace at both ends is removed; a null content would throw here.
        cmb.setText(content.trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

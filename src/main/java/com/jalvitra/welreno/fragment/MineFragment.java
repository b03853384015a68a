/*
 * Drives the old profile page from the login state. onResume either resets the header for a guest
 * or fetches the profile and fills the header, balance and order row from it. The fetched profile
 * is kept in userInfoData, which the header tap needs to open the profile editor. Clicks pass
 * through a gate: three pages open for everyone, and the rest send a guest to login first. init
 * hooks the version check to the red dot beside About us.
 */
package com.jalvitra.welreno.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.UpdateUtil;
import com.jalvitra.welreno.activity.AboutUsActivity_;
import com.jalvitra.welreno.activity.ContactCustomerServiceActivity_;
import com.jalvitra.welreno.activity.FillInfoActivity_;
import com.jalvitra.welreno.activity.H5FreeFellActivity_;
import com.jalvitra.welreno.activity.H5WeiWenZhengActivity_;
import com.jalvitra.welreno.activity.H5YuyueActivity_;
import com.jalvitra.welreno.activity.LoginActivity_;
import com.jalvitra.welreno.activity.MyRedPacketActivity_;
import com.jalvitra.welreno.activity.PhoneCallActivity_;
import com.jalvitra.welreno.activity.RemainAccountActivity_;
import com.jalvitra.welreno.activity.SaySomeThingActivity_;
import com.jalvitra.welreno.activity.WorryListActivity_;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.mine.AccountSettingActivity;
import com.jalvitra.welreno.mine.FeedBackActivity;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.sharedpreferences.Config_;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.JumpDraweeHeadView;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.data.VersionData;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 旧版"我的"页：头像昵称、余额和各个入口。未登录时除关于、客服、烦恼墙外都先去登录；
 * 专家账号（user_type 2）不显示问诊、倾听、倾诉、预约这一排（同消息页）；有新版本时"关于我们"带红点
 */
@EFragment(R.layout.fragment_mine)
public class MineFragment extends Fragment {
    @ViewById
    JumpDraweeHeadView jdv_head;
    @ViewById
    TextView tishi;
    @ViewById
    LinearLayout select_disable;
    @ViewById
    JumpTextView jtv_account;
    @ViewById
    JumpTextView jtv_account_setting;
    @ViewById
    JumpTextView jtv_feed_back;
    @ViewById
    JumpTextView jtv_worry;
    @ViewById
    JumpTextView jtv_tell;
    @ViewById
    JumpTextView jtv_custom_service;
    @ViewById
    JumpTextView jtv_about_us;
    @ViewById
    ImageView iv_about_us;
    /**
     * Preferences that each fetched profile writes its user type and head into.
     */
    Config_ mConfig;
    /**
     * Last fetched profile. It is null for a guest and until the first reply, and the header tap
     * does nothing while it is null.
     */
    ResponseStruct.UserInfoData userInfoData;

    @AfterViews
    void init() {
        mConfig = new Config_(getActivity());
        UpdateUtil.getInstance().setUpdateListener(getActivity(), new UpdateUtil.VersionUpdateListener() {
            // A failed check leaves the dot as it was.
            @Override
            public void onFailed() {
            }

            @Override
            public void setUpdateData(VersionData version) {
                // The reply can arrive after the fragment has left its activity, so the dot is
                // touched only while attached.
                if (version != null && isAdded()) {
                    iv_about_us.setVisibility(UpdateUtil.getInstance().needUpdate(getActivity(), version.ver) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /** 每次回到这页都重新取一次资料，登录、改资料、充值回来就是新的 */
    @Override
    public void onResume() {
        super.onResume();
        if (!LoginHelper.getInstance().isLogin()) {
            // A logged-out user gets a cleared header and balance and the full order row.
            userInfoData = null;
            jdv_head.setHead(null);
            jdv_head.setName(getString(R.string.old_mine_login_hint));
            jtv_account.setRightText("");
            showOrders(true);
            return;
        }
        // The uid goes to the request as a decimal string.
        Command.GetUserInfo cmd = new Command.GetUserInfo(LoginHelper.getInstance().getUid() + "");
        Type type = new BaseResponse<ResponseStruct.UserInfoData>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                ResponseStruct.UserInfoData data = (ResponseStruct.UserInfoData) resp.data;
                // A reply with no profile, or one that arrives after the fragment has left its
                // activity, changes nothing, so the page keeps its previous content.
                if (data == null || data.userInfo == null || !isAdded()) {
                    return false;
                }
                userInfoData = data;
                mConfig.user_type().put(data.userInfo.user_type);
                mConfig.userHead().put(data.userInfo.head);
                jdv_head.setHead(data.userInfo.head);
                jdv_head.setName(data.userInfo.nick_name);
                jtv_account.setRightText(getString(R.string.old_mine_yuan, data.userInfo.available_money));
                // e.g. user_type 2 hides the order row and shows the tishi text, while 1 shows the
                // row.
                showOrders(data.userInfo.user_type != 2);
                return false;
            }
        });
    }

    /**
     * The order row and the tishi text are shown one at a time, never both.
     */
    private void showOrders(boolean show) {
        select_disable.setVisibility(show ? View.VISIBLE : View.GONE);
        tishi.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Every entry view shares this handler, which sorts the views by id in two passes.
     */
    @Click({R.id.jdv_head, R.id.ll_wei, R.id.ll_free, R.id.ll_qing, R.id.ll_yu, R.id.jtv_account, R.id.jtv_red_packet,
            R.id.jtv_worry, R.id.jtv_tell, R.id.jtv_feed_back, R.id.jtv_custom_service, R.id.jtv_about_us, R.id.jtv_account_setting})
    void click(View view) {
        // About us, customer service and the worry wall return here, before the login check.
        switch (view.getId()) {
            case R.id.jtv_about_us:
                AboutUsActivity_.intent(this).start();
                return;
            case R.id.jtv_custom_service:
                ContactCustomerServiceActivity_.intent(this).start();
                return;
            case R.id.jtv_worry:
                WorryListActivity_.intent(this).start();
                return;
        }
        // Every other view sends a guest to the login page instead.
        if (!LoginHelper.getInstance().isLogin()) {
            LoginActivity_.intent(this).start();
            return;
        }
        switch (view.getId()) {
            case R.id.jdv_head:
                // Until the profile has arrived the head tap is ignored. Gender goes as a string,
                // e.g. 1 becomes "1".
                if (userInfoData != null) {
                    FillInfoActivity_.intent(this).name(userInfoData.userInfo.nick_name).icon(userInfoData.userInfo.head)
                            .sex("" + userInfoData.userInfo.gender).start();
                }
                break;
            case R.id.ll_wei:
                H5WeiWenZhengActivity_.intent(this).title(getString(R.string.old_mine_wei)).url(Constant.WWW_LIST).start();
                break;
            case R.id.ll_free:
                // These entries open H5 pages on the common H5 host, each with a title from
                // resources.
                H5FreeFellActivity_.intent(this).title(getString(R.string.old_mine_free)).url(Constant.API_HOST_H5 + "listen").start();
                break;
            case R.id.ll_qing:
                PhoneCallActivity_.intent(this).start();
                break;
            case R.id.ll_yu:
                H5YuyueActivity_.intent(this).title(getString(R.string.old_mine_yu)).url(Constant.API_HOST_H5 + "order").start();
                break;
            case R.id.jtv_account:
                RemainAccountActivity_.intent(this).start();
                break;
            case R.id.jtv_red_packet:
                MyRedPacketActivity_.intent(this).start();
                break;
            case R.id.jtv_tell:
                SaySomeThingActivity_.intent(this).start();
                break;
            case R.id.jtv_feed_back:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.jtv_account_setting:
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                break;
        }
    }
}

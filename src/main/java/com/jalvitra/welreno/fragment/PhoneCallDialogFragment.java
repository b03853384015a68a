/*
 * Tells the user that a listener will phone the shown number, with the listener's head when one is
 * given. Cancel sends a request that withdraws this call by its callId and the user's uid. It
 * closes the dialog without waiting for the reply.
 */
package com.jalvitra.welreno.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 电话倾诉已连线：倾听者稍后拨打用户的手机；取消就撤销这次连线
 */
@EFragment(R.layout.fragment_dialog_phone_call)
public class PhoneCallDialogFragment extends DialogFragment {

    @FragmentArg
    String head;
    @FragmentArg
    String phoneNum;
    @FragmentArg
    String callId;

    @ViewById
    SimpleDraweeView sdv_head;
    @ViewById
    TextView tv_phone;

    /** 带上倾听者头像、用户手机号与本次通话 id 的对话框 */
    public static PhoneCallDialogFragment newInstance(String head, String phoneNum, String callId) {
        // Uses the generated builder so the three values become fragment arguments and survive the
        // system recreating the dialog.
        return PhoneCallDialogFragment_.builder().head(head).phoneNum(phoneNum).callId(callId).build();
    }

    @AfterViews
    void init() {
        // Without a head, the image view keeps its layout default.
        if (!TextUtils.isEmpty(head)) {
            sdv_head.setImageURI(Uri.parse(head));
        }
        tv_phone.setText(getString(R.string.old_call_coming, phoneNum));
    }

    @Click(R.id.tv_cancel)
    void cancel() {
        Command.CancleListen cmd = new Command.CancleListen(callId, LoginHelper.getInstance().getUid());
        RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // Only a non-zero code shows the server's message, and only while the fragment is
                // still attached.
                if (resp.code != 0 && getActivity() != null) {
                    ToastUtil.toastShort(getActivity(), resp.msg);
                }
                return false;
            }
        });
        // Closes right away, even if the state is already saved, while the request runs on.
        dismissAllowingStateLoss();
    }
}

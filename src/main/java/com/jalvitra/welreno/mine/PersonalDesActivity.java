/*
 * Edit screen for the user's self-description. It fills the text box from the ImIn user info. Save
 * sends the text to the server under the key home_desc and shows a progress dialog while it waits.
 * On success it writes the new text into the AppIn cached user info, shows a toast and closes. On
 * failure it closes the progress dialog and shows the returned message.
 */
package com.jalvitra.welreno.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.welreno.router.user.UserResponse;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.router.ImIn;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.UserInfoParam;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public class PersonalDesActivity extends BaseActivity {


    ImageView imageBack;
    TextView tvCenterTitle;
    EditText editDes;
    TextView textSave;
    RelativeLayout relaToolBar;

    @Override
    public int layoutResId() {
        return R.layout.activity_personal_des;
    }

    @Override
    public void initDataAndEvent() {

        imageBack = findViewById(R.id.image_back);
        tvCenterTitle = findViewById(R.id.tv_center_title);
        editDes = findViewById(R.id.edit_des);
        textSave = findViewById(R.id.text_save);

        imageBack.setOnClickListener(v -> finish());
        textSave.setOnClickListener(v -> {
            // The text is sent as typed, including when it is empty.
            updateInfo("home_desc", editDes.getText().toString());
        });
        init();
    }

    private void init() {
        // A null description is shown as an empty box.
        editDes.setText(ImIn.INSTANCE.getUserInfo().getDescription() == null ? "" : ImIn.INSTANCE.getUserInfo().getDescription());
    }

    private void updateInfo(String key, String value) {
        showProgressDialog("保存中");
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        // The filter lets a response through only when key is home_desc, which is the only key
        // this screen sends. observeOn moves both callbacks to the main thread so they can touch
        // dialogs and views.
        userHttp.setUserInfo(new UserInfoParam(key, value))
                .filter(baseResponse -> key.equals("home_desc"))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    dismissProgressDialog();
                    // The cached object is changed in place and then stored again, so the new
                    // description is saved back into AppIn.
                    UserResponse.UserInfo info = AppIn.INSTANCE.getUserInfo();
                    info.setDescription(value);
                    AppIn.INSTANCE.setUserInfo(info);
                    ToastUtil.toastShort(this, "保存成功");
                    finish();
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String result) {
                        // The progress dialog is dismissed here too, so it never stays open after
                        // an error.
                        dismissProgressDialog();
                        ToastHelper.Companion.show(result);
                    }
                });

    }
}

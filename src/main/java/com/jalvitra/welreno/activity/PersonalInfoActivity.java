/*
 * Shows and edits the signed-in user's avatar, nickname, gender and birthday, starting from a
 * UserInfoData passed in the launch intent. init wires the dialogs and fills the rows. Each edit
 * updates the screen and the shared userInfoData, then sends one field to the server through
 * updateInfo or uploadImage. A successful reply posts the same userInfoData object on the default
 * EventBus. Nickname and image choices come back through onActivityResult, keyed by REQUEST_NAME
 * and REQUEST_IMAGE.
 */
package com.jalvitra.welreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ChooseListDialogFragment;
import com.jalvitra.welreno.fragment.ChooseListDialogFragment_;
import com.jalvitra.welreno.fragment.ChooseSexDialogFragment;
import com.jalvitra.welreno.fragment.ChooseSexDialogFragment_;
import com.jalvitra.welreno.fragment.DatePickerDialogFragment;
import com.jalvitra.welreno.fragment.DatePickerDialogFragment_;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.JumpDraweeView;
import com.jalvitra.welreno.view.JumpTextView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 个人中心
 */
@EActivity(R.layout.activity_personal_info)
public class PersonalInfoActivity extends BaseActivity implements ChooseSexDialogFragment.SelectListener {
    /**
     * Request code for the nickname editor; onActivityResult uses it to tell that result from the
     * image picker's.
     */
    public static final int REQUEST_NAME = 1;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Last picker selection. It is cleared and refilled on each image result, and passed back to
     * the picker as its preselected list.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    @ViewById(R.id.jdv_head)
    JumpDraweeView jdv_head;
    @ViewById(R.id.jtv_nick)
    JumpTextView jtv_nick;
    @ViewById(R.id.jtv_sex)
    JumpTextView jtv_sex;
    @ViewById(R.id.jtv_birthday)
    JumpTextView jtv_birthday;

    /**
     * Injected from the launch intent extra "userInfoData". The handlers write edits into this
     * same object, and it is the object posted on EventBus after a successful save.
     */
    @Extra("userInfoData")
    ResponseStruct.UserInfoData userInfoData;

    @AfterViews
    void init() {
        // The avatar also gets a drawee-level listener that opens the same album/camera chooser as
        // the @Click branch for jdv_head.
        jdv_head.setOnDraweeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name.clear();
                name.add("相册");
                name.add("拍照");
                chooseListDialogFragment.setNames(name);
                chooseListDialogFragment.show(getFragmentManager(), chooseListDialogFragment.getClass().getName());
                chooseListDialogFragment.setListener(new ChooseListDialogFragment.SelectListener() {
                    @Override
                    public void select(int select) {
                        // Position 0 is the first name added ("相册"), which opens the album;
                        // position 1 ("拍照") opens the camera directly.
                        switch (select) {
                            case 0:
                                getHeadPicture(false);
                                break;
                            case 1:
                                getHeadPicture(true);
                                break;
                        }
                    }
                });
            }
        });
        //数据
        setData();
        mChooseSexDialog.setListener(this);
        datePickerDialogFragment.setDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so index 0 becomes 1. Day 5 of that month is then
                // shown as year年1月5日 and sent as "year-1-5".
                monthOfYear = monthOfYear + 1;
                jtv_birthday.setRightText(year + "年" + monthOfYear + "月" + dayOfMonth + "日");
                // The local field is assigned after the request starts and whatever the reply, so
                // the in-memory copy changes even if the server rejects it.
                updateInfo("birthday", year + "-" + monthOfYear + "-" + dayOfMonth);
                //赋值
                userInfoData.userInfo.birthday = year + "-" + monthOfYear + "-" + dayOfMonth;
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // A null extra or null userInfo leaves every row at its layout default.
        if (userInfoData != null) {
            if (userInfoData.userInfo != null) {
                if (userInfoData.userInfo.head != null && userInfoData.userInfo.head != null) {
                    // A value containing "http" is loaded as a remote URI. Anything else is
                    // treated as a local file path, such as the path uploadImage stores after a
                    // successful upload.
                    if (userInfoData.userInfo.head.contains("http")) {
                        jdv_head.setImageUri(Uri.parse(userInfoData.userInfo.head));
                    } else {
                        jdv_head.setImageUri(Uri.fromFile(new File(userInfoData.userInfo.head)));
                    }
                }
                if (!TextUtils.isEmpty(userInfoData.userInfo.nick_name)) {
                    jtv_nick.setRightText("" + userInfoData.userInfo.nick_name);
                } else {
                    jtv_nick.setRightText("");
                }
                // Only gender 1 shows "男"; every other value, including 0 or unset, shows "女".
                if (userInfoData.userInfo.gender == 1) {
                    jtv_sex.setRightText("男");
                } else {
                    jtv_sex.setRightText("女");
                }
                jtv_birthday.setRightText(userInfoData.userInfo.birthday);
            }
        }
    }

    /**
     * Scratch list of chooser labels, cleared and refilled each time the chooser opens so the
     * labels do not pile up.
     */
    List<String> name = new ArrayList<>();
    /**
     * Each dialog is built once per activity and reused on every show. Listeners set on them stay
     * in place between shows.
     */
    ChooseListDialogFragment chooseListDialogFragment = ChooseListDialogFragment_.builder().title("选择拍照").build();
    ChooseSexDialogFragment mChooseSexDialog = ChooseSexDialogFragment_.builder().title("选择性别").build();
    ProgressDialogFragment progressDialog = ProgressDialogFragment_.builder().build();
    DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment_
            .builder().build();

    @Click({R.id.jdv_head, R.id.jtv_nick, R.id.jtv_sex, R.id.jtv_birthday})
    void click(View view) {
        switch (view.getId()) {
            case R.id.jdv_head:
                name.clear();
                name.add("相册");
                name.add("拍照");
                chooseListDialogFragment.setNames(name);
                chooseListDialogFragment.show(getFragmentManager(), chooseListDialogFragment.getClass().getName());
                // The listener is replaced on every open, after show has been called. The
                // chooser's single instance therefore reports to the latest anonymous listener.
                chooseListDialogFragment.setListener(new ChooseListDialogFragment.SelectListener() {
                    @Override
                    public void select(int select) {
                        switch (select) {
                            case 0:
                                getHeadPicture(false);
                                break;
                            case 1:
                                getHeadPicture(true);
                                break;
                        }
                    }
                });
                break;
            case R.id.jtv_nick:
                // Opens the editor with the current nickname prefilled. The result comes back to
                // onActivityResult under REQUEST_NAME.
                SetInfoActivity_.intent(this).mOldString(jtv_nick.getRightText()).mTitle("修改昵称").startForResult(REQUEST_NAME);
                break;
            case R.id.jtv_sex:
                mChooseSexDialog.show(getFragmentManager(), mChooseSexDialog.getClass().getName());
                break;
            case R.id.jtv_birthday:
                datePickerDialogFragment.show(getFragmentManager(), datePickerDialogFragment.getClass().getName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the screen and userInfoData keep their old
        // values.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_NAME:
                    // The same input is read three times: stored locally, sent as "nickName", and
                    // shown in the row.
                    userInfoData.userInfo.nick_name = SetInfoActivity.getInput(data);
                    updateInfo("nickName", SetInfoActivity.getInput(data));
                    jtv_nick.setRightText(SetInfoActivity.getInput(data));
                    break;
                case REQUEST_IMAGE:
                    mSelectPath.clear();
                    // The picker is limited to one image, so only the first path is uploaded.
                    mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        uploadImage(mSelectPath.get(0), 1001);
                    }
                    break;
            }
        }
    }

    @Override
    public void select(int sex) {
        // The dialog's codes are mapped to the stored values: 1 stays 1 (男) and 0 becomes 2 (女).
        // Any other code changes nothing.
        if (sex == 1) {
            jtv_sex.setRightText("男");
            userInfoData.userInfo.gender = 1;
            updateInfo("gender", "1");
        } else if (sex == 0) {
            jtv_sex.setRightText("女");
            userInfoData.userInfo.gender = 2;
            updateInfo("gender", "2");
        }
    }

    /**
     * Sends one field change for the current uid. changType names the field ("nickName", "gender",
     * "birthday") and value is its string form. The progress dialog stays up until the reply
     * arrives.
     */
    void updateInfo(String changType, String value) {
        progressDialog.show(getFragmentManager(), progressDialog.getClass().getName());
        Command.SetUserInfo cmd = new Command.SetUserInfo(LoginHelper.getInstance().getUid() + "", changType, value);
        // An anonymous subclass keeps the generic argument, so its superclass gives RequestManager
        // the full BaseResponse<Object> type to parse into.
        Type type = new BaseResponse<Object>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().
                request(type,
                        cmd,
                        new RequestManager.NetCallback() {
                            @Override
                            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                                progressDialog.dismiss();
                                try {
                                    // Listeners are told only on code 0, but they receive the
                                    // object that was already changed before the request.
                                    if (resp.code == 0) {
                                        EventBus.getDefault().post(userInfoData);
                                    }
                                } catch (Exception e) {
                                    LogUtil.D(e.getMessage());
                                }
                                return false;
                            }
                        }
                );
    }

    /**
     * 获取头像照片
     */
    public void getHeadPicture(boolean isTakePhoto) {
        // Settings for the picker: the camera tile is shown, at most one image can be chosen, and
        // open_camera decides whether the camera opens at once.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select picture count
        intent.putExtra("max_select_count", 1);
        // select mode
        intent.putExtra("select_count_mode", 0);
        // directly open camera
        intent.putExtra("open_camera", isTakePhoto);
        // Passing the previous selection back makes the picker open with it already chosen.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 上传图片
     */
    @UiThread
    void uploadImage(final String path, int requestCode) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                progressDialog.show(getFragmentManager(), progressDialog.getClass().getName());
            }
        });
        Command.UpLoadImgCmd cmd = new Command.UpLoadImgCmd(path);
        RequestManager.getInstance().requestUpLoadImg(cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try {
                    // On success the local path becomes the avatar value, so later setData calls
                    // load it as a file instead of a URL. A failure shows a short toast and keeps
                    // the old avatar.
                    if (resp.code == 0) {
                        userInfoData.userInfo.head = path;
                        EventBus.getDefault().post(userInfoData);
                        jdv_head.setImageUri(Uri.fromFile(new File(path)));
                    }else{
                        ToastUtil.toastShort(PersonalInfoActivity.this,"上传失败");
                    }
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                // Dismissed after both success and failure, and also after an exception inside the
                // try.
                progressDialog.dismiss();
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng analytics agent. The two calls are paired so
        // each visit is timed.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

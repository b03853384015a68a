/*
 * Runs the profile-completion screen where the user sets an avatar, gender and nickname. Picking
 * an avatar opens the image selector. The chosen file is uploaded as soon as its result arrives in
 * onActivityResult. Submit first validates the inputs with judge. setInfo then sends two separate
 * user-info updates, and their callbacks share the finishNum and successNum counters. The progress
 * dialog closes once both requests have answered, and the main screen opens only when both have
 * succeeded. The title bar's left action asks for confirmation and then returns to the login
 * screen.
 */
package com.jalvitra.welreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.view.dialog.ChooseListDialogFragment;
import com.jalvitra.welreno.fragment.ChooseSexDialogFragment;
import com.jalvitra.welreno.fragment.ChooseSexDialogFragment_;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment_;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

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
 * AndroidAnnotations generates a FillInfoActivity_ subclass that binds the views and extras below,
 * so the screen must be started through FillInfoActivity_.intent.
 */
@EActivity(R.layout.activity_fill_info)
public class FillInfoActivity extends BaseActivity implements ChooseSexDialogFragment.SelectListener {
    @ViewById
    SimpleDraweeView sdv_head;
    @ViewById
    EditText et_nick;
    @ViewById
    RoundCornerButton rcb_submit;
    @ViewById
    TextView tv_sex;
    @ViewById
    TitleBar tb_title;

    /**
     * The name, sex and icon extras are optional prefill values that init copies into the form
     * when they are non-empty.
     */
    @Extra
    String name;

    @Extra
    String sex;

    @Extra
    String icon;

    @Extra
    int type = 0;

    /**
     * This request code ties the image-selector launch in getHeadPicture to its result in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    String path;
    /**
     * Holds the selector's result paths. judge accepts a non-empty list as an avatar, and
     * getHeadPicture passes it back so the previous pick stays selected.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * Reused for each avatar tap and cleared first, so the dialog always shows exactly the two
     * options.
     */
    List<String> namelist = new ArrayList<>();
    ChooseListDialogFragment chooseListDialogFragment = ChooseListDialogFragment.newInstance("选择头像");
    ChooseSexDialogFragment mChooseSexDialog = ChooseSexDialogFragment_.builder().title("选择性别").build();
    ProgressDialogFragment progressDialog = ProgressDialogFragment_.builder().build();
    ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment_.builder().title("确定退出注册？").leftString("退出").rightString("继续").build();

    @AfterViews
    void init() {

        if (!TextUtils.isEmpty(icon)){
            sdv_head.setImageURI(Uri.parse(icon));

        }
        if (!TextUtils.isEmpty(name)){
            et_nick.setText(name);

        }
        if (!TextUtils.isEmpty(sex)){
            // A prefilled sex of "1" maps to male (gender 1), and any other non-empty value maps
            // to female (gender 2), the same codes that select() produces.
            if (sex.equals("1")){
                tv_sex.setText("男");
                gender = 1;
            }else {
                tv_sex.setText("女");
                gender = 2;
            }
        }

        tb_title.setOnLeftTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View view, boolean isActive) {
                confirmDialogFragment.show(getFragmentManager(),confirmDialogFragment.getClass().getName());
            }
        });
        mChooseSexDialog.setListener(this);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.SelectListener() {
            @Override
            public void select(int select) {
                // Selection 0 closes this screen and opens login. Any other selection leaves the
                // user on this form.
                if (select==0){
                    finish();
                    LoginActivity_.intent(FillInfoActivity.this).start();
                }
            }
        });

    }

    @Click({R.id.sdv_head,R.id.tv_sex,R.id.rcb_submit})
    void click(View view){
        switch (view.getId()){
            case R.id.sdv_head:
                namelist.clear();
                namelist.add("相册");
                namelist.add("拍照");

                chooseListDialogFragment.setNames(namelist);
                chooseListDialogFragment.show(getSupportFragmentManager(),chooseListDialogFragment.getClass().getName());

                // Item indexes follow the order of namelist: 0 is the album and 1 is the camera.
                chooseListDialogFragment.setListener(new ChooseListDialogFragment.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int select) {
                        switch (select){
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
            case R.id.tv_sex:
                mChooseSexDialog.show(getFragmentManager(),mChooseSexDialog.getClass().getName());
                break;
            case R.id.rcb_submit:
                if (judge()) {
                    setInfo();
                }
                break;
        }
    }

    /**
     * Launches the image selector in single-pick mode with at most one image. isTakePhoto only
     * changes open_camera, which decides whether the camera opens directly. The result comes back
     * through onActivityResult with REQUEST_IMAGE.
     */
    public void getHeadPicture(boolean isTakePhoto){

        Intent intent = new Intent(FillInfoActivity.this, MultiImageSelectorActivity.class);

        // 是否显示拍照
        intent.putExtra("show_camera", true);

        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);

        // 设置模式：单选
        intent.putExtra("select_count_mode", 0);

        // 是否直接打开相机
        if(isTakePhoto){
            intent.putExtra("open_camera", true);
        }
        else {
            intent.putExtra("open_camera",false);
        }

        // 默认选择的数据集
        if(mSelectPath != null && mSelectPath.size()>0){
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void setInfo() {

        // The Handler posts to the current thread's looper, so the dialog is shown after this
        // method returns, by which time both requests have already been sent.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                progressDialog.show(getFragmentManager(), progressDialog.getClass().getName());
            }
        });
        // Both counters reset before sending, so a repeated submit starts from zero instead of
        // adding to the previous attempt's counts.
        finishNum = 0;
        successNum = 0;
        // Sends the numeric code as text, so female becomes "2".
        updateInfo("gender", ""+gender);
        updateInfo("nickName", et_nick.getText().toString());


    }


    /**
     * Counts updateInfo responses for the current submit. setInfo sends exactly two
     * requests, so a count of 2 means both have answered.
     */
    int finishNum = 0;
    int successNum = 0;

    /**
     * Sends one SetUserInfo request for the logged-in uid. The anonymous BaseResponse subclass
     * captures the generic type that the response is parsed into. finishNum counts every answer
     * and successNum counts only successes. For example, if gender succeeds and nickName fails,
     * finishNum reaches 2 and the dialog closes, but successNum stays at 1, so the user sees the
     * error toast and stays on this screen.
     */
    void updateInfo(String changType,String value){
        Command.SetUserInfo cmd = new Command.SetUserInfo(""+ LoginHelper.getInstance().getUid(),changType,value);
        Type type = new BaseResponse<Object>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                finishNum++;
                if (finishNum ==2){
                    progressDialog.dismiss();
                }
                try {
                    if (resp.code == 0) {
                        // Once both requests have succeeded, the main screen opens and this
                        // activity finishes.
                        successNum++;
                        if (successNum ==2){
                            ARouter.getInstance().build("/main/main").navigation(FillInfoActivity.this);
                            finish();
                        }
                    } else {
                        ToastUtil.toastShort(FillInfoActivity.this, resp.msg);
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }

                return false;
            }


        });
    }

    /**
     * Checks run in order and only the first failure is toasted. A prefilled icon counts as an
     * avatar. The nickname limit uses String length, so a six-character name such as "张三丰大侠客" is
     * rejected.
     */
    private boolean judge() {
        boolean b = false;
        if (mSelectPath.size() == 0&& TextUtils.isEmpty(icon)) {
            ToastUtil.toastShort(this, "选个头像吧");
        } else if (gender == -1) {
            ToastUtil.toastShort(this, "设置下性别哦");
        } else if (TextUtils.isEmpty(et_nick.getText().toString())) {
            ToastUtil.toastShort(this, "大侠，请留个名");
        } else if (et_nick.getText().toString().length() > 5) {
            ToastUtil.toastShort(this, "昵称最多5个字哦");
        } else {
            b = true;
        }
        return b;
    }

    /**
     * -1 means no gender chosen yet, which blocks judge. 1 is male and 2 is female.
     */
    int gender = -1;
    @Override
    public void select(int sex) {
        if (sex==1){
            tv_sex.setText("男");
            gender = 1;
        }else if (sex==0){
            tv_sex.setText("女");
            gender = 2;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取返回的图片列表
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case REQUEST_IMAGE:
                    mSelectPath.clear();
                    // The list is replaced, not appended to, and only its first path is uploaded
                    // because the selector allows a single image.
                    mSelectPath.addAll( data.getStringArrayListExtra("select_result"));
                    if(mSelectPath != null && mSelectPath.size()>0){
                        uploadImage(mSelectPath.get(0),1002);
                    }
                    break;
            }
        }
    }

    @UiThread
    void uploadImage(final String path ,int requestCode ) {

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
                    if (resp.code == 0) {
                        // On success the avatar view shows the local file that was uploaded, not a
                        // URL from the response.
                        sdv_head.setImageURI(Uri.fromFile(new File(path)));
                    } else {
                        ToastUtil.toastShort(FillInfoActivity.this,"上传失败");
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                // The dialog closes for both success and failure.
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
        // The MobclickAgent onResume and onPause calls are paired so the analytics library can
        // track page sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

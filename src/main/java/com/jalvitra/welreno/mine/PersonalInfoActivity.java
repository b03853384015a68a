/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, marital status
 * and profession. initDataAndEvent binds the views and listeners, then init prepares the
 * permission helper, date listener and avatar folder, and setData fills the rows from AppIn's
 * cached user info. Each row click opens a choice dialog, the date picker or another activity, and
 * every chosen value goes through updateInfo. updateInfo sends one field to the server and, on
 * success, mirrors it into the row, the AppIn cache and EventBus. Avatar changes are a chain: a
 * gallery result (21001) or camera result (21002) goes to startPhotoZoom, and its crop result
 * (21003) is scaled, saved and handed to uploadImage, with head_path, head_filec and imgUri
 * carrying state between the steps.
 */
package com.jalvitra.welreno.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleTransform;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.router.ImIn;
import com.welreno.router.user.UserResponse;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.HeadParam;
import com.welreno.user.http.request.UserInfoParam;
import com.welreno.user.mine.AvatarUpdatedEvent;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.ListDialog;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.tool.PopUtils;
import com.welreno.ydlcommon.utils.FileUtils;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.ListNoCancelDialog;
import com.obtenia.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each method first asks PatchProxy.isSupport whether this redirect has an entry for the
     * method's numeric id; if it does, the call goes to PatchProxy.accessDispatch and the local
     * body is skipped. Each nested listener below declares its own field of the same name and does
     * the same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleBar tb_title;
    ImageView persion_head_iv, person_head_hint_iv;
    RelativeLayout persion_head_rel;
    JumpTextView jtv_nick, jtv_sex, jtv_birthday, jtv_marriage_state,
            jtv_career, jtv_jianjie;
    private PopupWindow popupWindow;
    /**
     * Request code for the nickname editor, matched in onActivityResult, where the returned text
     * is sent as "nickName".
     */
    public static final int REQUEST_NAME = 1;
    private static final int REQUEST_IMAGE = 0x02;
    FileUtils fileUtils;
    /**
     * Holds the gallery image after result 21001, which makes startPhotoZoom take its gallery
     * branch. It is then replaced by the crop output URI that result 21003 reads, and cleared
     * afterwards. When it is null at crop time, startPhotoZoom takes the camera branch instead.
     */
    private Uri imgUri;
    List<String> name = new ArrayList<>();
    /**
     * Created once with the activity and reused for every birthday click; init sets its date
     * listener.
     */
    DatePickerDialogFragment datePickerDialogFragment =
            new DatePickerDialogFragment();
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Snapshot of AppIn's user info taken in initDataAndEvent. setData reads it, the gender dialog
     * compares against it, and successful saves post it on EventBus.
     */
    UserResponse.UserInfo userInfoData;
    /**
     * Working folder for avatar images, set in init with a trailing slash so file names can be
     * appended directly. It is emptied before each capture.
     */
    private String head_dir;
    /**
     * File the camera writes into. It is rebuilt from head_path when the activity is restored.
     */
    File head_filec;
    /**
     * Path of the camera output. It is kept in the saved-instance bundle so a recreated activity
     * can still find the photo when the camera result arrives.
     */
    private String head_path;
    private RxPermissions rxPermissions;
    /**
     * Builds an explicit intent for this screen; the caller starts it.
     */
    public static Intent newIntent(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 470, new Class[]{Activity.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 470, new Class[]{Activity.class}, Intent.class);
        }
        return new Intent(activity, PersonalInfoActivity.class);
    }
    @Override
    public int layoutResId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 471, new Class[0], Void.TYPE);
            return;
        }
        tb_title = (TitleBar) findViewById(R.id.tb_title);
        persion_head_iv = (ImageView) findViewById(R.id.persion_head_iv);
        person_head_hint_iv = (ImageView) findViewById(R.id.person_head_hint_iv);
        persion_head_rel = (RelativeLayout) findViewById(R.id.persion_head_rel);
        jtv_nick = (JumpTextView) findViewById(R.id.jtv_nick);
        jtv_sex = (JumpTextView) findViewById(R.id.jtv_sex);
        jtv_birthday = (JumpTextView) findViewById(R.id.jtv_birthday);
        jtv_marriage_state = (JumpTextView) findViewById(R.id.jtv_marriage_state);
        jtv_career = (JumpTextView) findViewById(R.id.jtv_career);
        jtv_jianjie = (JumpTextView) findViewById(R.id.jtv_jianjie);

        // Must be read before init() below, because setData inside init returns early when this is
        // null.
        userInfoData = AppIn.INSTANCE.getUserInfo();
        jtv_nick.setOnClickListener(this);
        jtv_sex.setOnClickListener(this);
        jtv_birthday.setOnClickListener(this);
        jtv_career.setOnClickListener(this);
        jtv_marriage_state.setOnClickListener(this);
        jtv_jianjie.setOnClickListener(this);
        persion_head_rel.setOnClickListener(this);
        // init runs after every view is bound, since it registers listeners on tb_title and fills
        // the rows.
        init();
    }

    void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 472, new Class[0], Void.TYPE);
            return;
        }
        // Created once here and used by the avatar row click to request permissions at runtime.
        rxPermissions = new RxPermissions(this);
        tb_title.setRightImageListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 422, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 422, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Keeps the popup returned by PopUtils in popupWindow; the popup is shown against
                // the title bar's root view with zero offsets.
                popupWindow=PopUtils.showMoreItem(PersonalInfoActivity.this,
                        tb_title.getRootView(),0,0);
            }
        });
        tb_title.setRightImageIfShouldSee();
        // Fills the rows now that views are bound and userInfoData is set.
        setData();

        datePickerDialogFragment
                .setDateChangedListener(new DatePicker.OnDateChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 459, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 459, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded: year 1990, monthOfYear 0, day 5 is sent as "1990-1-5".
                        updateInfo("birthday",
                                year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                });
        fileUtils = new FileUtils(this);
        // The avatar folder sits under FileUtils' storage directory; every camera and crop file in
        // this screen is named inside it.
        head_dir = FileUtils.getStorageDirectory() + "/img/head_img/";

    }

    /**
     * Fills every row from the cached profile. It does nothing when no user info was loaded.
     */
    private void setData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 473, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 473, new Class[0], Void.TYPE);
            return;
        }
        if (userInfoData == null) {
            return;
        }
        if (userInfoData == null) {
            return;

        }
        // Head URL and nickname are read again from AppIn rather than from userInfoData.
        String head_url = AppIn.INSTANCE.getUserInfo().getHead();
        // Loads the avatar scaled to 100x100 and cropped to a circle; a failed load shows the
        // placeholder drawable.
        GlideApp.with(this)
                .load(head_url)
                .override(100, 100)
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_place_hold_pic)
                .into(persion_head_iv);

        String nick_name = AppIn.INSTANCE.getUserInfo().getNick_name();

        // A null or empty nickname shows a blank right text instead of leaving a stale one.
        if (!TextUtils.isEmpty(nick_name)) {
            jtv_nick.setRightText(nick_name);
        } else {
            jtv_nick.setRightText("");
        }
        // Only code 1 shows "男"; any other value, including 0, shows "女".
        if (userInfoData.getGender() == 1) {
            jtv_sex.setRightText("男");
        } else {
            jtv_sex.setRightText("女");
        }
        // setCareer and setMarriage map stored codes to labels; a code outside their cases leaves
        // the row text unchanged.
        setCareer(userInfoData.getProfession());
        setMarriage(userInfoData.getMarriage());

        if (userInfoData.getProfession() == 0) {
            jtv_career.setRightText("请选择");
        }
        // The birthday string is shown exactly as stored, in the form built by the date listener.
        jtv_birthday.setRightText(userInfoData.getBirthday());

    }


    /**
     * Routes each row click by view id. Every path that changes data ends in updateInfo,
     * startActivityForResult or the avatar chain.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 474, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 474, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.persion_head_rel:
                // Camera and storage permission are asked for together. RxPermissions emits one
                // boolean here, which is true only when both are granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted){
                        List<String> name = new ArrayList<>();
                        name.add("相册");
                        name.add("拍照");
                        // Option order matters: position 0 is the gallery and position 1 is the
                        // camera, matching the switch below.
                        ListNoCancelDialog.Builder builders = new ListNoCancelDialog.Builder(this, name, 0);
                        builders.SetOnItemClickLister(new ListNoCancelDialog.Builder.OnItemClickLister() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onItemClick(Dialog Dialog, View view, int position) {
                                if (PatchProxy.isSupport(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 424, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 424, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // Any choice first empties the avatar folder and recreates it, so
                                // files from earlier attempts do not pile up. A folder that does
                                // not exist yet is left to showCameraAction or startPhotoZoom.
                                File file_dir = new File(head_dir);
                                if (file_dir.exists()) {
                                    fileUtils.deleteAllFiles(file_dir);
                                    file_dir.mkdirs();

                                }
                                switch (position) {
                                    case 0:
                                        //相册
                                        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                                        intent1.setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "image/*");
                                        // 21001 marks a gallery pick. Its result URI goes to
                                        // startPhotoZoom from onActivityResult.
                                        startActivityForResult(intent1, 21001);
                                        Dialog.dismiss();
                                        break;
                                    case 1:
                                        //拍照
                                        head_path = head_dir + System.currentTimeMillis() +
                                                "hand_carmer.jpg";
                                        // head_path is set before the capture starts, with the
                                        // current time in milliseconds as a prefix so each capture
                                        // gets a new name. The camera branch of startPhotoZoom
                                        // later crops back into this same path.
                                        showCameraAction(21002, head_path);
                                        Dialog.dismiss();
                                        break;
                                }
                            }

                            @Override
                            public void onItemLongClick(Dialog dialog, View view, int position) {
                            }
                        });
                        // The permission result can arrive after the user has left the screen, so
                        // the dialog is shown only while the activity is not finishing.
                        if (!isFinishing()) {
                            builders.create().show();
                        }
                    }else {
                        // If either permission is refused, only a long toast is shown and no
                        // dialog opens.
                        ToastUtil.toastLong(this,"缺少使用相机和读取存储权限，无法获取图片");
                    }
                });

                break;
            case R.id.jtv_nick:
                // The current nickname and the title go to SetInfoActivity; the edited text comes
                // back under REQUEST_NAME.
                Intent intent = new Intent(this, SetInfoActivity.class);
                intent.putExtra("mOldString", jtv_nick.getRightText());
                intent.putExtra("mTitle", "修改昵称");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.jtv_sex:
                List<String> sexs = new ArrayList<>();
                sexs.add("男");
                sexs.add("女");
                ListNoCancelDialog.Builder builder1 = new ListNoCancelDialog.Builder(this, sexs, 0);
                builder1.SetOnItemClickLister(new ListNoCancelDialog.Builder.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(Dialog Dialog, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 506, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 506, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        switch (position) {
                            case 0:
                                // The server is called only when the choice differs from the
                                // cached gender; a null userInfoData always sends. The dialog
                                // closes either way.
                                if (userInfoData == null || userInfoData.getGender() != 1) {
                                    updateInfo("gender", "1");
                                }
                                Dialog.dismiss();
                                break;
                            case 1:
                                if (userInfoData == null || userInfoData.getGender() != 2) {
                                    updateInfo("gender", "2");
                                }
                                Dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(Dialog dialog, View view, int position) {
                    }
                });
                builder1.create().show();
                break;
            case R.id.jtv_birthday:

                // The fragment class name is used as the fragment tag; the chosen date reaches
                // updateInfo through the listener set in init.
                datePickerDialogFragment.show(getFragmentManager(),
                        datePickerDialogFragment.getClass().getName());
                break;
            case R.id.jtv_marriage_state:
                List<String> marriages = new ArrayList<>();
                marriages.add("单身");
                marriages.add("恋爱中");
                marriages.add("已婚");
                ListDialog.Builder builderm = new ListDialog.Builder(PersonalInfoActivity.this, marriages, 0);
                // Adds a cancel entry that only dismisses the dialog and saves nothing.
                builderm.SetLastStr("取消");
                builderm.SetLastButton("取消", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 436, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 436, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                    }
                });

                builderm.SetOnItemClickLister(new ListDialog.Builder.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(Dialog Dialog, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 357, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 357, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                                // List positions 0 to 2 map to codes 1 to 3, the codes setMarriage
                                // reads. For example, position 1 ("恋爱中") sends "2".
                                updateInfo("marriage", String.valueOf(position + 1));
                                Dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(Dialog dialog, View view, int position) {}
                });

                builderm.create().show();
                break;
            case R.id.jtv_career:
                List<String> jobs = new ArrayList<>();
                jobs.add("学生党");
                jobs.add("上班族");
                jobs.add("全职父母");
                jobs.add("商人");
                ListDialog.Builder builderj = new ListDialog.Builder(this, jobs, 0);
                builderj.SetLastStr("取消");
                builderj.SetLastButton("取消", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 439, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 439, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                    }
                });

                builderj.SetOnItemClickLister(new ListDialog.Builder.OnItemClickLister() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(Dialog Dialog, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 538, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 538, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // List positions 0 to 3 map to codes 1 to 4, the codes setCareer
                                // reads. For example, position 3 ("商人") sends "4".
                                updateInfo("profession", String.valueOf(position + 1));
                                Dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(Dialog dialog, View view, int position) {}
                });

                builderj.create().show();
                break;
            case R.id.jtv_jianjie:
                // The description screen is started without a request code, so nothing comes back
                // through onActivityResult.
                Intent intent1 = new Intent(this, PersonalDesActivity.class);
                startActivity(intent1);
                break;
        }
    }


    //启动相机:
    private void showCameraAction(int RequestCode, String path) {
        if (PatchProxy.isSupport(new Object[]{new Integer(RequestCode), path}, this, changeQuickRedirect, false, 475, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(RequestCode), path}, this, changeQuickRedirect, false, 475, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Empties the avatar folder again, then always calls mkdirs, so the folder exists before
        // the output file is named or created.
        File file_dir = new File(head_dir);
        if (file_dir.exists()) {
            fileUtils.deleteAllFiles(file_dir);

        }
        file_dir.mkdirs();
        //设置使用com.android.Camera
        head_filec = new File(path);
        Intent intent = new Intent();
        // If an app with package com.android.camera has a launch intent, the capture intent is
        // pinned to it. Otherwise any app that handles ACTION_IMAGE_CAPTURE can answer.
        Intent intent_camera = getPackageManager().getLaunchIntentForPackage(
                "com.android.camera");
        if (intent_camera != null) {
            intent.setPackage("com.android.camera");
        }
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra("android.intent.extras.CAMERA_FACING",
                    Camera.CameraInfo.CAMERA_FACING_FRONT); // 调用前置摄像头
            intent.putExtra("autofocus", true); // 自动对焦
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(head_filec));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, RequestCode); // 跳转到拍照界面打开相机拍照
        } else {

            try {
                // The empty file is created first so FileUtils.getImageContentUri has a file to
                // resolve. An IOException here is only printed.
                head_filec.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Uri uri = fileUtils.getImageContentUri(this, new File(path));
            intent.putExtra("android.intent.extras.CAMERA_FACING",
                    Camera.CameraInfo.CAMERA_FACING_FRONT); // 调用前置摄像头
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("autofocus", true); // 自动对焦
            startActivityForResult(intent, RequestCode); // 跳转到拍照界面打开相机拍照
        }
    }

    /**
     * Only head_path is saved. imgUri and head_filec are not stored in the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("head_path", head_path);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // head_filec is rebuilt from the restored path so the 21002 branch can find the photo
        // after recreation.
        head_path = savedInstanceState.getString("head_path");
        if (head_path != null) {
            head_filec = new File(head_path);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 476, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 476, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Any result other than RESULT_OK, such as a cancelled pick or crop, is ignored, and the
        // stored paths stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:

                    // SetInfoActivity.getInput pulls the edited nickname out of the returned
                    // intent.
                    updateInfo("nickName", SetInfoActivity.getInput(data));
                    break;
                case 21001:
                    // 读取相册缩放图片
                    if (data != null) {
                        // imgUri is made non-null before startPhotoZoom, which sends it down the
                        // gallery branch.
                        imgUri = data.getData();
                        startPhotoZoom(data.getData());
                    }
                    break;
                case 21002:
                    // Clearing imgUri sends startPhotoZoom down its camera branch, which crops
                    // back into head_path.
                    imgUri = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        if (head_filec.exists()) {
                            startPhotoZoom(Uri.fromFile(head_filec));
                        }
                    } else {
                        Uri uri =
                                fileUtils.getImageContentUri(this, this.head_filec);
                        if (uri != null) {
                            startPhotoZoom(uri);
                        }
                    }
                    break;
                case 21003:
                    // At this point imgUri is the crop output URI set in startPhotoZoom.
                    if (imgUri != null) {
                        // Resolves the crop file path, decodes it, scales it with
                        // FileUtils.getZoomImage using 200, saves it with SaveBitmap and uploads
                        // the saved file.
                        String path =
                                FileUtils.getPathByUri4kitkat(this, imgUri);
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        bitmap = FileUtils.getZoomImage(bitmap, 200);
                        File out_file = null;
                        try {
                            out_file = fileUtils.SaveBitmap(bitmap, path);
                            uploadImage(out_file.getAbsolutePath(), 1001);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Cleared so a later result does not crop or upload the same image again.
                        imgUri = null;
                    }
                    break;
            }
        }
    }

    /*
     * 图片裁剪
     */
    public void startPhotoZoom(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 477, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 477, new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        // Asks a crop activity for a square 1:1 crop sized 200x200. The result is written as PNG
        // to the EXTRA_OUTPUT URI rather than returned as data, and is read back under code 21003.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // 裁剪比例
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // A non-null imgUri means the source came from the gallery, so the crop goes to a new file
        // in head_dir named with the current time and "my_head1.jpg". A null imgUri means the
        // camera, so the crop overwrites head_path. Either way imgUri ends as the output URI.
        if (imgUri != null) {
            FileUtils.isFilleExit(head_dir);
            imgUri = Uri.fromFile(new File(head_dir + System.currentTimeMillis() +
                    "my_head1.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("return-data", false);
            startActivityForResult(intent, 21003);
        } else {
            File bigfile = new File(head_path);
            imgUri = Uri.fromFile(bigfile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("return-data", false);
            intent.putExtra("noFaceDetection", false);
            startActivityForResult(intent, 21003);
        }
    }

    /**
     * Sends one profile field, keyed by changType, such as "nickName", "gender", "profession",
     * "marriage" or "birthday". A progress dialog is shown here, and both the success and the
     * error path close it.
     */
    void updateInfo(String changType, String value) {
        if (PatchProxy.isSupport(new Object[]{changType, value}, this, changeQuickRedirect, false, 478, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changType, value}, this, changeQuickRedirect, false, 478, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        showProgressDialog("保存中...");
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        // RxUtils.resultData is composed onto the request, and observeOn moves the callbacks to
        // the main thread, where the rows are updated.
        userHttp.setUserInfo(new UserInfoParam(changType, value))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The progress dialog closes and the success toast shows 500 ms later, posted
                    // through the jtv_sex view.
                    jtv_sex.postDelayed(() -> {
                        dismissProgressDialog();
                        ToastUtil.toastShort(this,"保存成功");
                    }, 500);
                    // The cached user info is read, changed for the saved key, and written back
                    // through setUserInfo further down.
                    UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
                    switch (changType) {
                        case "nickName":
                            jtv_nick.setRightText(value);
                            if (userInfo != null) userInfo.setNick_name(value);

                            break;
                        case "gender":
                            // Both gender branches write back and post on their own, then return,
                            // which skips the shared write-back at the end. A value other than "1"
                            // or "2" falls through to break.
                            switch (value) {
                                case "1":
                                    jtv_sex.setRightText("男");
                                    if (userInfo != null) {
                                        userInfo.setGender(1);
                                        AppIn.INSTANCE.setUserInfo(userInfo);
                                    }
                                    if (userInfoData != null) {
                                        EventBus.getDefault().post(userInfoData);
                                    }
                                    return;
                                case "2":
                                    jtv_sex.setRightText("女");
                                    if (userInfo != null) {
                                        userInfo.setGender(2);
                                        AppIn.INSTANCE.setUserInfo(userInfo);
                                    }
                                    if (userInfoData != null) {
                                        EventBus.getDefault().post(userInfoData);
                                    }
                                    return;
                            }
                            break;
                        case "profession":
                            // The value is parsed with Integer.valueOf; the dialogs only send "1"
                            // to "4" here and "1" to "3" for marriage.
                            setCareer(Integer.valueOf(value));
                            if (userInfo != null) userInfo.setProfession(Integer.valueOf(value));
                            break;
                        case "marriage":
                            setMarriage(Integer.valueOf(value));
                            if (userInfo != null) userInfo.setMarriage(Integer.valueOf(value));
                            break;
                        case "birthday":
                            jtv_birthday.setRightText(value);
                            if (userInfo != null) userInfo.setBirthday(value);
                            break;
                        case "homeBg":
                            // "homeBg" and "home_desc" have no row on this screen, so only the
                            // cache is updated.
                            if (userInfo != null) userInfo.setHome_bg(value);
                            break;
                        case "home_desc":
                            if (userInfo != null) userInfo.setDescription(value);
                            break;
                    }
                    if (userInfo != null) {
                        AppIn.INSTANCE.setUserInfo(userInfo);
                    }
                    // What is posted is userInfoData, the object read at startup, not the userInfo
                    // just written to AppIn.
                    if (userInfoData != null) {
                        EventBus.getDefault().post(userInfoData);
                    }
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 393, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 393, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // On failure the server message is shown as a toast and the progress
                        // dialog closes; the row and the cache are left unchanged.
                        ToastHelper.Companion.show(message);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Uploads the cropped avatar file. On success the new URL goes to userInfoData, the IM module,
     * the AppIn cache, EventBus and the avatar view.
     */
    void uploadImage(String filePath, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{filePath, new Integer(requestCode)}, this, changeQuickRedirect, false, 479, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath, new Integer(requestCode)}, this, changeQuickRedirect, false, 479, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The progress dialog is posted to the UI thread before the upload starts.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 434, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 434, new Class[0], Void.TYPE);
                } else {
                    showProgressDialog("保存中...");
                }
            }
        });
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        // The file is wrapped in HeadParam. The success value is expected to be a map carrying the
        // new address under "url".
        userHttp.uploadHead(new HeadParam(new File(filePath))).compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    dismissProgressDialog();

                    // This is an unchecked cast, so a response that is not a Map would throw here.
                    String head_url = ((Map<String, String>) o).get("url");
                    if (userInfoData != null) {
                        userInfoData.setHead(head_url);
                    }
                    // The IM module gets the new head URL as well, so the avatar outside this
                    // screen picks it up.
                    ImIn.INSTANCE.updateUserHead(head_url);
                    UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setHead(head_url);
                        AppIn.INSTANCE.setUserInfo(userInfo);
                    }
                    // An AvatarUpdatedEvent with true is posted first, then the userInfoData
                    // snapshot.
                    AvatarUpdatedEvent changeEvent = new AvatarUpdatedEvent(true);
                    EventBus.getDefault().post(changeEvent);
                    if (userInfoData != null) {
                        EventBus.getDefault().post(userInfoData);
                    }
                    // A null or empty URL shows the circular placeholder; otherwise the new avatar
                    // loads with the same size and transform as setData.
                    if (head_url == null || "".equals(head_url)) {

                        GlideApp.with(this)
                                .load(R.drawable.head_place_hold_pic)
                                .transform(new GlideCircleTransform(this))
                                .into(persion_head_iv);

                    } else {

                        GlideApp.with(this)
                                .load(head_url)
                                .override(100, 100)
                                .transform(new GlideCircleTransform(this))
                                .error(R.drawable.head_place_hold_pic)
                                .into(persion_head_iv);

                    }
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 541, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 541, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // On failure the message is shown and the progress dialog closes; the
                        // avatar view and the cache keep their old values.
                        ToastHelper.Companion.show(message);
                        dismissProgressDialog();
                    }
                });


    }

    /**
     * Maps profession codes 0 to 4 onto the career row, with 0 showing "请选择". Any other code
     * leaves the row text as it was.
     */
    private void setCareer(int profession) {
        if (PatchProxy.isSupport(new Object[]{new Integer(profession)}, this, changeQuickRedirect, false, 480, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(profession)}, this, changeQuickRedirect, false, 480, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (profession) {
            //职业 1.学生 2.上班族 3. 全职父母 4.商人 0.未选择
            case 0:
                jtv_career.setRightText("请选择");
                break;
            case 1:
                jtv_career.setRightText("学生党");
                break;
            case 2:
                jtv_career.setRightText("上班族");
                break;
            case 3:
                jtv_career.setRightText("全职父母");
                break;
            case 4:
                jtv_career.setRightText("商人");
                break;
        }
    }

    /**
     * Maps marriage codes 0 to 3 onto the status row, with 0 showing "请选择". Any other code leaves
     * the row text as it was.
     */
    private void setMarriage(int marriage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(marriage)}, this, changeQuickRedirect, false, 481, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(marriage)}, this, changeQuickRedirect, false, 481, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (marriage) {
            //婚姻 1.单身 2.恋爱 3.已婚 0.未选择
            case 0:
                jtv_marriage_state.setRightText("请选择");
                break;
            case 1:
                jtv_marriage_state.setRightText("单身");
                break;
            case 2:
                jtv_marriage_state.setRightText("恋爱中");
                break;
            case 3:
                jtv_marriage_state.setRightText("已婚");
                break;
        }
    }

}

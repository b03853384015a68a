/*
 * Lets the signed-in user see and replace their avatar, and shows the server's audit state for any
 * pending change. During setup the activity asks the repository for the audit record. Depending on
 * its status, the screen shows the pending image, a failure reason that opens support chat, or the
 * approved image, and it enables the edit button only when a change is allowed. The edit button
 * asks for storage permission, opens the shared picker and uploads the chosen image. A separate
 * dialog path sends an album or camera image through the system crop screen into the shared temp
 * file, scales it and uploads it. A successful upload puts the screen into the under-review state.
 */
package com.welreno.user.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.obtenia.ydlcommon.actions.imagepicker.YDLImagePicker
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.BitmapFileSaver
import com.obtenia.ydlcommon.utils.PermissionCallback
import com.obtenia.ydlcommon.utils.PermissionHelper
import com.obtenia.ydlcommon.utils.PermissionUtils
import com.obtenia.ydlcommon.utils.StoragePaths
import com.obtenia.ydlcommon.view.TitleBar
import com.welreno.im.api.service.IImService
import com.welreno.user.R
import com.welreno.user.api.service.IUserService
import com.welreno.user.http.request.BaseInfo
import com.welreno.user.http.request.UserModifyAuditRespDto
import com.obtenia.ydlcommon.modular.ServiceLocator
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import app.AppContextProvider
import ext.show
import com.welreno.user.api.bean.LoginSession.UserInfo
import com.welreno.user.http.UserRepository
import toast.ToastUtil3
import status.StatusViewOptions

@Route(path = "/mine/ModifyAvatarActivity")
class ModifyAvatarActivity : BaseActivity() {
    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them, so the three
     * values must stay distinct.
     */
    private val CAMERA = 1
    private var ALBUM = 0
    private val CROP = 2
    /**
     * Folder for the camera and crop temp file. It ends with a slash, which mAvatarPath relies on
     * when appending the file name, and optionDialog creates the folder before either source is
     * launched.
     */
    private val mAvatarDir =
        StoragePaths.getRootDir(AppContextProvider.getAppContext()) + "/img/head_img/"
    private val mAvatarPath = "${mAvatarDir}avatar_camera.jpg"
    /**
     * The camera and the crop screen both write to this one file, so each new photo or crop
     * overwrites the previous one.
     */
    private val mAvatarFile = File(mAvatarPath)// 截取之后要保存的临时文件

    private lateinit var tip_bar: TitleBar
    private lateinit var tv_tip1: TextView
    private lateinit var tv_modify: TextView
    private lateinit var iv_avatar: ImageView
    private lateinit var iv_warn: ImageView
    private lateinit var tv_tip2: TextView

    /**
     * Read once when the activity is constructed. A null value stops setup right after the back
     * button is wired, and it makes the crop result do nothing.
     */
    private val mUserInfo: UserInfo? =
        ServiceLocator.getService(IUserService::class.java).userInfo

    override fun getStatusViewOptions(): StatusViewOptions = StatusViewOptions(true, false).apply {
        statusColor = "#E6000000"
    }

    @SuppressLint("SetTextI18n")
    override fun initDataAndEvent() {
        findView()
        // Wired before the null check so the back action always works. It reports RESULT_OK to the
        // caller whether or not anything changed.
        tip_bar.setOnLeftTextClick { _, _ ->
            this.setResult(RESULT_OK)
            finish()
        }
        if (mUserInfo == null) return

        // If the response code is not "200", or the status is outside 1 to 3, the edit button
        // never gets a click handler, so editing stays impossible.
        val infoDsp = UserRepository.instance.requestModifyAudit(BaseInfo(102))
        mDisposables.add(infoDsp.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (res.code != "200") return@subscribe
                // The cast assumes this request returns this DTO type. Any other type would throw
                // inside the subscriber, and RxJava would route that to the error handler.
                val data = res.data as UserModifyAuditRespDto
                when (data.status) {
                    1 -> { //审核中
                        underReview()
                        Glide.with(this@ModifyAvatarActivity).load(data.newAvatarUrl).into(iv_avatar)
                    }
                    2 -> { //审核失败
                        tv_tip1.text = "七天内可修改一次头像"
                        Glide.with(this@ModifyAvatarActivity).load(mUserInfo?.head).into(iv_avatar)
                        iv_warn.show()
                        val reason = "审核失败，${data.reason}。如有疑问联系客服小壹"
                        val spannableString = SpannableString(reason)
                        // Colors the text from the first occurrence of the support wording to the
                        // end, so the tail reads like a link. The whole tip view, not only the
                        // colored part, opens the chat.
                        spannableString.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.color_1DA1F2)),
                            spannableString.indexOf("客服"),
                            spannableString.length,
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv_tip2.text = spannableString
                        tv_tip2.setOnClickListener {
                            ARouter.getInstance().navigation(IImService::class.java)
                                .startKefuChat(this@ModifyAvatarActivity, "", 0, 0)
                        }
                        // A failed audit allows another attempt, so the edit button becomes active
                        // while the old avatar stays shown.
                        setModifyAvatar()
                    }
                    3 -> { //审核成功
                        // The cached user info changes only when a URL is present, but the IM
                        // service and other screens are notified in either case.
                        if (data.newAvatarUrl != null) {
                            mUserInfo?.head = data.newAvatarUrl
                            Glide.with(this@ModifyAvatarActivity)
                                .load(data.newAvatarUrl)
                                .error(R.drawable.platform_head_place_hold_pic)
                                .into(iv_avatar)
                        }
                        //IM 更新
                        ServiceLocator.getService(IImService::class.java)
                            .updateUserHead(data.newAvatarUrl)

                        //通知其他界面更新
                        EventBus.getDefault().post(AvatarUpdatedEvent(true))

                        // When isLimited is set, the button is disabled and greyed as in
                        // underReview, matching the one-change-per-seven-days tip. Otherwise
                        // editing is allowed.
                        if (data.isLimited) {
                            tv_tip1.text = "抱歉，七天内只能修改一次头像"
                            tv_modify.isEnabled = false
                            tv_modify.setBackgroundResource(R.drawable.bg_c3c4ca_corner_8)
                        } else {
                            tv_tip1.text = "七天内可修改一次头像"
                            setModifyAvatar()
                        }
                    }
                }
            }, { it.printStackTrace() })
        )
    }

    private fun findView() {
        tip_bar = findViewById(R.id.tip_bar)
        tv_tip1 = findViewById(R.id.tv_tip1)
        iv_avatar = findViewById(R.id.iv_avatar)
        iv_warn = findViewById(R.id.iv_warn)
        tv_tip2 = findViewById(R.id.tv_tip2)
        tv_modify = findViewById(R.id.tv_modify)
    }

    @SuppressLint("SetTextI18n")
    private fun underReview() {
        tv_tip1.text = "抱歉，七天内只能修改一次头像"
        tv_tip2.text = "审核中，预计1~3个工作日内审核完成，暂无法修改。"
        tv_modify.setBackgroundResource(R.drawable.bg_c3c4ca_corner_8)
        tv_modify.isEnabled = false
    }

    /**
     * The album choice (position 0) and the camera choice (position 1) both end in
     * onActivityResult. The dialog is dismissed after either, and any other position only
     * dismisses it.
     */
    private fun optionDialog() {
        val dialog = AvaterDialog().apply {
            listener = { position, fragment ->
                val dir = File(mAvatarDir)
                if (!dir.exists()) dir.mkdirs()
                when (position) {
                    0 -> {
                        //相册选择图片
                        val intent = Intent(Intent.ACTION_PICK, null)
                        intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                        this@ModifyAvatarActivity.startActivityForResult(intent, ALBUM)
                    }
                    1 -> {
                        //照相机获取图片
                        callCamera()
                    }
                }
                fragment.dismiss()
            }
        }
        showFragment(dialog, "avater")
    }

    /**
     * Runs onGranted at once when the camera permissions are already held. Otherwise it hands
     * onGranted to ModifyAvatarPermissionCallback, which runs it only if every requested
     * permission is granted.
     */
    private fun requestPermissions(onGranted: () -> Unit) {
        val permissions = PermissionUtils.getCameraPermissions()
        if (XXPermissions.isGranted(
                this@ModifyAvatarActivity,
                permissions)
        ) {
            onGranted.invoke()
        } else {
            XXPermissions.with(this@ModifyAvatarActivity)
                .permission(permissions)
                .request(ModifyAvatarPermissionCallback(onGranted,this))
        }
    }

    private fun selectImage() {
        YDLImagePicker.startPicker(
            this,
            1,
            true,
            true,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first returned item is uploaded. An empty result or a cancel does
                    // nothing.
                    if (result.isEmpty()) return
                    uploadFile(File(result[0].availablePath))
                }

                override fun onCancel() {}

            })
    }

    /**
     * Asks the system crop screen for a 1:1 crop at 200 by 200 pixels, written into mAvatarFile
     * instead of returned in the intent. That is why the CROP branch of onActivityResult reads the
     * file.
     */
    private fun startPhotoZoom(uri: Uri?) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("scaleUpIfNeeded", true)
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200)
        intent.putExtra("outputY", 200)
        intent.putExtra("output", Uri.fromFile(mAvatarFile))
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        intent.putExtra("return-data", false)
        startActivityForResult(intent, CROP)
    }

    override fun layoutResId(): Int = R.layout.activity_modify_avatar
    /**
     * The upload runs on the IO scheduler and its result is handled on the main thread. The
     * progress dialog is dismissed on success, on a server error and on failure alike.
     */
    private fun uploadFile(avatarFile: File) {
        val dsp = UserRepository.instance.uploadAvatar(avatarFile)
        this@ModifyAvatarActivity.mDisposables.add(dsp.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                dismissProgressDialog()
                if (res.code != "200") {
                    ToastUtil3.show(res.msg)
                    return@subscribe
                }
                ToastUtil3.show("头像审核中，预计1~3个工作日内审核完成")
                underReview()
                // Shows the local file just uploaded, because the server copy is still under
                // review.
                Glide.with(this).load(avatarFile).into(iv_avatar)
            }, { dismissProgressDialog() }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            ALBUM -> {
                if (data == null) return
                // The picked image's URI goes straight to cropping, so on this path an album image
                // is always cropped before upload.
                startPhotoZoom(data.data)
            }
            CAMERA -> {
                // Below Android N the camera wrote through a file URI, so the file is checked for
                // existence. From N on, file URIs cannot be shared with other apps, so a content
                // URI is built from the same file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (mAvatarFile.exists())
                        startPhotoZoom(Uri.fromFile(mAvatarFile))
                } else {
                    if (mAvatarFile != null) {
                        val contentUri = UriUtils.file2Uri(mAvatarFile)
                        startPhotoZoom(contentUri)
                    } else {
                        ToastUtil3.show("调用相机失败")
                    }
                }
            }
            CROP -> {
                if (mUserInfo == null) return
                // The dialog is dismissed either inside uploadFile or by the else branch below.
                showProgressDialog("保存中...")
                val file = BitmapFileSaver.getPathFromUri(this, Uri.fromFile(mAvatarFile))
                var bmp = BitmapFactory.decodeFile(file)
                // The target of 200 matches the crop size requested in startPhotoZoom.
                bmp = BitmapFileSaver.scaleBitmap(bmp, 200.0)
                if (bmp != null) {
                    val avatarFile: File = BitmapFileSaver.saveBitmap(bmp, file)
                    uploadFile(avatarFile)
                } else {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Targets the system camera package when it can be launched, and otherwise leaves the intent
     * open to any capture app. Both branches ask for the front camera with autofocus and JPEG
     * output written to mAvatarFile.
     */
    private fun callCamera() {
        val cameraIntent = Intent()
        val resolveInfo =
            packageManager.getLaunchIntentForPackage("com.android.camera")
        if (resolveInfo != null) cameraIntent.setPackage("com.android.camera")
        cameraIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraIntent.putExtra(
                "android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_FRONT
            )
            cameraIntent.putExtra("autofocus", true)
            // 指定照片保存路径，avatar_camera.jpg为一个临时文件，每次拍照后这个图片都会被替换
            cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(mAvatarFile)
            )
            cameraIntent.putExtra(
                "outputFormat",
                Bitmap.CompressFormat.JPEG.toString()
            )
            startActivityForResult(
                cameraIntent,
                CAMERA
            )
        } else {
            try {
                // Creates the empty file before a content URI is built for it. An IOException is
                // only logged, and the camera is still launched.
                mAvatarFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (mAvatarFile != null) {
                val contentUri: Uri = UriUtils.file2Uri(mAvatarFile)
                cameraIntent.putExtra(
                    "android.intent.extras.CAMERA_FACING",
                    Camera.CameraInfo.CAMERA_FACING_FRONT
                )
                cameraIntent.putExtra("autofocus", true)
                // 指定照片保存路径
                cameraIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    contentUri
                )
                cameraIntent.putExtra(
                    "outputFormat",
                    Bitmap.CompressFormat.JPEG.toString()
                )
                startActivityForResult(
                    cameraIntent,
                    CAMERA
                )
            } else {
                ToastUtil3.show("调用相机失败")
            }
        }
    }


    /**
     * With storage permission already held, the button opens the picker directly. Otherwise
     * PermissionHelper shows the rationale texts and opens the picker once permission is granted,
     * and a denial does nothing.
     */
    private fun setModifyAvatar() {
        tv_modify.setOnClickListener {
            if (XXPermissions.isGranted(this@ModifyAvatarActivity, Permission.MANAGE_EXTERNAL_STORAGE)){
                selectImage()
            } else {
                PermissionHelper.requestPermission(this,
                    "使用修改头像功能需要您授权存储(媒体/文件)权限用于相册选图",
                    "请先到应用设置中开启存储(媒体/文件)权限以保证修改头像功能正常",
                    object : PermissionCallback {
                        override fun onGranted() {
                            selectImage()
                        }
                        override fun onDenied() {}
                    },Permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
    }

}

/*
 * Shows a bottom-anchored share sheet for a live broadcast. It previews either a supplied image or
 * a generated poster (cover image, QR code of the share URL, title and start time), followed by a
 * row of share targets. The nested builder collects settings and targets, falls back to five
 * default targets when none were added, and copies everything into the dialog's fields before it
 * is shown. Tapping a target registers the dialog as that target's result listener and passes it
 * either a snapshot of the visible preview or a web link card. result dismisses the sheet, and
 * onChoose handles the copy-link, poster and save-image types in place.
 */
package com.obtenia.m_live.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.obtenia.m_live.R
import com.obtenia.m_live.YdlLivePresent
import com.obtenia.m_live.utils.QrCodeUtils
import com.obtenia.ydlcommon.utils.BitmapFileSaver
import com.obtenia.ydlcommon.utils.PermissionCallback
import com.obtenia.ydlcommon.utils.PermissionHelper
import com.obtenia.ydlcommon.utils.LogUtil
import java.io.File
import java.io.FileNotFoundException

class MultiShareDialog : ShareDialog(), ShareFactory.ShareResultListener {

    /**
     * Scoped to the activity, so the poster request reaches the instance the activity shares;
     * lazy, so requireActivity runs only on first use, after the fragment is attached.
     */
    private val viewModel: YdlLivePresent by lazy {
        ViewModelProvider(requireActivity()).get(YdlLivePresent::class.java)
    }

    /**
     * Targets in display order, filled by the builder's build before the dialog is attached.
     */
    private val shareFactory: ArrayList<ShareFactory> by lazy {
        ArrayList<ShareFactory>()
    }

    /**
     * Used as the web card's description and in the moments-specific title.
     */
    private var mContent = ""

    private var mShowCancel = true

    /**
     * When non-empty and mShowImage is true, this image is shown directly instead of the generated
     * poster.
     */
    private var mImageShare = ""

    /**
     * Chooses both whether any preview is shown and whether a target receives a bitmap snapshot
     * (true) or a web link card (false).
     */
    private var mShowImage = true

    private var mTitle = ""

    private var mLiveStatus = "" //直播状态

    /**
     * Copied to the clipboard, encoded into the poster's QR code and used as the web card's link.
     */
    private var mShareUrl = ""

    private var mStartTime = "" //直播时间

    /**
     * Cover image loaded into the poster.
     */
    private var mImgDetail = ""

    /*
    * 图片分享相关，图片化处理
    * */
    lateinit var clShareBitmap: View

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ivImgShare: ImageView

    /**
     * Snapshots whichever preview is showing, checking ivImgShare first. The view must already be
     * laid out: a zero width or height makes Bitmap.createBitmap throw. A 720x1280 view gives
     * 720*1280*4 = 3,686,400 bytes in ARGB_8888.
     */
    private fun createBitmap(): Bitmap {
        val shareView = (if (ivImgShare.visibility == View.VISIBLE) ivImgShare else clShareBitmap)

        val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bitmap);
        shareView.draw(canvas);
        return bitmap
    }

    /**
     * Writes the snapshot to the app's private files directory, then copies it into the media
     * store and requests a media scan. Exceptions thrown while building the bitmap or starting the
     * save are only printed and show no toast.
     */
    private fun saveBitmap() {
        try {
            val activity : FragmentActivity = requireActivity()
            val bitmap = createBitmap()
            // Named by the current millisecond count, so repeated saves get distinct files unless
            // two land in the same millisecond.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            BitmapFileSaver.save(bitmap, activity.filesDir.path + "/", fileName, object : BitmapFileSaver.SaveCallback {
                override fun saveSuccessfully(saveFile: File) {
                    try {
                        MediaStore.Images.Media.insertImage(activity.contentResolver, saveFile.absolutePath, fileName, null)
                        ToastUtils.showShort("保存成功")
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        ToastUtils.showShort("保存失败")
                    }

                    // The scan broadcast is sent whether or not the insert succeeded.
                    activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(saveFile.path))))
                }

                override fun saveFail(message: String?) {
                    ToastUtils.showShort("保存失败 ${message ?: ""}")
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for copy-link and poster targets. Save-image starts a save and then falls
     * through to false, like every other type.
     */
    override fun onChoose(shareFactory: ShareFactory): Boolean {
        if (shareFactory.type() == CopyLinkShareType.instance.type()) {
            try {
                val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                if (clipboardManager is ClipboardManager) {
                    // The clip has no label; only the share URL is copied.
                    val textCd: ClipData = ClipData.newPlainText(null, mShareUrl)
                    clipboardManager.setPrimaryClip(textCd)
                    ToastUtils.showShort("链接地址已复制")
                } else {
                    ToastUtils.showShort("复制失败")
                }
            } catch (e: Exception) {
                LogUtil.d(TAG, "copy link error : ${e.message}")
                ToastUtils.showShort("复制失败 ${e.message}")
            }
            return true
        } else if (shareFactory.type() == BitmapShareType.instance.type()) {
            // The poster is requested through the shared view model rather than shown by this
            // dialog.
            viewModel.showBitmapShare()
            return true
        } else if (shareFactory.type() == SaveImageShareType.instance.type()) {
            val activity : FragmentActivity = requireActivity()
            // Both storage permissions must already be granted to save at once. Otherwise
            // PermissionHelper asks with a rationale and a settings message, and the save runs
            // only from onGranted.
            if (XXPermissions.isGranted(activity,
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE)) {
                saveBitmap()
            } else {
                PermissionHelper.request(
                        activity,
                        "使用发送图片功能需要您授权存储(媒体/文件)权限用于发送图片",
                        "请先到应用设置中开启存储(媒体/文件)权限以保证发送图片功能正常",
                        object : PermissionCallback {
                            override fun onGranted() {
                                saveBitmap()
                            }

                            override fun onDenied() {

                            }

                        }, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        return false
    }

    /**
     * Removes the title bar and decor padding, then pins the window to the bottom at full width
     * and content height with a transparent background.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val window = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        if (window != null)
            window.attributes = lp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        setCancelable(true)
        // When there is no container, a throwaway FrameLayout supplies layout params for
        // inflation; attachToRoot false keeps the view unattached.
        return inflater.inflate(R.layout.share_bitmap_dialog, container ?: FrameLayout(requireContext()), false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        // Taps that reach the root view dismiss the sheet.
        view.setOnClickListener { v ->
            dismissAllowingStateLoss()
        }

        val shareCancel = view.findViewById<View>(R.id.tvShareCancel)
        // 图片化处理
        clShareBitmap = view.findViewById(R.id.clShareBitmap)
        shareCancel.visibility = if (mShowCancel) View.VISIBLE else View.GONE
        shareCancel.setOnClickListener { dismissAllowingStateLoss() }

        ivImgShare = view.findViewById(R.id.ivImgShare)
        // Three cases: mShowImage false hides both previews, an empty mImageShare builds the
        // poster, and anything else loads mImageShare directly.
        if (mShowImage) {
            if (TextUtils.isEmpty(mImageShare)) {
                //图片化处理
                val ivShareBimapQR = view.findViewById<ImageView>(R.id.ivShareBimapQR)
                val viewShareBitmapTitle = view.findViewById<TextView>(R.id.viewShareBitmapTitle)
                val viewShareBitmapTime = view.findViewById<TextView>(R.id.viewShareBitmapTime)
                clShareBitmap.visibility = View.VISIBLE
                val ivShareBitmapCoverImgDetail = view.findViewById<ImageView>(R.id.ivShareBitmapCoverImgDetail)
                ivImgShare.visibility = View.GONE
                Glide.with(requireActivity())
                        .load(mImgDetail)
                        .into(ivShareBitmapCoverImgDetail)
                // The QR bitmap is generated from the share URL, so an empty URL still goes
                // through QrCodeUtils.create.
                Glide.with(requireActivity())
                        .load(QrCodeUtils.create(mShareUrl))
                        .into(ivShareBimapQR)

                viewShareBitmapTitle.text = mTitle
                viewShareBitmapTime.text = mStartTime
            } else {
                //直接展示图片
                ivImgShare.visibility = View.VISIBLE
                clShareBitmap.visibility = View.GONE
                Glide.with(requireActivity())
                        .load(mImageShare)
                        .into(ivImgShare)
            }
        } else {
            clShareBitmap.visibility = View.GONE
            ivImgShare.visibility = View.GONE
        }

        val llShareList = view.findViewById<LinearLayout>(R.id.llShareList)
        // One item per target, in list order, inflated against llShareList so its XML layout
        // params are kept.
        shareFactory.forEach { shareItem ->
            val shareInfo = LayoutInflater.from(context).inflate(R.layout.share_dialog_multi_item, llShareList, false)
            val iconImageView = shareInfo.findViewById<ImageView>(R.id.ivShareIcon)
            val labelTextView = shareInfo.findViewById<TextView>(R.id.tvShareDesc)
            iconImageView.setImageResource(shareItem.iconRes())
            val lp = shareInfo.layoutParams
            val linearParams = if (lp is LinearLayout.LayoutParams) lp else null
            labelTextView.text = shareItem.label()
            // Falls back to wrap-content with weight 1 when the inflated params are not
            // LinearLayout params.
            val params: LinearLayout.LayoutParams = linearParams ?: LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f)
            shareInfo.setOnClickListener {
                // Set on each tap, so the target reports back to this dialog instance.
                shareItem.setResultListener(this@MultiShareDialog)

                var socialMedia: BaseMediaObject? = null
                try {
                    // Snapshots the preview at tap time, when it is already laid out.
                    if (mShowImage) {
                        val bitmap = createBitmap()
                        socialMedia = UMImage(context, bitmap)
                    } else {
                        val web = UMWeb(mShareUrl)
                        socialMedia = web
                        // For example, a start time "20:00" and title "Live A" give "20:00
                        // 邀请你观看《Live A》".
                        val title = mStartTime + " 邀请你观看《" + mTitle + "》"
                        web.setTitle(title);
                        // Moments replaces that title with the title and content on two lines.
                        if (shareItem.shareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            //微信朋友圈分享的Title内容
                            web.title = mTitle + "\n" + mContent
                        }
                        web.setThumb(UMImage(context, "http://static.sharecdn.example/v1/images/logo320.png"))  //缩略图
                        web.setDescription(mContent);//描述
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.d(TAG, " : ${e.message}")
                }

                shareItem.share(requireActivity(), socialMedia)
            }
            llShareList.addView(shareInfo, params)
        }


    }


    /**
     * Called by a target when sharing finishes; it closes the sheet.
     */
    override fun result() {
        dismissAllowingStateLoss()
    }


    companion object {

        private const val TAG = "MultiShareDialog"

    }

    /**
     * Collects dialog settings with chained setters; nothing reaches a dialog until build.
     */
    class MultiShareDialogBuilder {


        private val shareFactories: ArrayList<ShareFactory> by lazy {
            ArrayList<ShareFactory>()
        }

        /**
         * Default targets, used only when no factory was added.
         */
        private val defaultFactory: ArrayList<ShareFactory> by lazy {
            arrayListOf(FriendShareType.instance, MomentsShareType.instance, SaveImageShareType.instance, QqShareType.instance, WeiboShareType.instance)
        }

        private var mShowCancel = true

        private var mImageShare = ""

        private var mTitle = ""

        private var mLiveStatus = ""

        private var mShareUrl = ""

        private var mStartTime = ""

        private var mShowImage = true

        private var mContent = ""

        private var mImgDetail = ""


        /**
         * Creates a new dialog and copies every setting into it. When no factories were added, the
         * defaults are copied into shareFactories itself. Calling addFactory after such a build
         * and then building again yields the five defaults followed by the new target.
         */
        fun build(): MultiShareDialog {

            val shareDialog = MultiShareDialog()

            if (shareFactories.isEmpty()) {
                shareFactories.addAll(defaultFactory)
            }
            shareDialog.shareFactory.addAll(shareFactories)
            shareDialog.mShowCancel = mShowCancel
            shareDialog.mStartTime = mStartTime
            shareDialog.mShareUrl = mShareUrl
            shareDialog.mTitle = mTitle
            shareDialog.mLiveStatus = mLiveStatus
            shareDialog.mImageShare = mImageShare
            shareDialog.mContent = mContent
            shareDialog.mShowImage = mShowImage
            shareDialog.mImgDetail = mImgDetail

            return shareDialog
        }


        /**
         * Keeps insertion order and allows duplicates. Adding any factory before build replaces
         * the defaults entirely.
         */
        fun addFactory(shareFactory: ShareFactory): MultiShareDialogBuilder {
            shareFactories.add(shareFactory)
            return this
        }

        fun setContent(content: String): MultiShareDialogBuilder {
            this.mContent = content
            return this
        }

        fun setImageShare(imageShare: String): MultiShareDialogBuilder {
            this.mImageShare = imageShare
            return this
        }

        fun setImgDetail(imageDetail: String): MultiShareDialogBuilder {
            this.mImgDetail = imageDetail
            return this
        }

        fun setLiveStatus(liveStatus: String): MultiShareDialogBuilder {
            this.mLiveStatus = liveStatus
            return this
        }

        fun setShareUrl(showUrl: String): MultiShareDialogBuilder {
            this.mShareUrl = showUrl
            return this
        }

        fun setShowCancel(showCancel: Boolean): MultiShareDialogBuilder {
            this.mShowCancel = showCancel
            return this
        }

        fun setStartTime(startTime: String): MultiShareDialogBuilder {
            this.mStartTime = startTime
            return this
        }

        fun setTitle(title: String): MultiShareDialogBuilder {
            this.mTitle = title
            return this
        }

        /**
         * Also decides whether targets get a bitmap or a web link, not only whether a preview
         * shows.
         */
        fun showImage(showImage: Boolean): MultiShareDialogBuilder {
            this.mShowImage = showImage
            return this
        }


    }

}

/*
 * Collects a feedback text, a contact phone and optional pictures, then sends them in one upload.
 * Pictures come from a gallery or camera picker and are kept in the shared list `imags`, which
 * backs the grid adapter and is refreshed through `updateDate` after each change. On submit,
 * attached pictures are first compressed on an IO thread into `imgFiles`. The upload starts only
 * when every picture has produced a file. Without pictures, `upLoadFeedBack` runs directly with an
 * empty file array.
 */
package com.jalvitra.welreno.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.R
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.router.AppIn
import com.netease.nim.uikit.ToastUtil
import com.netease.nim.uikit.common.media.picker.PickImageHelper
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity
import com.netease.nim.uikit.common.media.picker.activity.PreviewImageFromCameraActivity
import com.netease.nim.uikit.common.media.picker.model.PickerContract
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.netease.nim.uikit.common.util.storage.StorageType
import com.netease.nim.uikit.common.util.storage.StorageUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.welreno.common.tools.LogUtil
import com.welreno.dynamic.DynamicConstants
import com.welreno.dynamic.adapter.PublishTrendImgAdapter
import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity
import com.welreno.dynamic.common.tool.ImageCompress
import com.welreno.dynamic.model.RecommendTrendImage
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.obtenia.ydlcommon.utils.ClickUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_feed_back.*

@Route(path = "/mine/FeedBackActivity")
class FeedBackActivity : BaseActivity(), View.OnClickListener {
    // Picker and crop limits, the extension for temp file names, and a factory for an explicit
    // intent that opens this screen.
    companion object {
        private val PICK_IMAGE_COUNT = 9
        private val PORTRAIT_IMAGE_WIDTH = 720
        val JPG = ".jpg"

        fun newIntent(activity: Activity): Intent {
            return Intent(activity, FeedBackActivity::class.java)
        }
    }
    // Created in `init`, so it is null before `onCreate` runs; the setup methods dereference it
    // with `!!`.
    private var adapter: PublishTrendImgAdapter? = null
    // The list the adapter renders, a "default" placeholder entry included. The adapter is built
    // with this instance, but the picture-browser result swaps in a new list, which is why each
    // change passes the list again to `updateDate`.
    private var imags: ArrayList<RecommendTrendImage>? = ArrayList()
    // Starts as the logged-in user's phone and is overwritten by the text watcher after every
    // edit, so the upload sends whatever the field last held.
    private var phone: String?
    private var isPhoneNull: Boolean
    // Both fall back to fixed text when there is no global info. They become null if global info
    // exists but its `info` is null, and then the dialog shows "null".
    internal var work_time: String?
    internal var tel: String?
    init {
        phone = AppIn.getUserInfo()?.phone
        isPhoneNull = true
        work_time = if (AppIn.getGlobalInfo() == null) "早8:30-凌晨2:00" else AppIn.getGlobalInfo()?.info?.work_time
        tel = if (AppIn.getGlobalInfo() == null) "400-555-0100'" else AppIn.getGlobalInfo()?.info?.tel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated here directly, before `init` touches the synthetic view
        // references.
        setContentView(R.layout.activity_feed_back)
        init()
    }

    override fun layoutResId(): Int {
        return 0
    }

    override fun initDataAndEvent() {
    }

    private var imgFiles: MutableList<File>? = null

    // Builds the three-column picture grid, pre-fills the phone field when a stored number exists,
    // and wires the submit button. The views must be inflated first, or the synthetic references
    // fail.
    internal fun init() {
        adapter = PublishTrendImgAdapter(imags, this)
        feedback_img_rcv.layoutManager = GridLayoutManager(this, 3)
        feedback_img_rcv.adapter = adapter

        if (!TextUtils.isEmpty(phone)) {
            isPhoneNull = false
            et_input_phone.setText(phone)
            // Moves the cursor to the end of the pre-filled number.
            et_input_phone.setSelection(et_input_phone.text.length)
            et_input_phone.clearFocus()
        }

        // Fires on gaining and on losing focus, and clears any text that contains an asterisk, so
        // a masked number is never edited in place.
        et_input_phone.setOnFocusChangeListener { view, hasFocus ->
            if (et_input_phone.text.toString().contains("*")) {
                et_input_phone.setText("")
            }
        }

        // Only `afterTextChanged` changes state. The other two callbacks just log.
        et_input_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtil.d("s: $s start: $start count: $count after: $after")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtil.d("s: $s start: $start before: $before count: $count")
            }

            override fun afterTextChanged(s: Editable) {
                phone = s.toString()
                LogUtil.d("final edit phone: $phone")
            }

        })

        tb_title.setLeftTextColor(resources.getColor(R.color.google_green))
        tb_title.setRightTextColor(resources.getColor(R.color.google_green))
        tv_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The checks run in order: phone, then content, then the fast-click guard. A quick
                // second tap still shows a missing-field toast, but cannot start a second submit.
                if (TextUtils.isEmpty(et_input_phone.text.toString())) {
                    ToastUtil.toastShort(mContext, "请输入联系手机，以便我们及时反馈")
                    return
                }
                if (TextUtils.isEmpty(et_feed_back.text.toString())) {
                    ToastUtil.toastShort(mContext, "请输入内容哦")
                    return
                }
                if (ClickUtils.isFastClick()) {
                    return
                }
                // Pictures go through compression, which starts the upload itself once all files
                // are ready, so this path returns instead of falling through to a second upload.
                if (imags != null) {
                    if (imags!!.size > 0) {
                        val publishTrendImgs = imags
                        dealFile(publishTrendImgs!!)
                        return
                    }
                }
                upLoadFeedBack()
            }
        })
        setUpEvent()
    }

    /**
     * 事件设置
     */
    private fun setUpEvent() {
        // A tap opens the picture browser with the whole list and the tapped index. Any edits come
        // back under `PUBLISH_PIC_BROW` in `onActivityResult`.
        adapter!!.setOnItemClickLister(object : PublishTrendImgAdapter.OnItemClickLister {
            override fun onItemClick(view: View, position: Int) {
                if (imags!!.size > 0) {
                    val welfareIntent = Intent()
                    welfareIntent.setClass(this@FeedBackActivity, BrowsePicturesActivity::class.java)
                    welfareIntent.putExtra("browse_type", "preview")
                    welfareIntent.putExtra("position", position)
                    val bundle_allTrendImages = Bundle()
                    bundle_allTrendImages.putParcelableArrayList("allTrendImages", imags)
                    welfareIntent.putExtra("allTrendImages_bd", bundle_allTrendImages)
                    startActivityForResult(welfareIntent, DynamicConstants.PUBLISH_PIC_BROW)
                }
            }

            override fun onItemLongClick(view: View, position: Int) {

            }
        })
        adapter!!.setOnDeleteClickLister(object : PublishTrendImgAdapter.OnDeleteClickLister {
            override fun onDeleteClick(view: View, position: Int) {
                deleteImg(position)
            }

            override fun onDeleteLongClick(view: View, position: Int) {
            }
        })

        adapter!!.setOnAddClickLister(object : PublishTrendImgAdapter.OnAddClickLister {
            override fun OnAddClick(view: View, position: Int) {
                // The picker opens while the list has fewer than three entries, or when the third
                // entry is the "default" placeholder. For example, [a, b, default] opens it, and
                // [a, b, c] shows the limit toast.
                if (imags!!.size < 3) {
                    showSelector()
                } else if ("default" == imags!![2].image_url) {
                    showSelector()
                } else {
                    Toast.makeText(this@FeedBackActivity, "最多选择9张照片", Toast.LENGTH_SHORT).show()
                }
            }

            override fun OnAddLongClick(view: View, position: Int) {

            }

        })

        iv_add_imag.setOnClickListener(this)
        tv_phone.setOnClickListener(this)
    }

    // Removes the entry at the tapped index. When the list ends up empty, the grid is hidden and
    // the standalone add button shows again.
    private fun deleteImg(position: Int) {
        if (imags!!.size > 0) {
            imags!!.removeAt(position)
            adapter!!.updateDate(imags)
        }
        if (imags!!.size <= 0) {
            iv_add_imag.visibility = View.VISIBLE
            feedback_img_rcv.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_add_imag -> {
                showSelector()
            }
            R.id.tv_phone -> {
                // Shows the hotline and service hours. "拨打" fires a dial intent, which opens the
                // dialer with the number filled in and places no call by itself.
                CommonDialog(this)
                        .setMessage("欢迎致电示例客服热线\n" + tel + "\n服务时间:" + work_time)
                        .setLeftOnclick("取消", View.OnClickListener { })
                        .setRightClick("拨打", View.OnClickListener {
                            val phoneIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:$tel"))
                            startActivity(phoneIntent)
                        })
                        .show()
            }
        }
    }

    // Multi-select allows up to `PICK_IMAGE_COUNT` pictures. The result arrives under
    // `IMAGE_PICKER`.
    private fun showSelector() {
        val option = PickImageHelper.PickImageOption()
        option.titleResId = R.string.input_panel_photo
        option.multiSelect = true
        option.multiSelectMaxCount = PICK_IMAGE_COUNT
        option.crop = false
        option.cropOutputImageWidth = PORTRAIT_IMAGE_WIDTH
        option.cropOutputImageHeight = PORTRAIT_IMAGE_WIDTH
        // A fresh temp path on every call, so a camera shot never overwrites an earlier file.
        option.outputPath = tempFile()
        PickImageHelper.pickImage(this, DynamicConstants.IMAGE_PICKER, option)
    }

    private fun tempFile(): String {
        // A 32-character UUID plus ".jpg", placed in the temp storage area.
        val filename = StringUtil.get32UUID() + JPG
        return StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.d("requestCode: $requestCode")
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 6: camera preview
        when (requestCode) {
            DynamicConstants.IMAGE_PICKER -> {
                if (data == null) {
                    Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show()
                    return
                }

                // The flag tells a gallery pick apart from a camera shot. Gallery photos are added
                // directly, while a camera shot is scaled and then shown for preview under request
                // code 6.
                val fromLocal = data.getBooleanExtra("from_local", false)
                if (fromLocal) {
                    val photos = PickerContract.getPhotos(data)
                    if (photos != null && !photos.isEmpty()) {
                        for (i in 0 until photos.size) {
                            val photoInfo = photos[i]
                            var pic_path = photoInfo.absolutePath
                            addImag(pic_path)
                        }
                    }
                } else {
                    val intent = Intent()
                    if (handleImagePath(intent, data)) {
                        intent.setClass(this@FeedBackActivity, PreviewImageFromCameraActivity::class.java)
                        startActivityForResult(intent, 6)
                    }
                }
            }
            // The camera preview result: send the scaled pictures, or retake.
            6 -> onPreviewImageActivityResult(requestCode, data)
            DynamicConstants.PUBLISH_PIC_BROW -> {
                if (data == null) return
                val chane_state = data.getBooleanExtra("chane_state", false)
                if (chane_state) {
                    var pic_states = data.getBundleExtra("bundle")
                    // Replaces the whole list with the one the browser returns. A non-empty result
                    // gets a trailing "default" placeholder, and the grid shows; an empty result
                    // brings back the add button.
                    imags = pic_states.getParcelableArrayList<RecommendTrendImage>("publish_img")
                    if (imags!!.size > 0) {
                        imags!!.add(RecommendTrendImage("default"))
                        iv_add_imag.visibility = View.GONE
                        feedback_img_rcv.visibility = View.VISIBLE
                    } else {
                        iv_add_imag.visibility = View.VISIBLE
                        feedback_img_rcv.visibility = View.GONE
                    }

                    adapter!!.updateDate(imags)
                }
            }
            else -> {
            }
        }
    }

    // Keeps only one picture. When the list already holds an entry, the new path is dropped with a
    // toast. For example, three gallery photos on an empty list add the first one and toast twice.
    // The grid is refreshed and shown either way.
    private fun addImag(pic_path: String) {
        LogUtil.d("PATH: $pic_path")
        var trendImage = RecommendTrendImage(pic_path)
        if (imags!!.size >= 1) {
            ToastUtil.showShortToast(this, "最多上传一张图片")
        } else imags!!.add(trendImage)
        adapter!!.updateDate(imags)
        if (feedback_img_rcv.visibility != View.VISIBLE)
            feedback_img_rcv.visibility = View.VISIBLE
        if (iv_add_imag.visibility == View.VISIBLE) {
            iv_add_imag.visibility = View.GONE
        }
    }

    // Writes two extras into `intent`: the original path and a scaled JPEG copy named by MD5. It
    // returns false, after a toast, when the path is empty or scaling fails.
    private fun handleImagePath(intent: Intent, data: Intent): Boolean {
        val path = data.getStringExtra("file_path")
        LogUtil.d("path: $path")
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show()
            return false
        }
        val src = File(path)
        intent.putExtra("OrigImageFilePath", path)
        val outputFile = ImageUtil.getScaledImageFileWithMD5(src, "image/jpeg")
        // A missing flag counts as local here, so the file is kept. Camera files are deleted once
        // scaled, even if scaling then failed.
        val fromLocalFile = data.extras!!.getBoolean("from_local", true)
        if (!fromLocalFile) {
            AttachmentStore.delete(path)
        }
        if (outputFile == null) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show()
            return false
        }
        // The thumbnail is made from the scaled copy, which is the file the preview screen
        // receives.
        ImageUtil.makeThumbnail(this, outputFile)
        intent.putExtra("ImageFilePath", outputFile.absolutePath)
        return true
    }

    // "RESULT_SEND" adds each scaled path through `addImag`, so the one-picture limit still
    // applies. "RESULT_RETAKE" restarts camera capture with a new temp path under `IMAGE_PICKER`,
    // so that result comes back into the camera branch above.
    private fun onPreviewImageActivityResult(requestCode: Int, data: Intent?) {
        val resend = data!!.getBooleanExtra("RESULT_SEND", false)
        if (resend) {
            val scaledImageList = data.getStringArrayListExtra("scaled_image_list")
            for (pic_path in scaledImageList) {
                addImag(pic_path)
            }
            return
        }

        val retake = data.getBooleanExtra("RESULT_RETAKE", false)
        if (retake) {
            val filename = StringUtil.get32UUID() + JPG
            val path = StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP)
            if (requestCode == 6) {
                PickImageActivity.start(mContext, DynamicConstants.IMAGE_PICKER, PickImageActivity.FROM_CAMERA, path)
            }
            return
        }

    }

    // Masks the characters at indexes 3 to 5. For example, "13812345678" becomes "138***45678". An
    // empty string gives "", and strings of three characters or fewer come back unchanged.
    private fun isNullString(str: String): String {
        if (TextUtils.isEmpty(str)) return ""
        var sb = StringBuffer()
        for (i in 0..str.length - 1) {
            if (i >= 3 && i <= 5) sb.append("*") else sb.append(str[i])
        }
        return sb.toString()
    }

    @SuppressLint("WrongConstant")
    private fun dealFile(publishTrendImgs: MutableList<RecommendTrendImage>) {
        // A new list on each submit, so files from an earlier attempt are not counted toward this
        // one.
        imgFiles = ArrayList<File>()
        // With two or three entries, the last entry is dropped; the list received here is `imags`
        // itself, so it shrinks too. For example, [a, default] becomes [a]. A single entry is
        // kept.
        if (publishTrendImgs.size > 1 && publishTrendImgs.size <= 3) {
            publishTrendImgs.removeAt(publishTrendImgs.size - 1)
        }
        Observable.fromIterable(publishTrendImgs)
                .subscribeOn(Schedulers.io())
                .map(object : Function<RecommendTrendImage, File> {
                    override fun apply(t: RecommendTrendImage): File {
                        LogUtil.d("url: ${t.image_url}")
                        // The compression argument is 1500 split evenly over the remaining
                        // entries: 1500 for one picture, 750 for two.
                        return DealFile2(t.image_url, 1500/publishTrendImgs.size)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<File?> {
                    override fun accept(file: File?) {
                        if (file != null) {
                            LogUtil.debug("devtest", "图片压缩后大小: ==>" + file.length() + " file path: " + file.absolutePath)
                            imgFiles!!.add(file)
                            // The upload starts only when the collected count equals the list
                            // size. A picture that yields no file keeps the count short, so no
                            // upload happens for that submit.
                            if (imgFiles!!.size == publishTrendImgs.size) {
                                upLoadFeedBack()
                            }
                        } else {
                            runOnUiThread(object:Runnable{
                                override fun run() {
                                    Toast.makeText(this@FeedBackActivity,"有图片已被删除",Toast.LENGTH_SHORT).show()
                                }
                            })
                        }
                    }
                }, Consumer<Throwable> {
                    // An error ends the stream, so no upload follows from this submit.
                    Toast.makeText(this@FeedBackActivity, R.string.picker_image_error, Toast.LENGTH_LONG).show()
                })
    }
    // `@Synchronized` serializes calls on the activity instance. Each call compresses one file and
    // then sleeps 100 ms on the calling IO thread.
    @Synchronized
    private fun DealFile2(path: String, size: Int): File {
        // `notNull` throws if read before assignment, and it is assigned on the next line.
        var deal_file: File by Delegates.notNull<File>()
        deal_file = ImageCompress.scal(path,size)
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return deal_file
    }

    private fun upLoadFeedBack() {
        showProgressDialog("")
        // The phone sent is the field's latest text, as tracked by the watcher, not the value read
        // at construction.
        val cmd = FeedBackParam(et_feed_back.text.toString(), phone)
        // A null or empty `imgFiles` gives an empty array, so the call always receives a non-null
        // array.
        val files = if (imgFiles == null || imgFiles!!.size <= 0) {
            arrayOf<File>()
        } else {
            imgFiles!!.toTypedArray()
        }
        AppDataManager.http.feedBack(cmd, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            dismissProgressDialog()
                            // Code 0 opens the success screen and closes this one. Any other code
                            // shows the server message and leaves the form filled in for another
                            // try.
                            if (it.code == 0) {
                                startActivity(Intent(this@FeedBackActivity, FeedBackSuccessActivity::class.java))
                                finish()
                            } else {
                                com.welreno.common.tools.ToastUtil.toastShort(it.msg)
                            }


                        },
                        {
                            // Shared error handling runs first, and then the progress dialog shown
                            // at the start is dismissed.
                            YdlRetrofitUtils.handleError(this, it)
                            dismissProgressDialog()
                        }
                )
    }
}

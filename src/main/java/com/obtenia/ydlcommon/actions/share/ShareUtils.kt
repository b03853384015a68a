/*
 * Builds and starts shares through the Umeng social SDK: an image to a chosen platform, a web link
 * to one platform or through a share board, and WeChat mini-program cards. One object-wide
 * callBack, set with setCallBack before sharing, is told about success or error by the listeners
 * in sharePicToWeiXin, shareTo and the non-atk9 board, which then set it to null, so it must be
 * set again for each share. Cancel leaves it in place. Error toasts try to cut readable text out
 * of the SDK message with handleMessage and fall back to a generic toast if that throws.
 * Mini-program shares report only to the listener the caller passes.
 */
package com.obtenia.ydlcommon.actions.share

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.obtenia.ydlcommon.utils.AppEnvironment
import toast.ErrorToast
import rj.ShareBoardDialog
import ul.ToastUtil2
import toast.ToastUtil3

object ShareUtils {

    /**
     * Shared by every listener built here. A cancelled share keeps it, so the next share may still
     * report to a callback set earlier.
     */
    private var callBack: ShareActionCallBack? = null

    fun setCallBack(callBack: ShareActionCallBack?) {
        this.callBack = callBack
    }
    /**
     * Written by sharePicToWeiXinByPlatform and read by sharePicToWeiXin. It keeps its value after
     * the share, so a later call can see the last platform used.
     */
    var platform: SHARE_MEDIA? = null


    /**
     * Reached only through sharePicToWeiXinByPlatform. It shares to whatever platform holds, not
     * only WeChat.
     */
    private fun sharePicToWeiXin(activity: Activity, bs: ByteArray?) {

        // On null bytes or no platform it shows a toast and returns before any share starts, so
        // callBack is neither notified nor cleared.
        if (bs == null) {
            ToastUtil3.show("数据异常，请重试")
            return
        }
        if (platform == null) {
            ToastUtil3.show("分享异常，请重试")
            return
        }
        // The same byte array supplies both the shared image and its thumbnail.
        val image: UMImage = UMImage(activity, bs)
        image.thumb = UMImage(activity, bs)
        image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY//质量压缩

        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        ToastUtil2.log("share", "开始分享------")

                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        ToastUtil2.log("share", "分享结束------")
                        callBack?.onShareSuccessed(share_media)
                        callBack = null
                    }

                    override fun onCancel(share_media: SHARE_MEDIA) {
                        ToastUtil2.log("share", "分享取消------")
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        ToastUtil2.log("share", "分享出错------" + throwable.message)
                        try {
                            // The !! and handleMessage throw when the message is null or lacks the
                            // expected markers. The catch turns that into the generic toast, and
                            // the callback below still runs.
                            ToastUtil3.show("分享失败," + handleMessage(throwable.message!!))
                        } catch (e: Exception) {
                            ToastUtil3.show("分享错误")
                        }

                        callBack?.onShareFailed(share_media, throwable)
                        callBack = null
                    }
                })
                .withMedia(image)

                .share()

    }

    /**
     * Keeps the text from the first "错误信息" up to the next space. For example, "x 错误信息:abc y"
     * becomes "错误信息:abc". If the marker is missing, indexOf gives -1 and substring throws. The
     * same happens if no space follows the marker. Callers rely on catching this.
     */
    fun handleMessage(msg: String): String {
        val message = msg.substring(msg.indexOf("错误信息"), msg.length)
        return message.substring(0, message.indexOf(" "))

    }


    /**
     * Checks and defaults the content, then hands it and the extra actions to ShareBoardDialog.
     * callBack is not touched here. TextUtils.isEmpty treats null and "" alike, so both an empty
     * image and an empty description get replaced, and the later ?: "" fallbacks cannot trigger
     * for image.
     */
    fun share(activity: Activity, share_title: String?, share_url: String?, description: String?, imageUrl: String?, actions: List<ShareMoreBean>) {
        if (share_title == null || share_url == null) {
            ErrorToast.show("缺少分享参数")
            return
        }

        var image = imageUrl
        if (TextUtils.isEmpty(imageUrl)) {
            image = "http://static.cdn.example/v1/images/logo320.png"
        }

        var mDescription: String? = description
        if (TextUtils.isEmpty(mDescription)) {
            mDescription = share_title
        }

        val shareBoardDialog = ShareBoardDialog(activity)
        shareBoardDialog.setShareContent(share_title, share_url, mDescription
                ?: "", image ?: "")
        shareBoardDialog.setMoreActions(actions)
        shareBoardDialog.show()


    }

    /**
     * Stores the platform first because sharePicToWeiXin reads it from the field rather than
     * taking it as an argument.
     */
    fun sharePicToWeiXinByPlatform(platform: SHARE_MEDIA, context: Activity, bs: ByteArray?) {
        this.platform = platform
        sharePicToWeiXin(context, bs)
    }

    /**
     * 小程序分享跳转
     */
    fun shareSmailWeixin(context: Activity, share_title: String, share_url: String, description: String?, imageUrl: String?, path: String?, userName: String?, listener: UMShareListener?) {
        // imageUrl is loaded as a network thumbnail. Results go only to listener, so setCallBack
        // has no effect here. Unlike shareSmallWeixin, the SDK mini-program mode is not switched.
        val mMin = UMMin(share_url)
        val image = UMImage(context, imageUrl)//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE
        mMin.thumb = image
        mMin.title = share_title//标题
        mMin.description = description//描述
        mMin.path = path
        mMin.userName = userName

        ShareAction(context)
                .withMedia(mMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).share()
    }

    /**
     * 小程序分享跳转
     */
    fun shareSmallWeixin(context: Activity, share_title: String, share_url: String, description: String?, image: Bitmap, path: String?, userName: String?, listener: UMShareListener?) {
        // Same card as shareSmailWeixin, but the thumbnail comes from an in-memory Bitmap.
        val mMin = UMMin(share_url)
        val thumb = UMImage(context, image)
        thumb.compressStyle = UMImage.CompressStyle.SCALE
        mMin.thumb = thumb
        mMin.title = share_title//标题
        mMin.description = description//描述
        mMin.path = path
        mMin.userName = userName
        // Before sharing, "auto_test" selects the SDK's mini-program test mode and "test" its
        // preview mode, each with a toast. Any other environment leaves Config as it is.
        when (AppEnvironment.environment()) {
            "auto_test" -> {
                ToastUtil2.show("开发环境")
                Config.setMiniTest()
            }
            "test" -> {
                ToastUtil2.show("下云环境")
                Config.setMiniPreView()
            }
        }

        ShareAction(context)
                .withMedia(mMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).share()
    }


    /**
     * media is passed straight to setPlatform, so the caller chooses the single target and no
     * board is shown.
     */
    fun shareTo(media: SHARE_MEDIA?, context: Activity, share_title: String, share_url: String, description: String?, imageUrl: String?) {
        ToastUtil2.trace("shareTo")
        val umWeb = UMWeb(share_url)
        umWeb.title = share_title
        // For WeChat moments the description is added to the title after a newline, for example
        // "A" and "B" give "A\nB".
        if (media === SHARE_MEDIA.WEIXIN_CIRCLE) {
            umWeb.title = share_title + "\n" + description
        }

        // Only null falls back to the default logo. An empty string is passed through, unlike in
        // share().
        umWeb.setThumb(UMImage(context, imageUrl
                ?: "http://static.cdn.example/v1/images/logo320.png"))
        umWeb.description = description
        ShareAction(context).setPlatform(media)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        ToastUtil2.log("share", "开始分享------")
                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        ToastUtil2.log("share", "分享结束------")
                        callBack?.onShareSuccessed(share_media)
                        callBack = null
                    }

                    override fun onCancel(share_media: SHARE_MEDIA) {
                        ToastUtil2.log("share", "分享取消------")
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        ToastUtil2.log("share", "分享出错------" + throwable.message)
                        try {
                            val message = throwable.message
                            var errorMsg: String? = message
                            // Any message containing "2008" is shown as an app-not-installed
                            // notice. Other messages are shown as they are.
                            if (errorMsg != null && errorMsg.contains("2008")) {
                                errorMsg = "您的手机没有安装应用"
                            }
                            ToastUtil3.show("分享失败：$errorMsg")

                        } catch (e: Exception) {
                            ToastUtil3.show("分享错误")
                        }

                        callBack?.onShareFailed(share_media, throwable)
                        callBack = null
                    }
                }).withMedia(umWeb)

                .share()

    }

    /**
     * Opens the SDK's own share board rather than ShareBoardDialog and has no extra actions.
     * Missing title or URL aborts with a toast.
     */
    fun share(activity: Activity, share_title: String?, share_url: String?, description: String?, imageUrl: String?) {
        ToastUtil2.trace("share")

        if (share_title == null || share_url == null) {
            ErrorToast.show("缺少分享参数")
            return
        }


        var image: String? = "http://static.cdn.example/v1/images/logo320.png"

        // Both null and "" keep the default logo.
        if (imageUrl != null && imageUrl != "") {
            image = imageUrl
        }

        var mDescription: String? = null
        // An empty description falls back to the title, so the card always has description text.
        if (TextUtils.isEmpty(description)) {
            mDescription = share_title
        } else {
            mDescription = description
        }

        val mUmWeb = UMWeb(share_url)
        mUmWeb.title = share_title//标题
        mUmWeb.setThumb(UMImage(activity, image))  //缩略图
        mUmWeb.description = mDescription//描述


        // One config with the page indicator hidden is used by both branches' open(config).
        val config = ShareBoardConfig()
        config.setIndicatorVisibility(false)
        val packageName = activity.packageName

        // A package name containing "welreno_atk9" gets only QQ and QZone. The listener in that
        // branch never notifies or clears callBack. All other packages get WeChat, moments, QQ and
        // QZone, and callBack is reported to.
        if (packageName.contains("welreno_atk9")) {
            ShareAction(activity).withMedia(mUmWeb)
                    .setDisplayList(SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE)
                    .setCallback(object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA) {
                            ToastUtil2.log("share", "开始分享------")

                        }

                        override fun onResult(share_media: SHARE_MEDIA) {
                            ToastUtil2.log("share", "分享结束------")
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            ToastUtil2.log("share", "分享取消------")
                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            ToastUtil2.log("share", "分享出错------" + throwable.message)
                            try {
                                ToastUtil3.show("分享失败," + handleMessage(throwable.message!!))
                            } catch (e: Exception) {
                                ToastUtil3.show("分享错误")
                            }
                        }
                    }).open(config)
        } else {
            ShareAction(activity).withMedia(mUmWeb)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE)
                    .setCallback(object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA) {
                            ToastUtil2.log("share", "开始分享------")

                        }

                        // Clearing after the report means one setCallBack covers one completed
                        // share.
                        override fun onResult(share_media: SHARE_MEDIA) {
                            ToastUtil2.log("share", "分享结束------")
                            callBack?.onShareSuccessed(share_media)
                            callBack = null
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            ToastUtil2.log("share", "分享取消------")
                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            ToastUtil2.log("share", "分享出错------" + throwable.message)
                            try {
                                ToastUtil3.show("分享失败," + handleMessage(throwable.message!!))
                            } catch (e: Exception) {
                                ToastUtil3.show("分享错误")
                            }

                            callBack?.onShareFailed(share_media, throwable)
                            callBack = null
                        }
                    }).open(config)
        }
    }


}

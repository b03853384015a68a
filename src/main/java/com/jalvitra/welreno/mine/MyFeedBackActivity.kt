/*
 * Shows the detail of one feedback entry whose id arrives as an intent extra set by start.
 * initDataAndEvent reads and checks the id, makes the title bar's right text open the feedback
 * form, adds two dot image views to rl_root_view, then calls getData. getData fetches the detail
 * off the main thread and passes a non-null payload to updateUi on the main thread, which fills
 * the text and image views. setImageView places the dots from laid-out view positions, so it only
 * runs inside posted callbacks. Each method first asks PatchProxy whether a redirect is installed
 * in changeQuickRedirect and, if so, lets it run in place of the body.
 */
package com.jalvitra.welreno.mine

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.view.FeedBackPointDrawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.view.TitleBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_my_feed_back.*

/**
 * @title: 反馈详情
 */
@Route(path = "/mine/MyFeedBackActivity")
class MyFeedBackActivity : BaseActivity() {
    // Holds the extra key and the static redirect slot that the PatchProxy check in each method of
    // this class reads.
    companion object {
        private val INTENT_ID = "intent_id"

        /**
         * Exposed as a static Java field; while it is null the guards fall through to the normal
         * method bodies.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds an explicit intent carrying the feedback id under INTENT_ID, which
         * initDataAndEvent reads back.
         */
        fun start(activity: Context, id: String) {
            if (PatchProxy.isSupport(arrayOf<Any>(activity, id), this, changeQuickRedirect, false, 716, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(activity, id), this, changeQuickRedirect, false, 716, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE)
            } else {
                val intent = Intent(activity, MyFeedBackActivity::class.java)
                intent.putExtra(INTENT_ID, id)
                activity.startActivity(intent)
            }
        }
    }

    // Set once from the intent; getData depends on it being non-empty.
    private var feedBackId: String? = null
    // Dot views created in initDataAndEvent and moved into place later by setImageView.
    private var leftView: ImageView? = null
    private var rightView: ImageView? = null


    override fun layoutResId(): Int {
        return R.layout.activity_my_feed_back
    }


    override fun initDataAndEvent() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 722, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 722, arrayOfNulls(0), Void.TYPE)
            return
        }
        feedBackId = intent.getStringExtra(INTENT_ID)
        // A null or empty id stops setup here, so no click listener, dots or request are set up.
        if (TextUtils.isEmpty(feedBackId)) {
            ToastUtil.toastShort("参数错误，请重试")
            return
        }
        tb_title.setOnRightTextClick(object : TitleBar.OnTextClickListener {
            override fun onClick(v: View?, isLeft: Boolean) {
                startActivity(FeedBackActivity.newIntent(this@MyFeedBackActivity))
            }
        })
        // The dots are added with default params first, because their real position needs laid-out
        // coordinates.
        leftView = ImageView(this)
        leftView!!.setImageDrawable(FeedBackPointDrawable(true))
        rl_root_view.addView(leftView)

        rightView = ImageView(this)
        rightView!!.setImageDrawable(FeedBackPointDrawable(false))
        rl_root_view.addView(rightView)

        // Before the first layout pass, left and top read 0, so positioning waits for this posted
        // callback.
        rl_root_view.post {
            setImageView(leftView!!, rightView!!)
        }

        getData()
    }

    // Each dot is 12dp square, and both margins subtract 6dp, half its size, so the dot is centred
    // on the computed point. The top is rl_content.top plus iv_line.top. For example, with
    // rl_content.left at 48px and 6dp at 18px, leftMargin is 30px. The right dot reuses the same l
    // as its margin from the parent's right edge, which mirrors the left dot.
    private fun setImageView(leftIv: ImageView, rightIv: ImageView) {
        if (PatchProxy.isSupport(arrayOf<Any>(leftIv, rightIv), this, changeQuickRedirect, false, 723, arrayOf<Class<*>>(ImageView::class.java, ImageView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(leftIv, rightIv), this, changeQuickRedirect, false, 723, arrayOf<Class<*>>(ImageView::class.java, ImageView::class.java), Void.TYPE)
            return
        }

        val l = rl_content.left
        val top = iv_line.top
        val lp = RelativeLayout.LayoutParams(RxImageTool.dp2px(12f), RxImageTool.dp2px(12f))
        lp.topMargin = rl_content.top + top - RxImageTool.dp2px(6f)
        lp.leftMargin = l - RxImageTool.dp2px(6f)
        leftIv.layoutParams = lp

        val lp2 = RelativeLayout.LayoutParams(RxImageTool.dp2px(12f), RxImageTool.dp2px(12f))
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        lp2.topMargin = rl_content.top + top - RxImageTool.dp2px(6f)
        lp2.rightMargin = l - RxImageTool.dp2px(6f)
        rightIv.layoutParams = lp2
    }

    // The request subscribes on the IO scheduler and observes on the main thread, so both
    // callbacks can touch views. Each callback dismisses the progress dialog first. feedBackId!!
    // holds because initDataAndEvent returns before this call when the id is empty.
    private fun getData() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 724, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 724, arrayOfNulls(0), Void.TYPE)
        } else {
            showProgressDialog()
            AppDataManager.http.getFeedBackDetail(feedBackId!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { feedBackDetailBeanBaseResponse ->
                dismissProgressDialog()
                // A response with no data is treated as a refusal, and only its msg is shown.
                if (feedBackDetailBeanBaseResponse!!.data == null) {
                    ToastUtil.toastShort(feedBackDetailBeanBaseResponse.msg)
                } else {
                    updateUi(feedBackDetailBeanBaseResponse.data!!)
                }
            }, Consumer { throwable ->
                dismissProgressDialog()
                // Network or parsing failures show the throwable's message as a short toast.
                ToastUtil.toastShort(throwable!!.message)
            })
        }
    }

    // Copies each text field of the bean straight into its matching view.
    private fun updateUi(bean: FeedBackDetailBean) {
        if (PatchProxy.isSupport(arrayOf<Any>(bean), this, changeQuickRedirect, false, 725, arrayOf<Class<*>>(FeedBackDetailBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(bean), this, changeQuickRedirect, false, 725, arrayOf<Class<*>>(FeedBackDetailBean::class.java), Void.TYPE)
            return
        }
        tv_creat_time.text = bean.createTime
        tv_content.text = bean.content
        tv_name.text = bean.operator
        tv_finish_time.text = bean.finishTime
        tv_result.text = bean.processResult

        // The head view always loads one fixed avatar, with the same placeholder for loading and
        // for errors.
        val option = SimpleImageOpConfiger()
        option.errorPic = R.drawable.head_place_hold_pic
        option.loadingPic = R.drawable.head_place_hold_pic
        option.transform = 0
        YDLImageCacheManager.showImage(this@MyFeedBackActivity, "http://static.example/mobile/images/avatar_girl_app.png", iv_head, option)

        // The attached image view is made visible only when the bean has a non-empty image, and it
        // is drawn with 5dp rounded corners.
        if (!TextUtils.isEmpty(bean.image)) {
            iv_image.visibility = View.VISIBLE
            val opConfiger = SimpleImageOpConfiger()
            opConfiger.radius = RxImageTool.dp2px(5f)
            YDLImageCacheManager.showImage(this@MyFeedBackActivity, bean.image, iv_image, opConfiger)
        }
        // The new texts can change the heights above iv_line, so the dots are placed again after
        // the next layout.
        rl_root_view.post {
            setImageView(leftView!!, rightView!!)
        }
    }
}

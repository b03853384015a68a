/*
 * Renders one card of a home recommendation list from a ConfideHomeBodyBean: online status,
 * avatar, voice button, name, sex, counts, price with an optional coupon discount, up to five
 * tags, content text and a status-coloured action button. The constructor inflates the layout and
 * caches dp-to-pixel sizes, then initData may be called repeatedly as the card is rebound, fanning
 * the bean out to private setters that each reset their own widgets. Taps are not handled here but
 * forwarded to IConfideHomeEvent with the bean's linkUrl, uid or voice. Each method except getView
 * first asks Robust's PatchProxy whether a replacement is registered on changeQuickRedirect and,
 * if so, runs it instead and returns.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.confidehome_recommend_view.view.*

class ConfideHomeRecommendView : FrameLayout {
    // Receives every user action from this card (detail click, chat, voice play and pause); set
    // once in the constructor, so it is initialised before any listener can fire.
    private lateinit var confideHomeEvent: IConfideHomeEvent
    // Contract view passed in at construction and swappable through setView; only stored and
    // returned here.
    private lateinit var view: IConfideHomeContract.View
    /**
     * 16dp 对应的像素
     */
    private var dp16: Int = 0
    /**
     * 4dp 对应的像素
     */
    private var dp4: Int = 0
    /**
     * 3dp 对应的像素
     */
    private var dp3: Int = 0
    /**
     * 96dp 对应的像素
     */
    private var dp96: Int = 0

    // The only constructor, so the card cannot be inflated from XML; it stores both collaborators
    // before initView so nothing later sees them uninitialised.
    constructor(view: IConfideHomeContract.View, context: Context, confideHomeEvent: IConfideHomeEvent) : super(context) {
        this.confideHomeEvent = confideHomeEvent
        this.view = view
        initView()
    }

    private fun initView() {
        // Robust hot-patch guard: when changeQuickRedirect holds a patch for this method, the
        // patched body runs and the code below is skipped. The same pattern opens the other
        // methods and click handlers.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4439, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4439, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Full width, height from content, so the card sizes itself to its text and tag rows
        // inside a list.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        View.inflate(context, R.layout.confidehome_recommend_view, this)
        // Sizes are converted once here rather than on every bind; dp96 bounds avatar decoding,
        // and dp16, dp4 and dp3 shape each tag chip.
        dp96 = RxImageTool.dip2px(96f)
        dp16 = RxImageTool.dip2px(16f)
        dp4 = RxImageTool.dip2px(4f)
        dp3 = RxImageTool.dip2px(3f)
    }

    /**
     * 初始化数据
     *
     * @param data 数据
     */
    fun initData(data: ConfideHomeBodyBean?, position: Int, recommendId: Int) {
        // A null bean hides the whole card instead of showing stale content from a previous bind.
        if (PatchProxy.isSupport(arrayOf(data, position, recommendId), this, changeQuickRedirect, false, 4440, arrayOf(ConfideHomeBodyBean::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data, position, recommendId), this, changeQuickRedirect, false, 4440, arrayOf(ConfideHomeBodyBean::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        if (data == null) {
            visibility = View.GONE
            return
        }
        // Must be reset to VISIBLE because a recycled card may have been hidden by an earlier null
        // bind.
        visibility = View.VISIBLE
        //设置在线状态
        setLineStatu(data)
        //设置头像
        setHead(data)
        //设置语音
        setPlay(data, position, recommendId)
        //设置昵称
        tv_name.setText(data.confidedName)
        //设置性别
        setSex(data)
        //设置被倾诉人数
        setConfideNum(data)
        //设置接通数
        setConnection(data)
        //价格
        setPrice(data)
        //设置优惠券
        setCoupon(data)
        //标签
        setConfideTag(data)
        //内容
        tv_content.setText(data.confideContent)
        //按钮状态
        setConfideButton(data)
        //设置点击事件
        setOnClickListener(object : View.OnClickListener {
            // A new listener is set on every bind, so the closure always captures the current bean
            // and never a recycled one.
            override fun onClick(v: View) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 4436, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 4436, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                //友盟埋点->图片点击
                UMEventUtils.umEvent("列表展示点击", "图片点击", "图片点击")
                // The whole card opens the bean's linkUrl regardless of online status, unlike the
                // action button, whose target depends on confideLine.
                confideHomeEvent.consultantClick(data.linkUrl)
            }
        })
    }

    /**
     * 设置在线状态
     * @param bodyBean 数据
     */
    private fun setLineStatu(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4441, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4441, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // Null or unlisted values leave the label's text and background as they were from the
        // previous bind. Example: confideLine 4 shows the same "在线" label and colour as 1.
        if (bodyBean.confideLine != null && (bodyBean.confideLine == 1 || bodyBean.confideLine == 4)) {//1、4在线
            tv_isLine.setText("在线")
            tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_main_color)
        } else if (bodyBean.confideLine != null && bodyBean.confideLine == 2) {//2离线
            tv_isLine.setText("离线")
            tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_666666)
        } else if (bodyBean.confideLine != null && bodyBean.confideLine == 3) {//3通话中
            tv_isLine.setText("通话中")
            tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_ff8f38)
        }
    }

    /**
     * 设置头像
     * @param bodyBean 数据
     */
    private fun setHead(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4442, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4442, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // An empty icon URL skips loading entirely, so the previous image and tag remain on the
        // view.
        if (!TextUtils.isEmpty(bodyBean.confidedIcon)) {
            // The last loaded URL is kept as a view tag, so rebinding with the same URL (for
            // example after a list refresh) does not restart the Glide request and make the avatar
            // flicker.
            if (img_head.getTag(R.id.img_head) != bodyBean.confidedIcon) {
                // Decoding is capped at 96dp square to keep bitmap memory small for a list
                // thumbnail.
                GlideApp.with(context).load(bodyBean.confidedIcon).override(dp96, dp96).into(img_head)
                img_head.setTag(R.id.img_head, bodyBean.confidedIcon)
            }
        }
    }

    /**
     * 设置播放按钮
     * @param bodyBean 数据
     */
    private fun setPlay(bodyBean: ConfideHomeBodyBean, adapterPosition: Int, group: Int) {
        if (PatchProxy.isSupport(arrayOf(bodyBean, adapterPosition, group), this, changeQuickRedirect, false, 4443, arrayOf(ConfideHomeBodyBean::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean, adapterPosition, group), this, changeQuickRedirect, false, 4443, arrayOf(ConfideHomeBodyBean::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // Visibility depends only on whether a voice URL exists; the icon below depends on
        // confideIsPlay, which the list owner must update and rebind to switch between the playing
        // and idle images.
        if (TextUtils.isEmpty(bodyBean.confideVoice)) {
            iv_play.visibility = View.GONE
        } else {
            iv_play.visibility = View.VISIBLE
        }
        if (bodyBean.confideIsPlay) {
            iv_play.setImageResource(R.drawable.confidehome_playing)
        } else {
            iv_play.setImageResource(R.drawable.confidehome_sond_play)
        }
        iv_play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 4438, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 4438, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The decision uses the bean's state captured at bind time, so a tap after
                // playback ends but before a rebind still calls pauseVoice.
                if (bodyBean.confideIsPlay) {
                    confideHomeEvent.pauseVoice()
                } else {
                    // Passes a fixed 5 along with the list position and the recommendId given to
                    // initData, so the event handler can tell which card in which group started
                    // playback.
                    confideHomeEvent.playVoice(5, adapterPosition, group, bodyBean.confideVoice)
                }
            }
        })
    }

    /**
     * 设置性别
     * @param bodyBean 数据
     */
    private fun setSex(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4444, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4444, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // Only 1 selects the male icon; 0, 2, null or any other value falls through to the female
        // icon.
        if (bodyBean.confideSex == 1) {//1男, 其余显示女
            img_sex.setImageResource(R.drawable.confidehome_new_male)
        } else {
            img_sex.setImageResource(R.drawable.confidehome_new_female)
        }
    }

    /**
     * 设置被倾诉人数
     * @param bodyBean 数据
     */
    private fun setConfideNum(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4445, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4445, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // GONE removes both the number and its caption, so the row collapses when the count is
        // missing.
        if (TextUtils.isEmpty(bodyBean.confideNum)) {
            tv_confideNum.visibility = View.GONE
            tv_tv_confideNumContent.visibility = View.GONE
        } else {
            tv_confideNum.visibility = View.VISIBLE
            tv_tv_confideNumContent.visibility = View.VISIBLE
            tv_confideNum.text = bodyBean.confideNum
        }
    }

    /**
     * 设置接通率
     * @param bodyBean 数据
     */
    private fun setConnection(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4446, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4446, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // INVISIBLE rather than GONE keeps the space reserved, so the neighbouring fields do not
        // shift when the connection figure is absent.
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            tv_Connection.visibility = View.INVISIBLE
            tv_ConnectionContent.visibility = View.INVISIBLE
        } else {
            tv_Connection.visibility = View.VISIBLE
            tv_ConnectionContent.visibility = View.VISIBLE
            tv_Connection.text = bodyBean.confideConnection
        }
    }

    /**
     * 设置价格
     * @param bodyBean 数据
     */
    private fun setPrice(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4447, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4447, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // Missing fee is shown as "0". This text is provisional: setCoupon runs afterwards and may
        // overwrite tv_price with the discounted amount, so the two calls must stay in that order.
        val spanStr = StringBuffer()
        if (TextUtils.isEmpty(bodyBean.confideFee)) {
            spanStr.append("0")
        } else {
            spanStr.append(bodyBean.confideFee)
        }
        tv_price.text = spanStr.toString()
    }

    /**
     * 设置标签
     * @param bodyBean 数据
     */
    private fun setConfideTag(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4448, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4448, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        //先清空
        flowlayout_tag.removeAllViews()
        val tagList = bodyBean.confidedTag
        if (tagList == null || tagList.isEmpty()) {
            return
        }
        for (i in tagList.indices) {
            // Index 0 to 4 are added, so at most five chips appear; a list of 8 tags shows only
            // the first five.
            if (i > 4) {
                break//最多只取5个
            }
            // Each chip is 16dp tall with 4dp right spacing and 3dp side padding, all in pixels
            // precomputed by initView.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp16)
            params.setMargins(0, 0, dp4, 0)
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            textView.setTextColor(Color.parseColor("#808080"))
            textView.gravity = Gravity.CENTER
            textView.setPadding(dp3, 0, dp3, 0)
            textView.setBackgroundResource(R.drawable.confidehome_bg_tag)
            textView.layoutParams = params
            textView.text = tagList[i]
            flowlayout_tag.addView(textView)
        }
    }

    /**
     * 设置按钮
     * @param bodyBean 数据
     */
    private fun setConfideButton(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4449, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4449, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // Value 4 gets its own background here even though the status label treats 4 like 1;
        // values outside 1 to 4 keep the previous background.
        if (bodyBean.confideLine == 1) {//在线
            tv_confide!!.setBackgroundResource(R.drawable.confidehome_line_1)
        } else if (bodyBean.confideLine == 2) {//离线
            tv_confide!!.setBackgroundResource(R.drawable.confidehome_line_2)
        } else if (bodyBean.confideLine == 3) {//通话中
            tv_confide!!.setBackgroundResource(R.drawable.confidehome_line_3)
        } else if (bodyBean.confideLine == 4) {
            tv_confide!!.setBackgroundResource(R.drawable.confidehome_line_4)
        }
        tv_confide!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 4437, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 4437, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Routing by confideLine happens in click at tap time, using the bean captured at
                // this bind.
                click(bodyBean)
            }
        })
    }

    // Shows the coupon label when couponText is present, and when both fee and a positive
    // couponMoney exist, strikes through the original fee and replaces the price set by setPrice
    // with the discounted whole number.
    private fun setCoupon(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4450, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4450, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        if (!TextUtils.isEmpty(bodyBean.couponText)) {
            tvCoupon.text = bodyBean.couponText
            tvCoupon.visibility = View.VISIBLE
        } else {
            tvCoupon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bodyBean.confideFee) && !TextUtils.isEmpty(bodyBean.couponMoney) && bodyBean.couponMoney!!.toFloat() > 0) {
            try {
                // Both values are truncated to whole numbers before subtracting. Example: fee
                // "29.9", coupon "10" gives 29 − 10 = 19; coupon "50" on fee "30" is clamped and
                // shows "0".
                val money = bodyBean.couponMoney.toFloat().toInt()
                val confideFee = bodyBean.confideFee!!.toFloat().toInt()
                tvOriginalPrice.visibility = View.VISIBLE
                val sb = StringBuffer()
                // The struck-through text keeps the fee string exactly as received, for example
                // "29.9元/次", even though the computed price was truncated.
                sb.append(bodyBean.confideFee).append("元/次")
                tvOriginalPrice.text = sb.toString()
                val paint = tvOriginalPrice.paint
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                if (money >= confideFee) {
                    tv_price.text = "0"
                } else {
                    val price = confideFee - money
                    tv_price.text = price.toString()
                }
            } catch (e: Exception) {
            }
        } else {
            // Hides the struck-through original price so a recycled card does not keep a previous
            // bean's discount display.
            tvOriginalPrice.visibility = View.GONE
        }
    }

    // Decides what the action button does from confideLine at tap time; any value other than 1 to
    // 4, including null, does nothing.
    private fun click(bodyBean: ConfideHomeBodyBean) {
        if (PatchProxy.isSupport(arrayOf(bodyBean), this, changeQuickRedirect, false, 4451, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bodyBean), this, changeQuickRedirect, false, 4451, arrayOf(ConfideHomeBodyBean::class.java), Void.TYPE)
            return
        }
        // States 1, 3 and 4 all open the detail page, but only 1 and 3 log an analytics event
        // first; 4 opens it silently.
        if (bodyBean.confideLine == 1 || bodyBean.confideLine == 3 || bodyBean.confideLine == 4) {//1在线 3通话中
            if (bodyBean.confideLine == 1) {
                UMEventUtils.umEvent("列表展示点击", "向他倾诉点击", "向他倾诉点击")
            }
            if (bodyBean.confideLine == 3) {
                UMEventUtils.umEvent("列表展示点击", "正在通话中点击", "正在通话中点击")
            }
            confideHomeEvent.consultantClick(bodyBean.linkUrl)
        } else if (bodyBean.confideLine == 2) {//2离线
            // Offline consultants get a message chat instead, keyed by uid converted to a string
            // by concatenation.
            confideHomeEvent.toChatForMsg("" + bodyBean.uid)
        }
    }

    fun getView(): IConfideHomeContract.View {
        return view
    }

    fun setView(view: IConfideHomeContract.View) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 4452, arrayOf(IConfideHomeContract.View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 4452, arrayOf(IConfideHomeContract.View::class.java), Void.TYPE)
            return
        }
        this.view = view
    }

    // Robust looks up patches through this static field; @JvmField exposes it as a plain Java
    // static so the patch runtime can assign it.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

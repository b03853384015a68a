/*
 * A FrameLayout card that shows the first expert of a ConfideHomeBodyBean. The layout is inflated
 * once at construction, and initData can then be called repeatedly on the same view. Each call
 * either hides the card or fills the title, background, status, avatar, voice button, name, sex,
 * counts, tags, description and bottom label from bodyData[0]. Images go through Glide only when
 * the URL differs from the one remembered in the view's tag. Taps on the voice button and on the
 * card are forwarded to the IConfideHomeEvent passed in, and confideLine decides which action
 * runs.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.confidehome_recommend_expert_item_view.view.*

class ConfideHomeRecommendExpertItemView(mContext: Context, private var confideHomeEvent: IConfideHomeEvent) : FrameLayout(mContext) {

    // Holds the screen width minus the pixel size returned for 30 dp, computed once in initView
    // and used as the background's decode width.
    private var bgWidth: Int = 0
    // These pixel sizes are cached once so that building tag views and loading the avatar do not
    // convert units on every bind.
    private var dp100: Int = 0
    private var dp16: Int = 0
    private var dp4: Int = 0
    private var dp3: Int = 0

    /**
     * 初始化界面
     */
    init {
        // Running initView from the constructor makes the synthetic view references usable before
        // the first initData call.
        initView()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        View.inflate(context, R.layout.confidehome_recommend_expert_item_view, this)
        bgWidth = ScreenUtil.screenWidth - RxImageTool.dip2px(30F)
        dp100 = RxImageTool.dip2px(100f)
        dp16 = RxImageTool.dip2px(16f)
        dp4 = RxImageTool.dip2px(4f)
        dp3 = RxImageTool.dip2px(3f)
    }

    /**
     * 填充数据
     */
    fun initData(bodyBean: ConfideHomeBodyBean?, position: Int) {
        // A null bean, a null list or an empty list sets the card to GONE, so it takes no layout
        // space, and leaves the earlier content in place.
        if (bodyBean == null || bodyBean.bodyData == null || bodyBean.bodyData?.isEmpty()!!) {
            this.visibility = View.GONE
            return
        }
        // Only the first element is shown, and any further entries are ignored.
        var dataBean = bodyBean.bodyData!![0]
        // Visibility has to be restored here because a previous bind may have set the card to
        // GONE.
        this.visibility = View.VISIBLE

        // An empty title leaves tv_title with whatever text it already holds.
        if (!TextUtils.isEmpty(bodyBean.confidedTitle)) {
            tv_title.text = bodyBean.confidedTitle
        }
        //背景
        setBGUrl(bodyBean)

        //状态
        setLineStatu(dataBean)

        //头像
        setHead(dataBean)

        //语音播放
        setPlay(dataBean, bodyBean.confideIsPlay, position)

        //姓名
        if (!TextUtils.isEmpty(dataBean.confidedName)) {
            tv_name.text = dataBean.confidedName
        }

        //性别
        setSex(dataBean)

        //连线量
        setConfideNum(dataBean)

        //连线说明
        setConnection(dataBean)

        //TAGS
        setConfideTag(dataBean)

        //描述
        tv_content.text = dataBean.confideContent

        //底部描述
        setConfideButton(dataBean)

        //事件
        this.setOnClickListener({ click(dataBean) })
    }

    /**
     * 背景
     */
    private fun setBGUrl(bodyBean: ConfideHomeBodyBean) {
        // The tag keyed by R.id.img_bg stores the last URL requested, so binding the same URL
        // again skips a second Glide load.
        if (!TextUtils.isEmpty(bodyBean.confideBgUrl) && img_bg.getTag(R.id.img_bg) != bodyBean.confideBgUrl) {
            GlideApp.with(context)
                    .load(bodyBean.confideBgUrl)
                    .override(bgWidth, RxImageTool.dip2px(250F))
                    .into(img_bg)
            // The tag is set right after the request starts, so a load that fails is not repeated
            // while the URL stays the same.
            img_bg.setTag(R.id.img_bg, bodyBean.confideBgUrl)
        }
    }

    /**
     * 状态
     */
    private fun setLineStatu(bodyBean: ConfideHomeBodyBean) {
        // Values 1 and 4 both show online, 3 shows in a call and 2 shows offline; any other value
        // leaves the previous text and background.
        when (bodyBean.confideLine) {
            1, 4 -> {
                tv_isLine.text = "在线"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_main_color)
            }

            3 -> {
                tv_isLine.text = "通话中"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_ff8f38)
            }

            2 -> {
                tv_isLine.text = "离线"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_666666)
            }
        }
    }

    /**
     * 头像
     */
    private fun setHead(bodyBean: ConfideHomeBodyBean) {
        // Uses the same tag check as the background, with the avatar decoded at dp100 by dp100.
        if (!TextUtils.isEmpty(bodyBean.confidedIcon) && img_head.getTag(R.id.img_head) != bodyBean.confidedIcon) {
            GlideApp.with(context)
                    .load(bodyBean.confidedIcon)
                    .override(dp100, dp100)
                    .into(img_head)
            img_head.setTag(R.id.img_head, bodyBean.confidedIcon)
        }
    }

    /**
     * 播放
     */
    private fun setPlay(bodyBean: ConfideHomeBodyBean, confideIsPlay: Boolean, position: Int) {
        // With no voice URL the button is only hidden, and the icon and listener below are still
        // set.
        if (TextUtils.isEmpty(bodyBean.confideVoice)) {
            img_play.visibility = View.GONE
        } else {
            img_play.visibility = View.VISIBLE
        }
        // The playing flag comes from the body bean rather than from the expert entry.
        if (confideIsPlay) {
            img_play.setImageResource(R.drawable.confidehome_playing)
        } else {
            img_play.setImageResource(R.drawable.confidehome_sond_play)
        }

        // The flag is captured at bind time, so a tap while playing calls pauseVoice; otherwise it
        // calls playVoice with 7, the given position and the voice URL.
        img_play.setOnClickListener({
            if (confideIsPlay) {
                confideHomeEvent.pauseVoice()
            } else {
                confideHomeEvent.playVoice(7, position, bodyBean.confideVoice)
            }
        })
    }

    /**
     * 性别
     */
    private fun setSex(bodyBean: ConfideHomeBodyBean) {
        // Only 1 selects the male icon; any other value, including 0, shows the female icon.
        if (bodyBean.confideSex == 1) {
            img_sex.setImageResource(R.drawable.confidehome_new_male)
        } else {
            img_sex.setImageResource(R.drawable.confidehome_new_female)
        }
    }

    /**
     * 展示x人连过
     */
    private fun setConfideNum(bodyBean: ConfideHomeBodyBean) {
        // The count and its companion label are always hidden or shown together.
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
     * 连线说明，为空时隐藏
     */
    private fun setConnection(bodyBean: ConfideHomeBodyBean) {
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            tv_Connection.visibility = View.GONE
            tv_ConnectionContent.visibility = View.GONE
        } else {
            tv_Connection.visibility = View.VISIBLE
            tv_ConnectionContent.visibility = View.VISIBLE
            tv_Connection.text = bodyBean.confideConnection
        }
    }

    /**
     * 标签
     * 最多展示5个
     */
    private fun setConfideTag(bodyBean: ConfideHomeBodyBean) {
        // Old tag views are removed first so that a repeated bind does not append to them.
        flowlayout_tag.removeAllViews()
        var tags = bodyBean.confidedTag
        if (tags != null && !tags.isEmpty()) {
            var num = 0
            for (bean in tags) {
                // num counts the views already added, and num <= 4 admits five of them; a list of
                // 7 tags shows the first 5 and stops at the sixth.
                if (num <= 4) {
                    // Each tag is wrap-content wide and dp16 tall, with a dp4 right margin as the
                    // gap between tags.
                    var linear = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp16)
                    linear.setMargins(0, 0, dp4, 0)
                    var textView = TextView(context)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    textView.setTextColor(Color.parseColor("#808080"))
                    textView.gravity = Gravity.CENTER
                    textView.setPadding(dp3, 0, dp3, 0)
                    textView.setBackgroundResource(R.drawable.confidehome_bg_tag)
                    textView.layoutParams = linear
                    textView.text = bean
                    flowlayout_tag.addView(textView)
                    num++
                } else {
                    break
                }
            }
        }
    }

    /**
     * 底部描述
     */
    private fun setConfideButton(bodyBean: ConfideHomeBodyBean) {
        // This uses the same status grouping as click, and a value outside 1 to 4 leaves the label
        // unchanged.
        when (bodyBean.confideLine) {
            1, 3, 4 -> {
                tv_confide.text = "向TA倾诉"
            }
            2 -> {
                tv_confide.text = "喊TA上线"
            }
        }
    }

    /**
     * 事件
     */
    private fun click(bodyBean: ConfideHomeBodyBean) {
        // States 1, 3 and 4 pass linkUrl to consultantClick, state 2 passes uid as a string to
        // toChatForMsg, and other values do nothing on tap.
        when (bodyBean.confideLine) {
            1, 3, 4 -> {
                confideHomeEvent.consultantClick(bodyBean.linkUrl)
            }
            2 -> {
                confideHomeEvent.toChatForMsg("${bodyBean.uid}")

            }
        }
    }
}

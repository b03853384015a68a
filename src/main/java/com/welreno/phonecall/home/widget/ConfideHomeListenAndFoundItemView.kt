/*
 * Renders one listener card. initData hides the card for a null bean; otherwise it copies the
 * bean's fields into the inflated views and sets two click targets. confideLine drives three
 * things together: the status label, the button background and where a card tap goes. The disc
 * mask only reports play or pause requests to the IConfideHomeEvent callback. The disc animation
 * follows the bean's confideIsPlay flag, so the bean must change and be rebound to change it.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.util.ConfideHomeUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.confidehome_listen_and_found_item_view.*

class ConfideHomeListenAndFoundItemView(mContext: Context, private var confideHomeEvent: IConfideHomeEvent) : FrameLayout(mContext) {

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.confidehome_listen_and_found_item_view, this)
    }

    // position is used only as an argument to playVoice.
    fun initData(bodyBean: ConfideHomeBodyBean?, position:Int){
        if(bodyBean == null){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            /**
             * 设置状态类型：1.在线、2.离线、3.通话中
             */
            setLineStatu(bodyBean)
            /**
             * 设置光碟播放
             */
            setPlay(bodyBean,position)
            /**
             * 设置用户名称
             */
            tv_name.text = bodyBean.confidedName

            /**
             * 设置性别
             */
            setSex(bodyBean)
            /**
             * 设置被倾诉次数
             */
            setConfideNum(bodyBean)
            /**
             * 聆听者的链接
             */
            setConnection(bodyBean)
            /**
             * 设置倾诉内容
             */
            tv_content.text = bodyBean.confideContent
            /**
             * 设置倾诉按钮
             */
            setConfideButton(bodyBean)
            // A tap on the card is routed by confideLine in click.
            setOnClickListener { click(bodyBean) }
        }
    }

    /**
     * 在线状态：
     * 在线、离线status、通话中confideLine
     */
    private fun setLineStatu(bodyBean: ConfideHomeBodyBean) {
        // Visibility is reset first because the else branch hides the label, and a later call with
        // 1 to 3 must show it again.
        tv_isLine.visibility = View.VISIBLE
        // Value 4 is handled by the button and click code but not here, so it hides the label like
        // any unknown value.
        when (bodyBean.confideLine) {
            1 -> {
                tv_isLine.text = "在线"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_main_color)
            }
            2 -> {
                tv_isLine.text = "离线"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_666666)
            }
            3 -> {
                tv_isLine.text = "通话中"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_ff8f38)
            }

        else -> tv_isLine.visibility = View.GONE
        }
    }

    /**
     * 设置光碟
     */
    private fun setPlay(bodyBean: ConfideHomeBodyBean,position: Int) {
        // The animation only mirrors the bean's current flag; it does not start or stop audio
        // itself.
        if (bodyBean.confideIsPlay) {
            //播放
            ConfideHomeUtils.startPlayAnim(context, img_disc)
        } else {
            //停止
            ConfideHomeUtils.stopPlayAnim(img_disc)
        }
        // With an empty or null voice no listener is set, so the mask keeps any listener it had
        // before.
        if(!TextUtils.isEmpty(bodyBean.confideVoice)){
            //光碟播放暂停事件监听
            img_mask.setOnClickListener {
                // The flag is read at tap time, so each tap acts on the bean's state at that
                // moment. A play request sends 6, the position and the voice.
                if(bodyBean.confideIsPlay){
                    //暂停
                    confideHomeEvent.pauseVoice()
                }else{
                    //播放
                    confideHomeEvent.playVoice(6,position,bodyBean.confideVoice)
                }
            }
        }
    }

    /**
     * 设置性别
     */
    private fun setSex(bodyBean: ConfideHomeBodyBean) {
        // Only 1 shows the male icon; every other value shows the female icon.
        if(bodyBean.confideSex == 1){
            img_sex.setImageResource(R.drawable.confidehome_new_male)
        }else{
            img_sex.setImageResource(R.drawable.confidehome_new_female)
        }
    }

    private fun setConfideNum(bodyBean: ConfideHomeBodyBean) {
        // GONE removes the count and its label from the layout, unlike setConnection, which keeps
        // their space with INVISIBLE.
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
     * 设置聆听者链接
     */
    private fun setConnection(bodyBean: ConfideHomeBodyBean) {
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            // INVISIBLE keeps the space both views take even when the link text is missing.
            tv_Connection.visibility = View.INVISIBLE
            tv_ConnectionContent.visibility = View.INVISIBLE
        } else {
            tv_Connection.visibility = View.VISIBLE
            tv_ConnectionContent.visibility = View.VISIBLE
            tv_Connection.text = bodyBean.confideConnection
        }
    }

    /**
     * 设置右侧按钮颜色
     * 在线、离线status、通话中confideLine
     */
    private fun setConfideButton(bodyBean: ConfideHomeBodyBean) {

        // Values outside 1 to 4 set nothing, so the button keeps its previous background.
        when (bodyBean.confideLine) {
            1 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_1)
            }
            2 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_2)
            }
            3 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_3)
            }
            4 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_4)
            }
        }
    }

    /**
     *  点击行为;
     * 1.在线、用户跳转
     * 2.离线、跳转聊天页面
     * 3.通话中
     */
    private fun click(bodyBean: ConfideHomeBodyBean){
        // Values 1, 3 and 4 log an analytics event and pass linkUrl to soundClick. Value 2 passes
        // the uid as a string to toChatForMsg. Other values do nothing.
        when (bodyBean.confideLine) {
            1,3,4 -> {
                UMEventUtils.umEvent("听声寻人点击", "向他倾诉点击", "向他倾诉")
                confideHomeEvent.soundClick(bodyBean.linkUrl)
            }
            2->{
                confideHomeEvent.toChatForMsg(bodyBean.uid.toString())
            }
        }
    }
}

/*
 * Declares the view and presenter for the confide card listing. The presenter has two requests,
 * both built from an EventApi. The home cards request comes back as a list of ConfideHomeDataBean
 * through confideOtherResponse. The listener search is paged by the extras marker, and each page
 * arrives as one ConfideHomeDataBean through searchListResponse. Failures reach the view as a
 * message through showError.
 */
package contract

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.http.EventApi

/**
 * 倾诉列表页（卡片列表）：首页的其它卡片、按筛选条件分页搜索倾听者、筛选弹窗、语音介绍的播放状态
 */
interface ConfideCardContract {

    interface ConfideCardView {
        /** 筛选条件改变：从第一页重新搜索 */
        fun searchListRefresh()

        /** 加载下一页 */
        fun searchListLoad()

        fun searchListResponse(bean: ConfideHomeDataBean)

        /** 把列表滚到筛选栏 */
        fun moveToFilter()

        /**
         * All four popup methods take the same inputs: an anchor view, the text view of the filter
         * tab and the current request body, which may be null.
         */
        fun showFilterPopupWindow(v_line_top: View, tvGood: AppCompatTextView, bean: ConfideHomeBodyBean?)

        fun showSexAgePopupWindow(v_line_top: View, tvSexAge: AppCompatTextView, bean: ConfideHomeBodyBean?)

        fun showSortPopupWindow(v_line_top: View, tvSort: AppCompatTextView, bean: ConfideHomeBodyBean?)

        fun showGoodPopupWindow(v_line_top: View, tvGood: AppCompatTextView, bean: ConfideHomeBodyBean?)

        /** 首页卡片请求结束（成功或失败） */
        fun confideOnComplete()

        fun confideOtherResponse(list: MutableList<ConfideHomeDataBean>)

        /** 列表里 type 类卡片的第 index 行开始/停止播放 */
        fun updataPlayStatu(type: Int?, index: Int, isPlaying: Boolean)

        fun showError(msg: String)
    }

    interface Presenter {
        /** 首页除倾听者列表以外的卡片 */
        fun confideHomeRequest(param: EventApi)

        /** 倾听者列表，extras 为上一页返回的分页标识，空为第一页 */
        fun confideSearchList(param: EventApi, extras: String)
    }
}

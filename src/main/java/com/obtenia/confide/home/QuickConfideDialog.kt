/*
 * Shows a bottom-anchored dialog whose two tab labels switch a non-swipeable ViewPager2 between a
 * call page and a text page, both built from the same first-order experience info. onViewCreated
 * wires the close button and tab clicks, installs the pager adapter, then enables tabs and picks
 * the first page from info.serviceTypes and info.serviceType. curConfideTypeShown is assigned only
 * in setSelectedConfideType, which also keeps the indicators, label styles and pager position in
 * step. The dialog stays registered with the default EventBus from onCreate to onDestroy and
 * closes itself when a QuickConfideDialogDismissEvent arrives.
 */
package com.obtenia.confide.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtenia.confide.databinding.DialogQuickConfideBinding
import com.obtenia.confide.home.bean.FirstOrderExperienceInfo
import com.obtenia.confide.home.bean.Info
import com.obtenia.confide.home.bean.QuickConfideDialogDismissEvent
import com.obtenia.confide.home.fragment.QuickConfideFragment
import com.obtenia.confide.home.fragment.QuickConfideType
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import de.greenrobot.event.EventBus
import com.welreno.ydlcommon.utils.ViewUtils

/**
 * 倾诉对话框。
 *
 */
class QuickConfideDialog(
    private val firstOrderExperienceInfo: FirstOrderExperienceInfo =
        FirstOrderExperienceInfo(false, Info("", 0, 0, "", 0, emptyList(), 0))
) :
    BaseDialogFragmentWithViewBinding<DialogQuickConfideBinding>() {

    /**
     * Ignores both parameters: it inflates with an inflater taken from context and attaches to no
     * parent view.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogQuickConfideBinding =
        DialogQuickConfideBinding.inflate(LayoutInflater.from(context))

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * 当前展示的咨询方式，默认是电话倾诉。
     */
    private var curConfideTypeShown = QuickConfideType.CALL

    /**
     * Both labels are shown on every call. The chosen label gets bold text, the selected state and
     * its indicator, and the other label is cleared. The pager moves to page 0 for CALL and to
     * page 1 for any other type, which matches the order of confideFragments.
     */
    private fun setSelectedConfideType(type: QuickConfideType) {
        curConfideTypeShown = type
        ViewUtils.show(binding.tvConfideCall)
        ViewUtils.show(binding.tvConfideText)
        if (type == QuickConfideType.CALL) {
            ViewUtils.show(binding.indicatorConfideCall)
            ViewUtils.hide(binding.indicatorConfideText)
            binding.tvConfideCall.setTypeface(null, Typeface.BOLD)
            binding.tvConfideCall.isSelected = true
            binding.tvConfideText.setTypeface(null, Typeface.NORMAL)
            binding.tvConfideText.isSelected = false
            binding.vpConfideType.currentItem = 0
        } else {
            ViewUtils.hide(binding.indicatorConfideCall)
            ViewUtils.show(binding.indicatorConfideText)
            binding.tvConfideCall.setTypeface(null, Typeface.NORMAL)
            binding.tvConfideCall.isSelected = false
            binding.tvConfideText.setTypeface(null, Typeface.BOLD)
            binding.tvConfideText.isSelected = true
            binding.vpConfideType.currentItem = 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration lasts until onDestroy, so dismiss events are received even before the view
        // exists or after it is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no experience info from its creator, so it closes itself (and
        // its pages with it).
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        binding.ibClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvConfideCall.setOnClickListener {
            // Clicking the tab already shown does nothing, so the pager is not set again to the
            // same item.
            if (curConfideTypeShown == QuickConfideType.CALL) return@setOnClickListener
            setSelectedConfideType(QuickConfideType.CALL)
        }
        binding.tvConfideText.setOnClickListener {
            if (curConfideTypeShown == QuickConfideType.TEXT) return@setOnClickListener
            setSelectedConfideType(QuickConfideType.TEXT)
        }
        // 两种详请页面
        val confideFragments = listOf(
            QuickConfideFragment(QuickConfideType.CALL, firstOrderExperienceInfo),
            QuickConfideFragment(QuickConfideType.TEXT, firstOrderExperienceInfo)
        )
        // The adapter returns the prebuilt instances by position, so 0 is always the call page and
        // 1 the text page. Passing the dialog makes them child fragments of it.
        binding.vpConfideType.adapter = object : FragmentStateAdapter(this@QuickConfideDialog) {
            override fun createFragment(position: Int): QuickConfideFragment = confideFragments[position]
            override fun getItemCount(): Int = confideFragments.size
        }
        // 禁止左右滑动切换Fragment
        binding.vpConfideType.isUserInputEnabled = false
        // 根据服务类型的数量设置按钮状态
        if (firstOrderExperienceInfo.info.serviceTypes.size > 1) {
            binding.tvConfideCall.isEnabled = true
            binding.tvConfideText.isEnabled = true
            // With more than one service type, serviceType 2 opens the call page and any other
            // value opens the text page. For example, serviceTypes [1, 2] with serviceType 1
            // starts on text.
            if (firstOrderExperienceInfo.info.serviceType == 2) {
                // 咨询方式默认：电话咨询
                setSelectedConfideType(QuickConfideType.CALL)
            } else {
                // 咨询方式默认：文字咨询
                setSelectedConfideType(QuickConfideType.TEXT)
            }
        } else if (firstOrderExperienceInfo.info.serviceTypes.contains(2)) {
            // A list with at most one entry, when that entry is 2, leaves only the call tab
            // enabled.
            binding.tvConfideCall.isEnabled = true
            binding.tvConfideText.isEnabled = false
            setSelectedConfideType(QuickConfideType.CALL)
        } else {
            // Any other list, including an empty one, leaves only the text tab enabled and shows
            // it.
            binding.tvConfideCall.isEnabled = false
            binding.tvConfideText.isEnabled = true
            setSelectedConfideType(QuickConfideType.TEXT)
        }
    }

    /**
     * EventBus calls this on the main thread for each posted QuickConfideDialogDismissEvent while
     * the dialog is registered. Dismissing with state loss allowed also works after the state has
     * been saved.
     */
    fun onEventMainThread(event: QuickConfideDialogDismissEvent) {
        dismissAllowingStateLoss()
    }
}

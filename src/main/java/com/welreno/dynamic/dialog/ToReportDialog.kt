/*
 * Shows a reason list for reporting one target and sends the chosen reason through
 * CommunityViewModel. The target id and type come from the arguments bundle that newInstance
 * fills, so they must be set before the view is created. onViewCreated registers two LiveData
 * observers and then requests community data. A successful data result fills the RecyclerView with
 * one row per report reason. Tapping a row calls reportUser, and a successful report result shows
 * a toast and closes the dialog.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.DialogToReportBinding
import com.welreno.dynamic.viewmodel.CommunityViewModel
import ext.orDefault
import bean.ReportBean
import bean.ReportReason
import toast.ToastUtil3

class ToReportDialog : BaseDialogFragmentWithViewBinding<DialogToReportBinding>() {
    companion object {
        const val REPORT_1_VOICE = 1
        const val REPORT_2_QUESTION = 2
        const val REPORT_3_REPLY = 3
        const val REPORT_4_COMMENT = 4
        const val REPORT_5_USER = 5
    }

    /**
     * The dialog is anchored to the bottom edge of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogToReportBinding {
        return DialogToReportBinding.inflate(inflater, container, false)
    }

    /**
     * The adapter is inner so that row clicks can reach the dialog's mViewModel. reportBean only
     * carries the target; its reason field is the 0 placeholder that each click replaces.
     */
    inner class ToReportAdapter(
        private val reportReasons: MutableList<ReportReason>,
        private val reportBean: ReportBean
    ) : RecyclerView.Adapter<ToReportAdapter.VH>() {
        inner class VH(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToReportAdapter.VH {
            return VH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_to_report, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ToReportAdapter.VH, position: Int) {
            holder.itemView.run {
                // A position outside the list gives null, so that row is left unbound and gets no
                // click listener.
                val reportReason = reportReasons.getOrNull(position)
                reportReason?.let {
                    findViewById<TextView>(R.id.tv).text = it.reasonName
                    findViewById<TextView>(R.id.tv)
                        .setOnClickListener { _ ->
                            val copy = reportReason.reasonId?.let {
                                ReportBean(
                                    reportBean.targetId,
                                    reportBean.targetType,
                                    it.toInt(),
                                )
                            }
                            copy?.let { mViewModel.reportUser(copy) }
                        }
                }
            }
        }

        override fun getItemCount() = reportReasons.size

    }

    /**
     * The view model is created lazily through the factory from BaseViewModel.provideViewModel and
     * is scoped to this dialog.
     */
    private val mViewModel: CommunityViewModel by viewModels { BaseViewModel.provideViewModel(CommunityViewModel(this)) }
    /**
     * Builds a separate dialog that carries the target in its arguments; the instance this is
     * called on is not changed.
     */
    fun newInstance(targetId: Int, targetType: Int): ToReportDialog {
        val args = Bundle().apply {
            putInt("targetId", targetId)
            putInt("targetType", targetType)
        }
        return ToReportDialog().apply { arguments = args }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When arguments is null, orDefault supplies the value, and Bundle.getInt gives 0 for a
        // missing key.
        val targetId = arguments?.getInt("targetId").orDefault()
        val targetType = arguments?.getInt("targetType").orDefault()
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Each SUCCESS replaces the whole adapter, so a repeated result rebuilds the list; all
        // other statuses are ignored.
        mViewModel.mCommunityLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    it.data?.reportReasons?.let { reportReasons ->
                        binding.recyclerView.adapter =
                            ToReportAdapter(reportReasons, ReportBean(targetId, targetType, 0))
                    }
                }
                else -> {

                }
            }
        }
        mViewModel.reportSuccess.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    ToastUtil3.show("举报成功")
                    dismissAllowingStateLoss()
                }
                else -> {

                }
            }
        }
        // The request starts after both observers are registered.
        mViewModel.getCommunityData()
    }
}

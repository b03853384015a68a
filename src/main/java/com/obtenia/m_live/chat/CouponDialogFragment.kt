/*
 * Shows one live session's coupons in a dialog anchored to the bottom of the screen. Once the view
 * is created, it fetches the list on an io thread for the id under KEY_ID. It then appends the
 * coupons to data on the main thread and displays them through CouponAdapter. Tapping a row's send
 * button hands that coupon to the parent LiveChatFragment.
 */
package com.obtenia.m_live.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obtenia.m_live.ILiveNetApiStore
import com.obtenia.m_live.R
import com.obtenia.m_live.bean.LiveCouponDatum

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.obtenia.ydlnet.ApiFactory

class CouponDialogFragment : DialogFragment() {

    /**
     * Backs the adapter; click positions index into it directly.
     */
    private val data = arrayListOf<LiveCouponDatum>()
    private val adapter by lazy { CouponAdapter(data) }
    companion object {
        const val KEY_ID = "liveId"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_live_coupon, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Window settings are applied here because the dialog exists by onStart; the dialog spans
        // the screen width, wraps its content height and sits at the bottom.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_bottom_dialog_live_coupon)

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rv = view.findViewById<RecyclerView>(R.id.rv)

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvEmpty = view.findViewById<TextView>(R.id.tvEmpty)
        ivClose.setOnClickListener {
            dismiss()
        }
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnSend) {
                val fragment = parentFragment
                // Only a LiveChatFragment parent receives the coupon; under any other parent the
                // tap does nothing.
                if (fragment is LiveChatFragment) {
                    fragment.sendCoupon(data[position])
                }
            }
        }
        // The id is null when no arguments were set, and it is passed on as is.
        val id = arguments?.getString(KEY_ID)
        ApiFactory.create(ILiveNetApiStore::class.java)
                .liveCouponList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Other codes and failed requests leave the list and the empty view as they
                    // were; errors are only printed.
                    if (it.code == "200") {
                        data.addAll(it.data)
                        if (data.isEmpty()) {
                            tvEmpty.visibility = View.VISIBLE
                        } else {
                            tvEmpty.visibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                    }
                }, {
                    it.printStackTrace()
                })
    }
}

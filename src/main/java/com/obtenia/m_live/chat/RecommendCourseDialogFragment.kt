/*
 * Shows recommended courses in a bottom-anchored dialog whose list comes from the constructor or
 * from setData. CourseAdapter binds each item's title, price and cover and routes the send
 * button's clicks back here. There they go to the parent LiveChatFragment's sendCourse with that
 * row's courseBean. courseList is shared by the adapter, the click handler and the empty check, so
 * it must match what the adapter shows. showFragment adds or re-shows such a dialog inside a host
 * fragment's child fragment manager under a tag.
 */
package com.obtenia.m_live.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.m_live.R
import com.obtenia.m_live.recommend.RecommendCourseItem
import ext.visible

class RecommendCourseDialogFragment(private var courseList: List<RecommendCourseItem> = emptyList()) :
    DialogFragment() {

    /**
     * Built on first access from whatever courseList holds then; calling setData before the view
     * exists also creates it.
     */
    private val adapter: CourseAdapter by lazy {
        CourseAdapter(courseList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_course_recommend,container,false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: full width, wrapped height,
        // pinned to the bottom.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_bottom_dialog_live_coupon)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated instance has no courses from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        val rv = view.findViewById<RecyclerView>(R.id.rv_recommend_course)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val llEmptyView = view.findViewById<LinearLayout>(R.id.ll_empty_view)
        ivClose.setOnClickListener {
            dismiss()
        }

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        // position indexes courseList directly, which stays aligned with the adapter because
        // setData gives both the same list. Clicks are ignored unless the host is a
        // LiveChatFragment.
        adapter.setOnItemChildClickListener { _, clickedView, position ->
            if (clickedView.id == R.id.tv_send_course && parentFragment is LiveChatFragment) {
                (parentFragment as LiveChatFragment).sendCourse(courseList[position].courseBean)
            }
        }
        // Checked only once at view creation; a later setData neither shows nor hides the empty
        // view.
        if (courseList.isEmpty()){
            llEmptyView.visible()
        }
    }






    class CourseAdapter(data:List<RecommendCourseItem>) :
        BaseQuickAdapter<RecommendCourseItem, BaseViewHolder>(
            R.layout.item_live_send_recommend_course,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: RecommendCourseItem) {
            holder.setGone(R.id.cl_course_parent,true)
            holder.setText(R.id.tv_title,item.courseBean?.title)
            holder.setText(R.id.tv_course_price,"¥${item.courseBean?.salesPrice}")
            Glide.with(mContext).load(item.courseBean?.homeCover).into(holder.getView<ImageView>(R.id.iv_course_cover))
            // Registers the send button so its clicks reach the item-child listener set in
            // onViewCreated.
            holder.addOnClickListener(R.id.tv_send_course)
        }
    }

    fun setData(courses: List<RecommendCourseItem>) {
        this.courseList = courses
        adapter.setNewData(courseList)
    }

    /**
     * Does nothing for a null dialog. If this dialog is already added and the tag exists, it is
     * only shown. Otherwise it is removed and re-added under the tag. commitAllowingStateLoss
     * avoids an exception when committing after the host's state is saved.
     */
    fun showFragment(fragment:Fragment,dialog: DialogFragment?,tag:String){
        dialog?.run {
            val beginTransaction = fragment.childFragmentManager.beginTransaction()
            if (isAdded && fragment.childFragmentManager.findFragmentByTag(tag)!=null){
                beginTransaction.show(this)
            }else{
                // Applies queued transactions first so the remove and add below act on the
                // manager's current contents.
                fragment.childFragmentManager.executePendingTransactions()
                beginTransaction.remove(this)
                beginTransaction.add(this,tag)
            }
            beginTransaction.commitAllowingStateLoss()
        }
    }
}

/*
 * Binds a mutable list of tests to one shared row layout, used both for test rows and for a single
 * closing row. hasMore decides whether that closing row exists, and any position past the end of
 * tests is treated as the closing row. couponMoney and hasMore are only stored by their setters,
 * so the caller must notify the adapter for a change to show.
 */
package com.welreno.tests.list.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welreno.home.model.bean.TestItem
import com.welreno.tests.R

/**
 * The tests of a list page: each row shows the test and how many took it, and, when the user has
 * a coupon, its amount. With setHasMore(false) a last row says the list is complete. type is the
 * page the list stands on (2: the search page).
 */
class TestListRecyclerAdapter(
        private val context: Context,
        private val tests: MutableList<TestItem>,
        private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var couponMoney: String? = null
    private var hasMore = true
    private var onItemClick: ((View, Int, TestItem) -> Unit)? = null

    fun setCouponMoney(couponMoney: String?) {
        this.couponMoney = couponMoney
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setOnItemClickListener(listener: (View, Int, TestItem) -> Unit) {
        onItemClick = listener
    }

    /**
     * The closing row is added only when there is nothing more to load and the list is not empty:
     * 5 tests with hasMore false give 6 rows, while an empty list gives 0 either way.
     */
    override fun getItemCount(): Int = tests.size + if (hasMore || tests.isEmpty()) 0 else 1

    override fun getItemViewType(position: Int): Int = if (position < tests.size) TYPE_TEST else TYPE_END

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.tests_item_test_list, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = holder.itemView.findViewById<TextView>(R.id.tv_test_name)
        val count = holder.itemView.findViewById<TextView>(R.id.tv_test_num)
        val coupon = holder.itemView.findViewById<TextView>(R.id.tv_test_coupon)
        if (getItemViewType(position) == TYPE_END) {
            name.setText(R.string.tests_list_end)
            count.visibility = View.GONE
            coupon.visibility = View.GONE
            // The closing row drops any listener, so taps on it do nothing.
            holder.itemView.setOnClickListener(null)
            return
        }
        val test = tests[position]
        name.text = test.name
        count.visibility = View.VISIBLE
        // A null taken count shows as 0.
        count.text = context.getString(R.string.tests_taken, test.testNum ?: "0")
        coupon.visibility = if (couponMoney.isNullOrEmpty()) View.GONE else View.VISIBLE
        coupon.text = context.getString(R.string.tests_coupon, couponMoney)
        // The position is read at tap time, so it follows moves made after binding.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, holder.adapterPosition, test) }
    }

    companion object {
        private const val TYPE_TEST = 0
        private const val TYPE_END = 1
    }
}

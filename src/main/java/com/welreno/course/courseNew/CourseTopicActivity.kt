/*
 * Keeps the loaded specials in one list that both the adapter and the click handler read, so every
 * change to it must be followed by notifyDataSetChanged. A single request in onCreate fills it;
 * success replaces its contents, and failure puts the error message into the empty label. The
 * request's Disposable is kept so onDestroy can stop it.
 */
package com.welreno.course.courseNew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.course.R
import com.welreno.course.course_special_list.bean.CourseSpecialItemBean
import com.welreno.course.course_special_list.event.CourseSpecialListEventImpl
import com.welreno.course.course_special_list.http.CourseSpecialListDataManager
import com.welreno.course.course_special_list.http.CourseSpecialListParam
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 专题页: the specials of one course special (its id from start, or from the link's "id"), first
 * page; a tap opens that special's own page.
 */
@Route(path = "/course/special")
class CourseTopicActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, CourseTopicActivity::class.java).putExtra("id", id)
            // NEW_TASK is needed when the context isn't an Activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val specials = ArrayList<CourseSpecialItemBean>()
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_topic)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val empty = findViewById<TextView>(R.id.tv_topic_empty)
        val list = findViewById<ListView>(R.id.lv_topic)
        val adapter = SpecialAdapter()
        list.adapter = adapter
        val event = CourseSpecialListEventImpl(this)
        // Reads specials at the tapped position, so the list and the adapter must stay in step.
        list.setOnItemClickListener { _, _, position, _ -> event.toCourseSpecial(specials[position].id) }
        disposable = CourseSpecialListDataManager.getHttp().courseSpecialList(CourseSpecialListParam(1, specialId()))
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    specials.clear()
                    // A null list leaves specials empty, which shows the empty label.
                    it.list?.let { items -> specials.addAll(items) }
                    adapter.notifyDataSetChanged()
                    empty.visibility = if (specials.isEmpty()) View.VISIBLE else View.GONE
                }, {
                    empty.text = it.message
                    empty.visibility = View.VISIBLE
                })
    }

    /** The id as given to start, or in the link's parameters; 0 when there is none. */
    private fun specialId(): Int {
        // Example: an id extra "42" gives 42; with no extra, routerParam {"id":"7"} gives 7; an id
        // such as "abc" gives 0. routerParam must be a JSON object string.
        val id = intent.getStringExtra("id")
                ?: intent.getStringExtra("routerParam")?.let { JSONObject(it).optString("id") }
        return id?.toIntOrNull() ?: 0
    }

    override fun onDestroy() {
        // Stops the request so its callbacks don't touch views of a destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }

    private inner class SpecialAdapter : BaseAdapter() {
        /**
         * Counts specials directly, so it always matches the current contents of the list.
         */
        override fun getCount() = specials.size

        override fun getItem(position: Int) = specials[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView when the list offers one and sets both texts every time.
            val row = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.course_topic_item, parent, false)
            row.findViewById<TextView>(R.id.tv_special_name).text = specials[position].name
            row.findViewById<TextView>(R.id.tv_special_course_num).text = specials[position].courseNumContent
            return row
        }
    }
}

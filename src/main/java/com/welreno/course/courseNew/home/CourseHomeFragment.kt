/*
 * Shows the course home screen as a pull-to-refresh list built from typed sections that a
 * presenter supplies. onViewCreated connects the SwipeRefreshLayout and RecyclerView to one shared
 * SectionAdapter, then asks the presenter for local data and a network fetch. Results come back
 * through the ICourseHomeView callbacks. showBody empties the adapter and rebuilds it, turning
 * each ResultBean's untyped map body into beans by reflection and wrapping them in a section
 * chosen by the type code. Each method first offers its call to PatchProxy with the static
 * changeQuickRedirect and runs its own body only when no patch claims it.
 */
package com.welreno.course.courseNew.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.internal.LinkedTreeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.LogUtil
import com.welreno.course.R
import com.welreno.course.courseNew.BannerBean
import com.welreno.course.courseNew.sections.BannerSection
import com.welreno.course.courseNew.sections.CategorySection
import com.welreno.course.courseNew.sections.ClassifiedCourseSection
import com.welreno.course.courseNew.sections.ListEndSection
import com.welreno.course.courseNew.sections.QulityCourseSection
import com.welreno.course.courseNew.sections.TopicsCoursesSection
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.model.CatogoryBean
import com.welreno.course.model.CourseBean
import com.welreno.course.model.NormalCourseBean
import com.welreno.course.model.QulityCourseBean
import com.welreno.ydlcommon.adapter.section.SectionAdapter

import kotlinx.android.synthetic.main.fragment_course_home.*

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * The fragment is its own refresh listener, so the pull gesture on swl lands in onRefresh.
 */
class CourseHomeFragment : Fragment(),ICourseHomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The presenter gets this fragment as its view when the fragment is constructed, before any
     * layout exists. Callbacks such as showBody touch swl and rcv, so they only work once
     * onViewCreated has inflated the layout.
     */
    private var presenter: CourseHomePresenter = CourseHomePresenter(this)
    /**
     * One adapter lives for the fragment's whole life. showBody empties and refills it rather than
     * replacing it, and showLoadErrorView reads its item count to decide whether anything is on
     * screen.
     */
    private var adapter :SectionAdapter = SectionAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // PatchProxy.isSupport checks whether changeQuickRedirect holds a replacement for this
        // method's constant and parameter types. If so, accessDispatch runs it and its result is
        // returned instead of the inflated layout.
        if (PatchProxy.isSupport(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 3489, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 3489, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java) as View?
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            return inflater.inflate(R.layout.fragment_course_home, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 3490, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 3490, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            // initViews runs first so the adapter is attached to rcv and the refresh listener is
            // set before either presenter call can deliver data or errors.
            initViews(view)
            this.presenter.localData()//加载本地的数据
            this.presenter.fetchData()//加载网路
            initCouponHintView()
        }
    }
    /**
     * Prepares the coupon hint view from the inflated layout; it is called only from
     * onViewCreated, after both data requests have been started.
     */
    private fun initCouponHintView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3491, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3491, arrayOf<Class<*>>(), Void.TYPE)
        } else {

            couponHintView.initData(0)
            couponHintView.setCouponList()
        }
    }
    private fun initViews(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 3492, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 3492, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            swl.setOnRefreshListener(this)
            swl.setColorSchemeResources(R.color.google_green)
            // LinearLayoutManager stacks the sections vertically and takes the hosting activity as
            // its context.
            rcv.layoutManager = LinearLayoutManager(activity)
            rcv.adapter = adapter
        }
    }

    // Each section's raw body is mapped onto bean fields by reflection, using the JSON keys as field names
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun showBody(resultBeans: List<ResultBean>) {
        if (PatchProxy.isSupport(arrayOf(resultBeans), this, changeQuickRedirect, false, 3493, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(resultBeans), this, changeQuickRedirect, false, 3493, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        } else {
            // An empty list returns without touching the views, so whatever is already shown, such
            // as sections loaded locally, stays on screen.
            if (!resultBeans.isEmpty()){
                LogUtil.i("show body")
                this.no_net_iv.visibility = View.GONE
                this.no_net_tv.visibility = View.GONE
                rcv.visibility = View.VISIBLE
                // All earlier sections are dropped before the rebuild, so each non-empty call
                // replaces the whole list instead of appending to it.
                adapter.clearData()
                adapter.notifyDataSetChanged()

                for (item in resultBeans){
                    // The type code picks the section. Any code not matched below, for example 6,
                    // adds nothing, and the item is skipped silently.
                    when(item.type){
                        BANNER->{
                            val bannerData: ArrayList<BannerBean>
                            bannerData = ArrayList<BannerBean>()
                            for (bannerItem in item.body){
                                // Each banner entry must be a LinkedTreeMap, or the cast throws
                                // ClassCastException. The generic String types are not checked at
                                // runtime.
                                val bannerMap = bannerItem as LinkedTreeMap<String,String>
                                val banner = BannerBean()
                                for (key in bannerItem.keys){
                                    // getField finds only public fields, inherited ones included.
                                    // A key with no such field throws NoSuchFieldException out of
                                    // showBody and ends the rebuild part way.
                                    val field =  banner.javaClass.getField(key)
                                    // The map value is assigned as it is, so the field's type must
                                    // accept whatever value Gson produced for that key.
                                    field.set(banner,bannerItem[key])
                                }
                                bannerData.add(banner)
                            }
                            adapter.addSection(BannerSection(bannerData))
                        }
                        CATEGORY->{
                            val categoryDataSet = ArrayList<CatogoryBean>()
                            // Categories use the same key-to-field copy as banners, filling
                            // CatogoryBean instead.
                            for (category in item.body){
                                val categoryMap = category as LinkedTreeMap<String,String>
                                val catogoryBean = CatogoryBean()
                                for(key in category.keys){
                                    val field = catogoryBean.javaClass.getField(key)
                                    field.set(catogoryBean,category[key])
                                }
                                categoryDataSet.add(catogoryBean)
                            }
                            adapter.addSection(CategorySection(categoryDataSet))
                        }
                        QULITY_COURSE->{
                            // This section's body is two levels deep: each entry is itself a list
                            // of course maps. For example, a body of [[a, b], [c]] yields two
                            // groups holding two CourseBeans and one.
                            val qulityTempBeanList = ArrayList<ArrayList<CourseBean>>()
                            for (sub in item.body){
                                val subList = sub as ArrayList<LinkedTreeMap<String,String>>
                                val qulityCourseBeanList = ArrayList<CourseBean>()
                                for (qulityItemRaw in sub){
                                    //CourseBean
                                    val course = CourseBean()
                                    for (key in qulityItemRaw.keys){
                                        // Two JSON keys differ from the CourseBean field names.
                                        // Only the field lookup uses the renamed key; the value is
                                        // still read with the original key, so "isPromotion" fills
                                        // is_promotion with map["isPromotion"]. Every other key
                                        // must equal a field name exactly.
                                        var realKey = key
                                        if (TextUtils.equals(realKey,"isPromotion")){
                                            realKey = "is_promotion"
                                        }
                                        if (TextUtils.equals(realKey,"promotionApplyFee")){
                                            realKey = "promotion_apply_fee"
                                        }
                                        val field = course.javaClass.getField(realKey)
                                        field.set(course,qulityItemRaw[key])
                                    }
                                    qulityCourseBeanList.add(course)
                                }
                                qulityTempBeanList.add(qulityCourseBeanList)
                            }
                            // head, footer and diviLine are copied from the ResultBean unchanged;
                            // only body is rebuilt from the maps.
                            val qualityCourse = QulityCourseBean()
                            qualityCourse.diviLine =item.diviLine
                            qualityCourse.head = item.head
                            qualityCourse.footer = item.footer
                            qualityCourse.body = qulityTempBeanList
                            // Of all the sections built here, this is the only one that also
                            // receives the adapter.
                            adapter.addSection(QulityCourseSection(activity,qualityCourse, adapter))
                        }
                        CLASSIFIED_COURSE->{
                            // Classified courses are a flat list of course maps, using the same
                            // two key renames as the quality section.
                            val classifiedCoursesTempList = ArrayList<CourseBean>()
                            for (classifiedCourseItemRaw in item.body){
                                val classifiedMap = classifiedCourseItemRaw as LinkedTreeMap<String,String>
                                val course = CourseBean()
                                for (key in classifiedCourseItemRaw.keys){
                                    var realKey = key
                                    if (TextUtils.equals(realKey,"isPromotion")){
                                        realKey = "is_promotion"
                                    }
                                    if (TextUtils.equals(realKey,"promotionApplyFee")){
                                        realKey = "promotion_apply_fee"
                                    }
                                    val field = course.javaClass.getField(realKey)
                                    field.set(course,classifiedCourseItemRaw[key])
                                }
                                classifiedCoursesTempList.add(course)
                            }

                            val classifiedCourse = NormalCourseBean()
                            classifiedCourse.head = item.head
                            classifiedCourse.footer = item.footer
                            classifiedCourse.diviLine =item.diviLine
                            classifiedCourse.body = classifiedCoursesTempList
                            adapter.addSection(ClassifiedCourseSection(activity,
                                    classifiedCourse))
                        }
                        TOPIC->{
                            // Topic items go through the same course mapping. Unlike the other
                            // course sections, this one is built with context rather than
                            // activity.
                            val topicTempList = ArrayList<CourseBean>()
                            for (topicItem in item.body){
                                val topicMap = topicItem as LinkedTreeMap<String,String>
                                //CourseBean
                                val course = CourseBean()
                                for (key in topicItem.keys){
                                    var realKey = key
                                    if (TextUtils.equals(realKey,"isPromotion")){
                                        realKey = "is_promotion"
                                    }
                                    if (TextUtils.equals(realKey,"promotionApplyFee")){
                                        realKey = "promotion_apply_fee"
                                    }
                                    val field = course.javaClass.getField(realKey)
                                    field.set(course,topicItem[key])
                                }
                                topicTempList.add(course)
                            }

                            val courseTopic = NormalCourseBean()
                            courseTopic.head = item.head
                            courseTopic.footer = item.footer
                            courseTopic.diviLine =item.diviLine
                            courseTopic.body = topicTempList
                            adapter.addSection(TopicsCoursesSection(context,courseTopic))
                        }
                        LIST_END->{
                            // The end-of-list section takes only the head title; body, footer and
                            // diviLine are not read.
                            adapter.addSection(ListEndSection(item.head.title))
                        }
                    }
                }
                // This notify is what shows the rebuilt sections, and it is reached only when
                // every item mapped without throwing.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun showLoadErrorView(throwable: Throwable?) {
        if (PatchProxy.isSupport(arrayOf(throwable), this, changeQuickRedirect, false, 3494, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(throwable), this, changeQuickRedirect, false, 3494, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)
        } else {
            // Only timeout, connect and unknown-host failures count as no network. Any other
            // throwable, null included, skips the placeholder.
            if(throwable is TimeoutException || throwable is ConnectException || throwable is UnknownHostException){
                // The placeholder replaces the list only when nothing is loaded yet, so a failed
                // refresh keeps the old content visible.
                if (adapter.itemCount <=0){
                    this.no_net_iv.visibility = View.VISIBLE
                    this.no_net_tv.visibility = View.VISIBLE
                    rcv.visibility = View.GONE
                }
            }
            // Every error, network or not, is also passed to RetrofitUtils.handleError together
            // with the activity.
            RetrofitUtils.handleError(activity, throwable)
        }
    }

    override fun hideRefreshView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3495, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3495, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Paired with showRefreshView; the two only toggle the spinner and never change the
            // list contents.
            swl.isRefreshing = false
        }
    }

    override fun showRefreshView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3496, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3496, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            swl.isRefreshing = true
        }
    }

    override fun onRefresh() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3497, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3497, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The spinner is turned on here before fetching, so it stays visible until
            // hideRefreshView clears it.
            swl.isRefreshing = true
            presenter.fetchData()
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3498, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3498, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The presenter is told only after the fragment's own onDestroy has run. It still
            // holds this fragment as its view.
            super.onDestroy()
            presenter?.onDestroy()
        }
    }

    /**
     * Adds nothing to the base behaviour; the presenter is released in onDestroy, not here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * Static and exposed as a plain field, shared by every instance; each method passes it to
         * PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Section type codes that showBody compares against ResultBean.type. There is no constant
         * for 6, so such items produce no section.
         */
        private const val BANNER = 1
        private const val CATEGORY = 2
        private const val QULITY_COURSE = 3
        private const val CLASSIFIED_COURSE = 4
        private const val TOPIC = 5
        private const val LIST_END = 7
    }
}

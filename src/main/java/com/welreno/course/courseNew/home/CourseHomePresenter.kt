/*
 * Shows the course home screen from cached data first and then from a network request that also
 * refreshes that cache. localData reads the cached JSON string through YDLAsyncUtils, parses it
 * into a ResultBean list and shows it, or asks the view for its refresh state when nothing usable
 * is cached. fetchData requests the home page on the IO scheduler and handles the result on the
 * main thread. On success it stores the list through updateCache and shows it; on failure it shows
 * an error view. Each method first asks PatchProxy whether a redirect applies, and runs its own
 * body only when none does.
 */
package com.welreno.course.courseNew.home

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.LogUtil
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CourseHomePresenter(view: ICourseHomeView) {

    /**
     * Holds the fetchData subscriptions so onDestroy can cancel them together; once it is
     * disposed, RxJava disposes anything added to it at once, so fetchData after onDestroy
     * delivers nothing.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * The callbacks below read this property when they run, not when they are created, so a view
     * set here before a pending result arrives is the one that receives it.
     */
    var view = view
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 3510, arrayOf<Class<*>>(ICourseHomeView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 3510, arrayOf<Class<*>>(ICourseHomeView::class.java), Void.TYPE)
            }
            else
            {
                field = value
            }

        }

    fun localData(){
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3506, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3506, arrayOf<Class<*>>(), Void.TYPE)
        }
        else
        {
            // Whatever doAsyncAction returns, here the cached string, is the value asyncResult
            // receives.
            YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
                override fun doAsyncAction(): Any {
                    return if (PatchProxy.isSupport(arrayOf(), this, asyncResultChangeQuickRedirect, false, 3503, arrayOf<Class<*>>(), Any::class.java)) {
                        PatchProxy.accessDispatch(arrayOf(), this, asyncResultChangeQuickRedirect, false, 3503, arrayOf<Class<*>>(), Any::class.java) as Any
                    } else YDLCacheUtils.getCourseHomeData()
                }

                override fun asyncResult(result: Any?) {
                    if (PatchProxy.isSupport(arrayOf(result), this, asyncResultChangeQuickRedirect, false, 3504, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(result), this, asyncResultChangeQuickRedirect, false, 3504, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                    }
                    else
                    {
                        // The two conditions are exact opposites, so exactly one branch runs:
                        // null, a non-String or "" shows the refresh view, while "[]" skips it and
                        // passes an empty list to showBody.
                        if (result !is String || TextUtils.isEmpty(result))
                            view.showRefreshView()

                        if (result is String && !TextUtils.isEmpty(result)){
                            // The TypeToken keeps the element type so Gson builds ResultBean
                            // objects rather than maps; malformed JSON throws from here, and
                            // nothing in this callback catches it.
                            val data: List<ResultBean> = Gson().fromJson<List<ResultBean>>(result, object : TypeToken<List<ResultBean>>() {}.type)
                            view.showBody(data)}
                    }

                }
            })
        }

    }

    /**
     * Writes the list as JSON, the same format localData parses back, so the next cold start can
     * show this data before the network answers.
     */
    private fun updateCache(data: List<ResultBean>){
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 3507, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 3507, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        }
        else
        {
            YDLAsyncUtils.async(object : YDLAsyncUtils.AsyncObjecyer {
                override fun doAsyncAction() {
                    if (PatchProxy.isSupport(arrayOf(), this, asyncTaskChangeQuickRedirect, false, 3505, arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, asyncTaskChangeQuickRedirect, false, 3505, arrayOf<Class<*>>(), Void.TYPE)
                    }
                    else
                    {
                        YDLCacheUtils.saveCourseHomeData(Gson().toJson(data))
                    }
                }

            })
        }


    }




    fun fetchData(){
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3508, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3508, arrayOf<Class<*>>(), Void.TYPE)
        }
        else
        {
            // subscribeOn keeps the request off the UI thread, and resultData turns the response
            // into the list; observeOn must come after both so both consumers touch the view on
            // the main thread.
            compositeSubscription.add(RetrofitUtils.getCoursesHomePage()
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.resultData<MutableList<ResultBean>>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<MutableList<ResultBean>> {
                        override fun accept(data: MutableList<ResultBean>) {
                            if (PatchProxy.isSupport(arrayOf(data), this, consumerChangeQuickRedirect, false, 3501, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(data), this, consumerChangeQuickRedirect, false, 3501, arrayOf<Class<*>>(List::class.java), Void.TYPE)
                            }
                            else
                            {
                                // Caching before showing means the cache always holds the list the
                                // view last received from the network.
                                view.hideRefreshView()
                                updateCache(data)
                                view.showBody(data)
                            }
                        }},
                            object : Consumer<Throwable> {
                                override fun accept(e: Throwable?) {
                                if (PatchProxy.isSupport(arrayOf(e), this, errorConsumerChangeQuickRedirect, false, 3502, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(e), this, errorConsumerChangeQuickRedirect, false, 3502, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)
                                }
                                else
                                {
                                    // A failed fetch leaves the cache as it was, so a later
                                    // localData still shows the last successful list.
                                    view.hideRefreshView()
                                    view.showLoadErrorView(e)
                                    LogUtil.e("CoursesHomePage data fetch error: $e")
                                }
                            }}))
        }

    }

    /**
     * Only fetchData subscriptions are cancelled here; localData and updateCache tasks are not in
     * the composite and are not stopped.
     */
    fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3509, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3509, arrayOf<Class<*>>(), Void.TYPE)
        }
        else
        {
            compositeSubscription.dispose()
        }

    }


    companion object {
        // Robust hot-fix redirect hooks for this class and its anonymous callbacks
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var asyncResultChangeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var asyncTaskChangeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var consumerChangeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var errorConsumerChangeQuickRedirect: ChangeQuickRedirect? = null
    }


}

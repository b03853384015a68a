/*
 * Drives the confide home screen by turning cached and network data into calls on the view.
 * loadLocalData reads the saved home list in the background, shows it if present, and then always
 * starts confideHomeRequest. A successful network load replaces what is shown and is written back
 * to the cache as JSON. recommendList and recommendListMore send the same model request and differ
 * only in which view callback receives the single result bean. Each Rx subscription is passed to
 * addDisposable, and every request first checks connectivity, so offline calls report failure
 * without reaching the model.
 */
package com.welreno.phonecall.home.presenter

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welreno.common.tools.RxNetTool
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.phonecall.home.model.ConfideHomeModelImpl
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * The view passed in is the target of every callback below, and `model` is whatever createModel
 * returns.
 */
class ConfideHomePresenterImpl(view: IConfideHomeContract.View) : RxPresenter<IConfideHomeContract.View, IConfideHomeContract.Model>(view), IConfideHomeContract.Presenter {
    override fun createModel(): IConfideHomeContract.Model {
        // A fresh model instance is returned on each call, so any state the model holds is not
        // shared with other presenters.
        return ConfideHomeModelImpl()
    }

    /**
     * 加载本地数据
     */
    override fun loadLocalData() {
        // Reading the cache goes through asyncAsResult so that doAsyncAction runs apart from
        // asyncResult, which receives its return value.
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult{
            override fun doAsyncAction(): Any {
                // The cached value is typed as Any, and only a String is treated as usable data in
                // asyncResult.
                return YDLCacheUtils.confideHomeData
            }
            override fun asyncResult(result: Any?) {
                // A null, a non-String or an empty string counts as "no cache", so the progress
                // indicator stays up until confideHomeRequest reports success or failure.
                if(result !is String || TextUtils.isEmpty(result)){
                    //没有缓存则显示进度条
                    view.showProgress()
                }
                // Gson returns null for an empty string, so the empty case shows progress and
                // skips the response below without an extra check.
                if(result is String){

                    val g = Gson()
                    // The TypeToken keeps the generic element type, so Gson builds
                    // ConfideHomeDataBean items rather than untyped maps.
                    val list: List<ConfideHomeDataBean>? = g.fromJson(result, object : TypeToken<List<ConfideHomeDataBean>>() {}.type)
                    // An empty cached list is not pushed to the view, which leaves whatever the
                    // view already shows until the network result arrives.
                    if(list != null && !list.isEmpty()){
                        view.confideHomeResponse(list)
                    }
                }
                //开始请求网络数据
                confideHomeRequest()
            }
        })

    }

    /**
     * 倾诉首页请求
     */
    override fun confideHomeRequest() {
        // When offline, the view gets the same failure callback as a network error and no cache
        // write happens. Cached content already shown by loadLocalData stays in place.
        if(!RxNetTool.isConnected(view.context)) {
            view.confideHomeRequestFail()
            return
        }
        // The result is copied into a mutable list, and observeOn moves both the cache write and
        // the view update onto the Android main thread.
        val disposable = model.confideHomeRequest()
                .map { it.toMutableList() }
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MutableList<ConfideHomeDataBean>>{
                    override fun accept(list: MutableList<ConfideHomeDataBean>) {
                        //更新缓存
                        updateCache(list)
                        view.confideHomeResponse(list)
                    }
                },object :ThrowableConsumer(){
                    // ThrowableConsumer passes a message string here, but this screen ignores it
                    // and only signals failure.
                    override fun accept(msg: String) {
                        view.confideHomeRequestFail()
                    }
                })
        // Registering the disposable lets the presenter's base class cancel the request together
        // with the presenter.
        addDisposable(disposable)
    }

    //测试数据
    private fun testHome() {
        // A fixed JSON array of home sections, each with a numeric type, a body list and an
        // optional head, in the same shape that the cache stores.
        val data = "[{\"type\":1,\"body\":[{\"bannerId\":\"23434\",\"bannerImageUrl\":\"https://img.cdn.example/file/2018/09/18/335fb32fd39131f9159578bcc5a62863.jpg\",\"bannerTitle\":\"banner标题\",\"bannerLinkUrl\":\"app:qingsu/home?id=123\"},{\"bannerId\":\"23434\",\"bannerImageUrl\":\"https://img.cdn.example/file/2018/09/18/335fb32fd39131f9159578bcc5a62863.jpg\",\"bannerLinkUrl\":\"app:qingsu/home?id=123\"}],\"diviLine\":0},{\"type\":2,\"body\":[{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"对你留言：没有人一出生就是完美的，只有不断地相信自己才能成就自己的梦\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":0,\"confideHearNum\":\"已聆听2882次\",\"confideHistory\":\"7月13日 你向TA倾诉过\",\"confideVoice\":\"http://ssssssssssssssssss\"}],\"head\":{\"title\":\"最近倾诉\"},\"diviLine\":1},{\"type\":3,\"body\":[{\"categoryId\":\"123\",\"categoryType\":1,\"categoryName\":\"倾诉指南\",\"categoryContent\":\"排忧疏导，隐私安全\",\"categoryIcon\":\"https://img.cdn.example/file/2018/08/15/2d04ef1c734b3bed59b33bb73fed81db.png\",\"linkUrl\":\"ydl-user://h5/h5?url=http://www.site.example\"},{\"categoryId\":\"123\",\"categoryType\":2,\"categoryName\":\"专业师资\",\"categoryContent\":\"1182人倾诉心事\",\"categoryIcon\":\"https://img.cdn.example/file/2018/08/15/2d04ef1c734b3bed59b33bb73fed81db.png\"}],\"diviLine\":1},{\"type\":7,\"body\":[{\"confidedId\":\"123\",\"confidedTitle\":\"情感恋爱\",\"confideNum\":\"8513人\",\"confideBgUrl\":\"https://img.cdn.example/file/2018/08/11/m8ueotgn50hgxaa2.png\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":1,\"confideConnection\":\"98%\",\"confideHearNum\":\"已聆听2882次\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"]},{\"confidedId\":\"123\",\"confidedTitle\":\"情感恋爱\",\"confideNum\":\"8513人\",\"confideBgUrl\":\"https://img.cdn.example/file/2018/08/11/m8ueotgn50hgxaa2.png\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":2,\"confideConnection\":\"100%\",\"confideHearNum\":\"已聆听2882次\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"]},{\"confidedId\":\"123\",\"confidedTitle\":\"情感恋爱\",\"confideNum\":\"8513人\",\"confideBgUrl\":\"https://img.cdn.example/file/2018/08/11/m8ueotgn50hgxaa2.png\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":3,\"confideConnection\":\"88%\",\"confideHearNum\":\"已聆听2882次\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"]}],\"head\":{\"title\":\"最佳倾诉榜单\"},\"diviLine\":1},{\"type\":4,\"body\":[{\"filterId\":\"123\",\"filterName\":\"综合排序\",\"filterType\":1,\"sortData\":[{\"id\":1,\"name\":\"综合排序\"},{\"id\":2,\"name\":\"人气从高到低\"},{\"id\":3,\"name\":\"时间从新到旧\"}]},{\"filterId\":\"456\",\"filterName\":\"性别年龄\",\"filterType\":2,\"sexTitle\":\"性别筛选\",\"sexData\":[{\"id\":1,\"name\":\"只看男生\"},{\"id\":2,\"name\":\"只看女生\"}],\"ageTitle\":\"年龄筛选\",\"ageData\":[{\"id\":1,\"name\":\"60后\"},{\"id\":2,\"name\":\"70后\"},{\"id\":3,\"name\":\"80后\"},{\"id\":4,\"name\":\"90后\"}]},{\"filterId\":\"789\",\"filterName\":\"擅长方向\",\"filterType\":3,\"goodTitle\":\"擅长方向\",\"goodData\":[{\"id\":1,\"name\":\"情感问题\"},{\"id\":2,\"name\":\"婚姻家庭\"},{\"id\":3,\"name\":\"情绪压力\"},{\"id\":4,\"name\":\"亲子教育\"}]}],\"diviLine\":1},{\"type\":5,\"body\":[{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"],\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":1,\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\"},{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"],\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":2,\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\"},{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"],\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":3,\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\"}],\"head\":{\"title\":\"为你推荐\"},\"diviLine\":1},{\"type\":6,\"body\":[{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":1,\"confideHearNum\":\"已聆听2882次\"},{\"confidedId\":\"123\",\"confidedName\":\"海伦\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":2,\"confideHearNum\":\"已聆听2882次\"},{\"confidedId\":\"123\",\"confidedName\":\"海伦\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.cdn.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":3,\"confideHearNum\":\"已聆听2882次\"}],\"head\":{\"title\":\"听声寻人\",\"subTitle\":\"更多\"},\"diviLine\":1}]"
        val g = Gson()
        val list: List<ConfideHomeDataBean> = g.fromJson(data, object : TypeToken<List<ConfideHomeDataBean>>() {}.type)
        // The parsed list goes through the same path as a network result: it is cached first and
        // then shown.
        updateCache(list)
        view.confideHomeResponse(list)
    }

    /**
     * 写缓存
     */
    private fun updateCache(list: List<ConfideHomeDataBean>){
        // Serialization and the save run through async with no result callback, so the caller
        // never learns whether the write succeeded.
        YDLAsyncUtils.async(object : YDLAsyncUtils.AsyncObjecyer {
            override fun doAsyncAction() {
                val g = Gson()
                val json = g.toJson(list)
                // The stored value is the JSON of the whole list, which is the form loadLocalData
                // parses back with the same list type.
                YDLCacheUtils.saveConfideHomeData(json)
            }
        })
    }

    /**
     * 首页推荐请求刷新
     */
    override fun recommendList(param: ConfideRecommendParam) {
       // Offline refreshes report a fixed message through showError instead of a dedicated failure
       // callback.
       if(!RxNetTool.isConnected(view.context)) {
            view.showError("网络不给力")
            return
        }
        // Only the response's data field is kept. If data is null, the filter drops it, and
        // neither recommendListResponse nor showError is called.
        val disposable = model.recommendList(param)
                .map { it.data }
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ConfideHomeDataBean> {
                    override fun accept(bean: ConfideHomeDataBean) {
                        // A successful result is not cached, unlike confideHomeRequest, so the
                        // next loadLocalData shows the last full home list and not this
                        // recommendation.
                        view.recommendListResponse(bean)
                    }

                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        // The message from ThrowableConsumer is shown directly.
                        view.showError(msg)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * 首页推荐刷新更多
     */
    override fun recommendListMore(param: ConfideRecommendParam) {
        // Same request and offline handling as recommendList, and the param decides which page is
        // fetched.
        if(!RxNetTool.isConnected(view.context)) {
            view.showError("网络不给力")
            return
        }
        val disposable = model.recommendList(param)
                .map { it.data }
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ConfideHomeDataBean> {
                    override fun accept(bean: ConfideHomeDataBean) {
                        // Only this callback differs from recommendList, so the view can treat the
                        // bean as additional items instead of a replacement.
                        view.recommendListMoreResponse(bean)
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.showError(msg)
                    }
                })
        // Each call adds a new disposable. Repeated load-more calls can be in flight together, and
        // their results arrive in whatever order they complete.
        addDisposable(disposable)
    }
}

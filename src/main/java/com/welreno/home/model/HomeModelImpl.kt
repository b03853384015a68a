/*
 * Supplies the meditation data for the home page. The repository result is unwrapped by the common
 * response transformer. Any error becomes MuseBean(true), an empty bean, instead of reaching the
 * subscriber.
 */
package com.welreno.home.model

import com.obtenia.ydlcommon.data.http.ResponseTransformers
import com.welreno.home.category.CategoryContract
import com.welreno.home.http.HomeMuseRepository
import com.welreno.home.model.bean.MuseBean
import io.reactivex.Observable

/**
 * 首页数据层：在远端各分类请求之外加上助眠冥想
 */
class HomeModelImpl : HomeRemoteModel(), CategoryContract.Model {

    override fun museRequest(): Observable<MuseBean> {
        return HomeMuseRepository.getInstance()
                .loadMuseData()
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn { MuseBean(true) }
    }
}

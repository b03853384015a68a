/*
 * Groups the category screen's view, model and presenter interfaces, each extending its
 * HomeContract counterpart; the model adds museRequest, which returns an RxJava Observable of
 * MuseBean.
 */
package com.welreno.home.category

import com.welreno.home.contract.HomeContract
import com.welreno.home.model.bean.MuseBean
import io.reactivex.Observable

class CategoryContract {
    interface HomeViewCallback : HomeContract.HomeView {
        fun dismissLoading()
        fun onCategoriesReady()
       fun getTitle():String
    }

    interface Model : HomeContract.HomeModel {
        fun museRequest(): Observable<MuseBean>
    }

    interface Presenter : HomeContract.HomePresenter {

    }

}

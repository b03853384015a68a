/*
 * Drives the comment screens: it loads a paged comment list for an entity, loads one comment's
 * detail, publishes and deletes comments, and favorites or unfavorites them, each through the
 * shared network API. Every request is subscribed on the IO scheduler, delivered on the main
 * thread and tied to the owner's lifecycle, then reports into its own ApiStateLivedata field,
 * except favorite errors, which are shown as toasts. The list call keeps the page number, entity
 * id and entity type between calls, so a later call with default arguments fetches the next page
 * of the same entity.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.user.api.service.IUserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import model.Comment
import entity.CommentFavoriteState
import model.CommentList
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3

class CommentViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {
    /**
     * Starts at 0, so the first non-refresh call asks for page 1; it can be read from outside but
     * is only changed by getCommentList.
     */
    var mPageNo: Int = 0
        private set
    /**
     * Remembered from the last getCommentList call and used, with mEntityType, as that method's
     * default arguments.
     */
    private var mEntityId: Int = 0
    private var mEntityType: Int = 0

    val mListLiveData = ApiStateLivedata<CommentList>()
    val mPublishLiveData = ApiStateLivedata<Comment>()
    val mDeleteLiveData = ApiStateLivedata<Boolean>()
    val mDetailLiveData = ApiStateLivedata<Comment>()
    /**
     * Shared by favrite and unFavrite; its CommentFavoriteState carries the new favorite flag plus
     * the adapter and position, so an observer can update that one row.
     */
    val whetherSuccess = ApiStateLivedata<CommentFavoriteState>()

    fun deleteComment(commentId: Int) {
        ApiFactory.create(NetApiStore::class.java).deleteComment(commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<Boolean>() {
                    override fun onSuccess(data: Boolean?) {
                        // A null body emits nothing, so observers of mDeleteLiveData keep their
                        // previous state.
                        if (data != null) {
                            mDeleteLiveData.setSuccess(data)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        mDeleteLiveData.setError(errorMsg)
                    }
                })
    }

    /**
     * 收藏评论
     */
    fun favrite(targetId: Int, isFirstLevel: Boolean, commentInfo: Comment, adapter: RecyclerView.Adapter<*>, position: Int) {
        // Without a logged-in user the method returns before building the request, so nothing is
        // emitted.
        if (!ServiceLocator.get(IUserService::class.java).checkLogin(context, true)) {
            return
        }

        val body = JsonObject()
        body.addProperty("targetId", targetId)
        // unFavrite sends the same target type, so both calls act on the same kind of target.
        body.addProperty("targetType", 21)
        ApiFactory.create(NetApiStore::class.java).favorite(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {
                        if (null != data) {
                            whetherSuccess.setSuccess(CommentFavoriteState(isFirstLevel,commentInfo,true,adapter,position))
                        }
                    }

                    // Failures only show a toast and never reach whetherSuccess, so its observers
                    // hear about successes alone.
                    override fun onError(errorMsg: String) {
                        ToastUtil3.showToast(errorMsg)
                    }

                })
    }

    fun getCommentDetail(commentId: Int) {
        ApiFactory.create(NetApiStore::class.java).getCommentDetail(commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<Comment>() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)

                        mDetailLiveData.setLoading()
                    }

                    override fun onSuccess(comment: Comment?) {
                        if (comment != null) {
                            mDetailLiveData.setSuccess(comment)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        mDetailLiveData.setError(errorMsg)
                    }
                })
    }


    /**
     * Example: after getCommentList(5, 2, true) requests page 1, a bare getCommentList() reuses
     * entity 5 and type 2 and requests page 2.
     */
    fun getCommentList(entityId: Int = mEntityId, entityType: Int = mEntityType, refresh: Boolean = false) {
        // The counter moves before the request is sent and stays moved whatever the outcome.
        if (refresh) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        mEntityId = entityId
        mEntityType = entityType

        val body = JsonObject()
        body.addProperty("entityId", entityId)
        body.addProperty("entityType", entityType)
        body.addProperty("pageNo", mPageNo)
        // Each page holds 20 comments.
        body.addProperty("pageSize", 20)
        ApiFactory.create(NetApiStore::class.java).getCommentList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<CommentList>() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mListLiveData.setLoading()
                    }

                    override fun onSuccess(list: CommentList?) {
                        // The list is passed straight to the live data, even when it is null.
                        mListLiveData.setSuccess(list)
                    }

                    override fun onError(errorMsg: String) {
                        mListLiveData.setError(errorMsg)
                    }
                })
    }

    /**
     * parentId defaults to -1, meaning no parent; in that case the field is left out of the body,
     * so publishComment(1, entityId = 7, content = "hi") sends only type, entityId and content.
     */
    fun publishComment(type: Int, parentId: Int = -1, entityId: Int, content: String) {
        val body = JsonObject()
        body.addProperty("type", type)
        if (parentId != -1) {
            body.addProperty("parentId", parentId)
        }
        body.addProperty("entityId", entityId)
        body.addProperty("content", content)
        ApiFactory.create(NetApiStore::class.java).publishComment(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<Comment>() {
                    override fun onSuccess(comment: Comment?) {
                        // A null comment emits nothing on mPublishLiveData.
                        if (comment != null) {
                            mPublishLiveData.setSuccess(comment)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        mPublishLiveData.setError(errorMsg)
                    }
                })
    }

    /**
     * 取消收藏评论
     */
    fun unFavrite(targetId: Int, isFirstLevel: Boolean, commentInfo: Comment, adapter: RecyclerView.Adapter<*>, position: Int) {
        // Same login gate as favrite.
        if (!ServiceLocator.get(IUserService::class.java).checkLogin(context, true)) {
            return
        }
        val body = JsonObject()
        body.addProperty("targetId", targetId)
        body.addProperty("targetType", 21)
        ApiFactory.create(NetApiStore::class.java).unFavorite(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<Boolean>() {
                    override fun onSuccess(data: Boolean?) {
                        if (null != data) {
                            // false marks the comment as no longer favorited; errors below go to a
                            // toast, as in favrite.
                            whetherSuccess.setSuccess(CommentFavoriteState(isFirstLevel,commentInfo,false,adapter,position))
                        }
                    }

                    override fun onError(errorMsg: String) {
                        ToastUtil3.showToast(errorMsg)
                    }

                })
    }

}

/*
 * Completes unFavrite by clearing the bean flag that targetType points to, then republishing the
 * bean through whetherSuccess; failures only toast.
 */
package com.welreno.dynamic.viewmodel

import entity.ClickState
import observer.ApiObserver2
import toast.ToastUtil3

class UnFavoriteObserver(private val targetType:Int,private val bean:ClickState,private val model: CommunityViewModel)  : ApiObserver2<Boolean>() {
    override fun onSuccess(data: Boolean?) {
        if (data != null) {
            // the target type decides which state of the bean is cleared
            when (targetType) {
                // Example: targetType 22 clears collected, and 5, 11 and 20 clear followed. A type
                // in no branch leaves bean unchanged, but the bean is still published below.
                21,
                25,
                26->
                    bean.isLiked = false

                22,
                23,
                24->
                    bean.collected = false

                14->bean.isLiked =false
                5,
                11,
                20 ->
                    bean.followed = false
            }

            model.whetherSuccess.setSuccess(bean)
        }
    }

    override fun onError(errorMsg: String) {
        ToastUtil3.showToast(errorMsg)
    }

}

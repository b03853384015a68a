/*
 * Handles the reply to a block request. Any non-null reply, even false, sets the bean's blockState
 * to true and republishes the bean through whetherSuccess; errors only toast.
 */
package com.welreno.dynamic.viewmodel

import entity.ClickState
import observer.ApiObserver2
import toast.ToastUtil3

class BlockObserver(private val bean:ClickState,private val model: CommunityViewModel):ApiObserver2<Boolean>(){
    override fun onSuccess(data: Boolean?) {
        if (data != null) {
            bean.blockState = true
            model.whetherSuccess.setSuccess(bean)
        }
    }

    override fun onError(errorMsg: String) {
        ToastUtil3.showToast(errorMsg)
    }
}

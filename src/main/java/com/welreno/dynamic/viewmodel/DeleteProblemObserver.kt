/*
 * Completes deleteBytype type 3. When the reply is non-null, even false, the bean's deleteState
 * becomes true and whetherSuccess gets the same bean; failures only toast.
 */
package com.welreno.dynamic.viewmodel

import entity.ClickState
import observer.ApiObserver2
import toast.ToastUtil3

class DeleteProblemObserver( private val bean:ClickState,
                             private val model: CommunityViewModel): ApiObserver2<Boolean>(){
    override fun onSuccess(data: Boolean?) {
        if (data != null) {
            bean.deleteState = true
            model.whetherSuccess.setSuccess(bean)
        }
    }

    override fun onError(errorMsg: String) {
        ToastUtil3.showToast(errorMsg)
    }
}

/*
 * One shared instance; release calls dismissAll, dismisses the popup dialog if there is one, then
 * nulls that reference so the dialog isn't kept alive.
 */
package com.welreno.consultant.modular.singlton

/**
 * 咨询模块挂在主页上的东西；主页销毁时 release 收起并丢掉各个导医入口
 */
class ConsultantHolder private constructor() {

    fun release() {
        ConsultAssistantDialogUtils.instance.dismissAll()
        ConsultAssistantDialogUtils.instance.popupDialog?.dismiss()
        ConsultAssistantDialogUtils.instance.popupDialog = null
    }

    companion object {
        private val holder = ConsultantHolder()

        @JvmStatic
        fun getInstance(): ConsultantHolder = holder
    }
}

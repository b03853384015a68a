/*
 * Supplies a callback that shows a short "sent successfully" toast.
 */
package com.obtenia.m_live.chat

import com.blankj.utilcode.util.ToastUtils

internal val CouponSentToast = fun(): () -> Unit {
    return { ToastUtils.showShort("发送成功") }
}

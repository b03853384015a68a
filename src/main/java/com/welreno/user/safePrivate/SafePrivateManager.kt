/*
 * Answers whether the privacy lock is on and whether it must be shown now; isLockNeeded checks
 * expiry only when a lock exists.
 */
package com.welreno.user.safePrivate

/**
 * 隐私锁（手势密码、指纹）的状态
 */
object SafePrivateManager {

    val state = State()

    class State {
        /** 设置了手势密码或开启了指纹解锁 */
        fun isLockEnabled(): Boolean = FingerPrintUtil.getInstance().hasAnyLock()

        /** 开启了隐私锁且距上次解锁校验已超过有效期，需要再次解锁 */
        fun isLockNeeded(): Boolean = isLockEnabled() && FingerPrintUtil.getInstance().isUnlockCheckExpired()
    }
}

package com.obtenia.ydl_face

/**
 * 刷脸 sdk 结束后的回调：certifyId、sdk 返回码与提示
 */
interface VerifyResultCallback {
    fun call(certifyId: String, code: Int, tip: String)
}

/*
 * Reports whether a permission request was granted.
 */
package com.obtenia.m_live

/**
 * 申请权限的结果
 */
interface PermissionResultListener {
    fun permissionResult(grantSuccess: Boolean)
}

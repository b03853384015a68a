/*
 * Callback interface that reports, through onChecked, whether a version check found an update.
 */
package usercallback

/**
 * 版本更新检查回调
 */
interface UpVersionCallBack {
    fun onChecked(hasUpdate: Boolean)
}

package apputil

import android.content.Context
import android.content.pm.PackageManager

/**
 * Questions about the other apps on the device.
 */
object PackageUtils {

    /** Whether the app with this package name is installed. */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String): Boolean {
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

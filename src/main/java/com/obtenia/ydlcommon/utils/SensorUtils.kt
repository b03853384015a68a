/*
 * Turns the screen off while the proximity sensor reports an object near, using a
 * PROXIMITY_SCREEN_OFF_WAKE_LOCK that the shared listener acquires and releases. All state lives
 * in object fields: initSensorServices creates the power manager, wake lock and sensor manager;
 * registerSensorListener attaches the listener; unregisterSensorListener detaches it; and
 * releaseWakeLock drops the lock and clears the managers. Initialisation must come first, since a
 * register call made without a sensor manager still sets the listener field, and later register
 * calls then do nothing until unregister clears it.
 */
package com.obtenia.ydlcommon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import tools.DebugLog

object SensorUtils {

    private const val TAG = "SensorUtils"
    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var listener: SensorEventListener? = null
    private var sensorManager: SensorManager? = null
    private val mDefaultListener by lazy { DefaultSensorListener() }

    /**
     * 距离传感器被遮挡时持有wakeLock熄屏，离开时释放
     */
    class DefaultSensorListener : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent?) {
            val sensorValues = sensorEvent?.values
            val sensorType = sensorEvent?.sensor?.type
            if (sensorType == Sensor.TYPE_PROXIMITY) {
                val value = sensorValues?.get(0)
                // Only an exact 0 counts as near: a reading of 0.0 acquires the lock, and 5.0
                // releases it.
                if (value == 0f) {
                    wakeLock?.let {
                        // The isHeld checks keep acquire and release paired, since a wake lock is
                        // reference-counted by default and a second acquire would need a second
                        // release.
                        if (!it.isHeld) {
                            it.acquire()
                        }
                    }
                } else {
                    wakeLock?.let {
                        if (it.isHeld) {
                            it.release()
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // 这里很简单，供兼容使用而已
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    fun initSensorServices(context: Context) {
        //获取系统服务SENSOR_SERVICE，实例化sensorManager
        if (powerManager == null) {
            val powerService = context.getSystemService(Context.POWER_SERVICE)
            // logError logs, then returns null typed to the field, so a failed lookup leaves the
            // field null.
            powerManager = (powerService as? PowerManager) ?: logError<PowerManager>("mLocalPowerManager is null")
        }
        // Each service is created only while its field is null, so repeated calls reuse it, and a
        // call after releaseWakeLock creates it again.
        if (wakeLock == null) {
            wakeLock = powerManager?.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                "demoapp") ?: logError<PowerManager.WakeLock>("mLocalPowerManager is null")
        }
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        }
    }

    /**
     * 注册传感器监听器。
     *
     */
    fun registerSensorListener(check:Boolean) {
        if (!check) {
            DebugLog.d(TAG, "check is false")
            return
        }
        if (listener == null) {
            listener = mDefaultListener
            sensorManager?.apply {
                val sensor = sensorManager?.getDefaultSensor(
                    Sensor.TYPE_PROXIMITY)
                registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            } ?: DebugLog.d(TAG, "sensorManager is null")
        }
    }

    /**
     * 释放所有资源
     * 释放wakeLock，将两个管理器置空
     */
    fun releaseWakeLock() {
        // The lock is released before its field is cleared, because it could not be reached
        // afterwards; the listener field is left for unregisterSensorListener.
        wakeLock?.apply {
            if (isHeld) {
                release()
            }
        }
        powerManager = null
        wakeLock = null
        sensorManager = null
    }

    /**
     * 注销传感器监听器。
     */
    fun unregisterSensorListener() {
        sensorManager?.unregisterListener(listener)
        listener = null
    }

    private fun <T> logError(error: String): T? {
        DebugLog.d(TAG, error)
        return null
    }
}

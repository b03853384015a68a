/*
 * Keeps one process-wide list of activities in the order they were added, so callers can read the
 * newest or second-newest entry and finish activities by instance, by exact class or in bulk. The
 * single instance comes from a nested holder object, and the companion helpers and the instance
 * methods all work on its one private list. An activity is in the list only from addActivity until
 * removeActivity, finish or a helper that removes it.
 */
package com.obtenia.ydlcommon.utils

import android.app.Activity

class ActivityManager {

    private val activates: ArrayList<Activity> by lazy {
        ArrayList()
    }

    /**
     * Holding the instance in a nested object delays creating it until the first getInstance call,
     * and JVM class initialisation makes that creation happen once.
     */
    private object InstanceHolder {
        val manager = ActivityManager()

        fun getInstance() = this.manager
    }

    companion object {

        fun getInstance(): ActivityManager {
            return InstanceHolder.getInstance()
        }

        fun finishActivity(activity: Activity) {
            if (getInstance().getActivityList().contains(activity)){
                getInstance().getActivityList().remove(activity)
                activity.finish()
            }
        }

        /**
         * Matches are gathered first because finishActivity removes from the list, and removing
         * while iterating it would throw ConcurrentModificationException; the check is exact, so
         * subclasses of clazz do not match.
         */
        fun finishActivitiesOfClass(clazz: Class<*>){
            val matches = ArrayList<Activity>()
            for (activity in getInstance().getActivityList()){
                if (activity::class.java == clazz){
                    matches.add(activity)
                }
            }
            matches.forEach {
                finishActivity(it)
            }
        }

        fun finishAll() {
            getInstance().getActivityList().forEach {
                it.finish()
            }
            getInstance().getActivityList().clear()
        }

        fun finishOthers(activity: Activity) {
            getInstance().getActivityList().forEach {
                if (it != activity) {
                    it.finish()
                }
            }
        }

        fun getActivityCount() = getInstance().getActivityList().size
    }


    private fun getActivityList(): MutableList<Activity> {
        return activates
    }

    /**
     * Returns the backing list itself, not a copy, so later adds and removes show through it.
     */
    fun getActivities(): List<Activity> {
        return getActivityList()
    }

    fun getTopActivity(): Activity {
        return getActivityList()[getActivityList().size - 1]
    }

    fun addActivity(activity: Activity){
        // AppManager adds every activity as it is created: a screen that adds itself too is kept once
        if (!getActivityList().contains(activity)) getActivityList().add(activity)
    }

    fun removeActivity(activity: Activity){
        if (getActivityList().contains(activity)){
            getActivityList().remove(activity)
        }
    }

    fun finish(activity: Activity) {
        if (getActivityList().contains(activity)) {
            getActivityList().remove(activity)
            activity.finish()
        }
    }

    fun finishActivities(clazz: Class<out Activity>) {
        // filter builds a separate list, so finish can remove entries without disturbing this
        // iteration.
        getActivityList().filter { it.javaClass == clazz }.forEach {
            finish(it)
        }
    }

    fun getCurrentActivity(): Activity? {
        // The last added entry is current: for [A, B, C] this gives C, getPreviousActivity gives
        // B, and with one entry the previous is null.
        return if (getActivityList().isEmpty()) null else getActivityList().get(getActivityList().size -1)
    }

    fun getPreviousActivity(): Activity? {
        return if (getActivityList().size <= 1) null else getActivityList()[getActivityList().size - 2]
    }

    fun finishActivitiesFrom(count: Int) {
        // Finishes the oldest entries, indices 0 up to count minus one; with 5 requested and 3
        // tracked, indices 0 to 2 are finished.
        if (getActivityList().isEmpty()) return // handles case when there are none
        (0 until count.coerceAtMost(getActivityList().size)).forEach { // exclusive
            (getActivityList()).get(it).finish()
        }
    }

    fun hasActivity(clazz : Class<*>) : Boolean {
        for (activity in getActivities()){
            if (activity.javaClass == clazz){
                return true
            }
        }
        return false
    }

}

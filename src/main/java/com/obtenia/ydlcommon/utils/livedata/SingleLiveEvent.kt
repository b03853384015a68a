package com.obtenia.ydlcommon.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for events: each value set reaches each observer once, and is not delivered again
 * when the observer comes back (a screen rotated, a page returned to).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /** One flag per observer, so that a page and a dialog over it both get each value. */
    private val pending = ConcurrentHashMap<Observer<in T>, AtomicBoolean>()

    /** The wrapper registered for each observer passed to observe. */
    private val wrappers = ConcurrentHashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val flag = AtomicBoolean(false)
        val once = Observer<T> { value ->
            if (flag.compareAndSet(true, false)) observer.onChanged(value)
        }
        pending[once] = flag
        wrappers[observer] = once
        super.observe(owner, once)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val target: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(target)
        pending.remove(target)
        super.removeObserver(target)
    }

    override fun setValue(value: T?) {
        pending.values.forEach { it.set(true) }
        super.setValue(value)
    }
}

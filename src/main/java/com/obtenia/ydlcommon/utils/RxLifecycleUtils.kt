/*
 * Builds a stop signal from a LifecycleOwner that fires once on ON_DESTROY and is subscribed on
 * the main thread, and wraps it in LifecycleTransformer, which cuts Observable, Flowable, Single,
 * Maybe and Completable streams when it fires. Each binding method returns a new transformer. The
 * signal is cold, so each stream it is applied to registers its own lifecycle observer and removes
 * it when disposed.
 */
package com.obtenia.ydlcommon.utils

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import org.reactivestreams.Publisher

/**
 * Ends a stream when its owner is destroyed: the stream completes (or, for Single, errors with
 * CancellationException) on ON_DESTROY, so no result reaches a dead screen. The four names are
 * the same binding.
 */
object RxLifecycleUtils {

    @JvmStatic
    fun <T> bindToLifecycle(owner: LifecycleOwner): LifecycleTransformer<T> = LifecycleTransformer(destroyed(owner))

    @JvmStatic
    fun <T> bindLifecycle(owner: LifecycleOwner): LifecycleTransformer<T> = bindToLifecycle(owner)

    @JvmStatic
    fun <T> bind(owner: LifecycleOwner): LifecycleTransformer<T> = bindToLifecycle(owner)

    /**
     * Takes no event: it also binds to ON_DESTROY.
     */
    @JvmStatic
    fun <T> bindUntilEvent(owner: LifecycleOwner): LifecycleTransformer<T> = bindToLifecycle(owner)

    /** Emits once when the owner reaches ON_DESTROY, or at once if it is already destroyed. */
    private fun destroyed(owner: LifecycleOwner): Observable<Any> {
        val signal = Observable.create<Any> { emitter ->
            val lifecycle = owner.lifecycle
            // A destroyed lifecycle sends no more events, so the signal fires at subscription and
            // the stream ends at once.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                emitter.onNext(Unit)
                return@create
            }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
            }
            lifecycle.addObserver(observer)
            // Disposal, including when the stream ends first, removes the observer; off the main
            // thread the removal is posted there.
            emitter.setCancellable {
                if (Looper.myLooper() == Looper.getMainLooper()) lifecycle.removeObserver(observer)
                else AndroidSchedulers.mainThread().scheduleDirect { lifecycle.removeObserver(observer) }
            }
        }
        // The lifecycle only takes observers on the main thread.
        return Observable.defer {
            if (Looper.myLooper() == Looper.getMainLooper()) signal
            else signal.subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    class LifecycleTransformer<T> internal constructor(private val stop: Observable<Any>) :
        ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer {

        /**
         * takeUntil completes the stream and disposes upstream when stop emits.
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.takeUntil(stop)

        /**
         * Flowable.takeUntil needs a Publisher, so the Observable signal is converted first.
         */
        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.takeUntil(stop.toFlowable(io.reactivex.BackpressureStrategy.LATEST))

        /**
         * Single.takeUntil errors with CancellationException when the other source succeeds;
         * firstOrError turns the signal into that source.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> = upstream.takeUntil(stop.firstOrError())

        override fun apply(upstream: Maybe<T>): MaybeSource<T> = upstream.takeUntil(stop.firstElement())

        /**
         * Whichever of upstream or the signal finishes first wins and the other is disposed, so on
         * destroy the Completable completes rather than erroring.
         */
        override fun apply(upstream: Completable): CompletableSource =
            Completable.ambArray(upstream, stop.firstElement().ignoreElement())
    }
}

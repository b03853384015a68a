/*
 * Takes the error from a failed ad click request and ignores it.
 */
package com.jalvitra.welreno.trends.trendsDetail

import io.reactivex.functions.Consumer

object AdClickErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}

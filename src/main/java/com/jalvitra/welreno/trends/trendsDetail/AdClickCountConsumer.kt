/*
 * Takes a successful ad click count response and does nothing with it.
 */
package com.jalvitra.welreno.trends.trendsDetail

import com.obtenia.ydlcommon.data.http.HttpResponse

import io.reactivex.functions.Consumer

object AdClickCountConsumer : Consumer<HttpResponse<Any>> {
    override fun accept(t: HttpResponse<Any>) {
    }
}

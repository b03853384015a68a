/*
 * Error consumer that discards every Throwable it receives, doing nothing.
 */
package com.jalvitra.welreno.mine

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable>{
    override fun accept(throwable: Throwable?) {
    }
}

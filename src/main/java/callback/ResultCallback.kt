package callback

/**
 * Hears that a community action (warm, unwarm) succeeded, with its result.
 */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}

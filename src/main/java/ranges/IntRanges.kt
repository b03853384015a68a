package ranges

/**
 * Int range helpers for view measuring.
 */
object IntRanges {

    /** value, raised to at least minimum: coerce(80, 120) is 120, coerce(150, 120) is 150. */
    @JvmStatic
    fun coerce(value: Int, minimum: Int): Int = value.coerceAtLeast(minimum)
}

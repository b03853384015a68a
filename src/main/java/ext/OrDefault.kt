/*
 * Null fallbacks for six basic types, all using the same chain. Passing null as the default still
 * gives that type's zero, never null.
 */
package ext

/** The value, else default, else zero (false, ""). */
fun Int?.orDefault(default: Int? = 0): Int = this ?: default ?: 0

fun Long?.orDefault(default: Long? = 0L): Long = this ?: default ?: 0L

fun Float?.orDefault(default: Float? = 0f): Float = this ?: default ?: 0f

fun Double?.orDefault(default: Double? = 0.0): Double = this ?: default ?: 0.0

fun Boolean?.orDefault(default: Boolean? = false): Boolean = this ?: default ?: false

/**
 * For example, a null String with orDefault(null) gives "", and with orDefault("x") gives "x".
 */
fun String?.orDefault(default: String? = ""): String = this ?: default ?: ""

package zw

/**
 * A block that a list runs when a row is tapped, giving back its result.
 */
typealias BooleanProvider<T> = () -> T

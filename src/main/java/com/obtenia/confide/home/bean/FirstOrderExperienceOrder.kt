/*
 * Wraps a single non-null Long order id in an immutable data class.
 */
package com.obtenia.confide.home.bean

data class FirstOrderExperienceOrder(
    val orderId: Long
)

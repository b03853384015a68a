/*
 * A list that keeps at most capacity items by dropping the oldest when add is called.
 */
package com.obtenia.ydlcommon.utils

import java.util.LinkedList

/**
 * 最多保留 capacity 项的列表：再加入时丢掉最早的一项
 */
class FixSizeLinkedList<T>(private val capacity: Int) : LinkedList<T>() {

    override fun add(element: T): Boolean {
        // Only add(element) checks the limit; addFirst and addAll skip it.
        while (size >= capacity) removeFirst()
        return super.add(element)
    }
}

/*
 * Pairs a nullable BodyBean body with a Long seq defaulting to 0.
 */
package com.obtenia.m_live.bean

class ReferencedMessage {
    var body: BodyBean? = null
    var seq: Long = 0

}

/*
 * Enumerates the kinds of titled content sections, from consultations to FM.
 */
package com.welreno.consultant.bean

enum class TitleType {
    CONSULT, RELATED_CASE, CONFIDE, TEST, COURSE, ARTICLE, QA, TALK, FM
}

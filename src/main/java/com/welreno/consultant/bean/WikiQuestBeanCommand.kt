/*
 * Request command that carries the parameters of a wiki question query.
 */
package com.welreno.consultant.bean

import com.welreno.ydlcommon.http.BaseCommand
import wiki.KeywordParam
import wiki.QuestFields
import wiki.QuestOptions

/**
 * limit is a string defaulting to "1"; fields, filter and options must be supplied.
 */
data class WikiQuestBeanCommand(
    var limit: String="1",
    var fields: QuestFields,
    var filter: KeywordParam,
    var options: QuestOptions
):BaseCommand()

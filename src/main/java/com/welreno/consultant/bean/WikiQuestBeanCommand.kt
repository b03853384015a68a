package com.welreno.consultant.bean

import com.obtenia.ydlcommon.data.http.BaseCommand
import fm.KeywordParam
import fm.QuestFields
import fm.QuestOptions

/**
 * The limit field is a string defaulting to "1", not a number.
 */
data class WikiQuestBeanCommand(
    var limit: String="1",
    var fields: QuestFields,
    var filter: KeywordParam,
    var options: QuestOptions
):BaseCommand()

package com.obtenia.ydlcommon.utils

/**
 * Characters after which a speaker has seldom finished his sentence (particles, conjunctions,
 * prepositions): the voice chat waits longer before it sends what was said when the text ends
 * in one. The table is indexed by character code.
 */
object EndWordsUtils {

    private const val END_WORDS = "的地得和与及或但而且因为所以如果然后就是在把被让给对向从跟还又再很最那这"

    private val flags: BooleanArray by lazy {
        val table = BooleanArray(END_WORDS.maxOf { it.code } + 1)
        for (c in END_WORDS) table[c.code] = true
        table
    }

    @JvmStatic
    fun getEndWordsFlags(): BooleanArray = flags
}

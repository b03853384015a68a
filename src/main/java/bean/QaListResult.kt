package bean

import com.google.gson.JsonObject
import entity.DynamicItem

/**
 * A page of the voice and Q&A search: the items, and extras to send back for the next page.
 */
data class QaListResult(var objects: List<DynamicItem>? = null, var extras: JsonObject? = null)

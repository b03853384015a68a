/*
 * Holds a nullable integer key and string value read by Gson, and can be Java-serialized.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EnquiryItem(
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("key")
        val key: Int? = null
) : Serializable

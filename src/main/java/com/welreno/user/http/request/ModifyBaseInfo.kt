/*
 * Request body for changing one base-info field, identified by type.
 */
package com.welreno.user.http.request

data class ModifyBaseInfo(
        val modifyValue: String?,
        val type: Int
)

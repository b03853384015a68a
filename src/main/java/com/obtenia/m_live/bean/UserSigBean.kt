/*
 * Mutable record of appId, region, secretId and userSig; without annotations, Gson keys match the
 * property names.
 */
package com.obtenia.m_live.bean

data class UserSigBean(
    var appId: String,
    var region: String,
    var secretId:String,
    var userSig: String
)

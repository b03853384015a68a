package com.obtenia.confide.home.http

/**
 * 倾诉列表的查询条件：关键字、排序、性别、年龄、擅长领域，以及要排除的倾听者 uid
 */
class EventApi(
    var keywords: String = "",
    var sortType: String = "",
    var sexType: String = "",
    var ageType: String = "",
    var goodType: String = "",
    var notInUid: List<String> = emptyList()
)

package com.obtenia.confide.home.bean

//首单体验的弹框信息
data class FirstOrderExperienceInfo(
    val canFreeExperience: Boolean,
    val info: Info
)

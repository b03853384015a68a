/*
 * Holds one catalog entry of a course, whose sections list nests entries of the same type to form
 * a chapter tree.
 */
package com.welreno.course.bean

import com.obtenia.ydlcommon.bean.ShareData
import java.io.Serializable

/**
 * Equality and hashCode cover every field, sections recursively, so mutating a var breaks hash
 * lookups; Java serialization also needs any non-null shareData to be Serializable.
 */
data class CourseCatalogBean(
    var chapterId: Int,
    var type: Int = 2,
    var title: String?,
    var contentType: Int,
    var unlock: Boolean,
    var unlockTime: Long,
    var currentProgress: Long,
    var courseId: Int,
    var purchased: Boolean,
    var resourcesType: Int,
    var resourcesUrl: String?,
    var resourcesCover: String?,
    var resourcesDuration: Long,
    var intro: String?,
    var sections: List<CourseCatalogBean>?,
    var chapterTitle: String?,
    var chapterIndex: Int?,
    var chapterIsVisibleOrGone: Boolean, // 展开合起，false表示合起，true表示展开
    /**
     * 保存分享内容
     */
    var shareData:ShareData?,
    var lineShow:Boolean,
    /**
     * 是否是虚拟章节
     */
    var isVirtual : Boolean,
    var completeRate: Int,
    var lastLearn: Boolean?,
    var fastForward: Int?,
    var dragProgress: Int?
) : Serializable

/*
 * JvmField makes each property a plain public Java field with no getter or setter; each starts
 * null.
 */
package com.welreno.course.model

/**
 * 课程分类入口。字段按接口的 key 反射赋值
 */
class CatogoryBean {
    @JvmField var name: String? = null
    @JvmField var icon: String? = null
    @JvmField var linkUrl: String? = null
}

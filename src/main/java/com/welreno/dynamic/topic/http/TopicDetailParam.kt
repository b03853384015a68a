/*
 * A data class with a single string field, param, which gives it value-based equality and copy().
 */
package com.welreno.dynamic.topic.http

data class TopicDetailParam(val param: String)

package com.obtenia.ydlcommon.mvp.base

/**
 * MVP 中的数据层
 */
open class BaseModel

package com.obtenia.ydlcommon.mvp.base

/**
 * MVP 中的视图
 */
interface BaseView

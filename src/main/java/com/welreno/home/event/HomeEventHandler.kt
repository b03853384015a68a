package com.welreno.home.event

/**
 * 首页的事件处理
 */
interface HomeEventHandler {
    /**
     * 去听音乐
     */
    fun openMusic(musicUrl:String, dataJson:String)

    /**
     * 去听冥想的录音
     */
    fun openData(dataJson: String)

}

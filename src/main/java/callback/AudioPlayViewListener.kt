package callback

/**
 * 音频播放器的切换事件：上一节、下一节、倍速、播放列表
 */
interface AudioPlayViewListener {
    fun previous()

    fun next()

    fun changeSpeed()

    fun showPlayList()
}

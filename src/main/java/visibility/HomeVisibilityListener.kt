/*
 * Callers decide when each fires; the interface keeps no state.
 */
package visibility

/**
 * 首页列表滚动时页面上悬浮部件的显隐：向上翻看内容时隐藏（onHide），往回滚动时再显示（onShow）
 */
interface HomeVisibilityListener {

    fun onShow()

    fun onHide()
}

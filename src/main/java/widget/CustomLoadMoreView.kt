/*
 * Points the adapter's load-more footer at the dynamic_load_more layout and names, for each state,
 * the view inside it that the library shows.
 */
package widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.welreno.dynamic.R

/**
 * The community lists' footer: "正在加载", "加载失败，点击重试" or "没有更多了".
 */
class CustomLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.dynamic_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading

    override fun getLoadFailViewId(): Int = R.id.load_more_fail

    override fun getLoadEndViewId(): Int = R.id.load_more_end
}

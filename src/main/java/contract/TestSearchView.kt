/*
 * Callbacks for the test search page: loading and error states, recommendation and hot lists,
 * results in plain or Complex form, and the empty-result view. Both result forms take a possibly
 * null list and its page number.
 */
package contract

import com.welreno.home.model.bean.TestItem
import model.RecommendItem

/**
 * The test search page as its presenter drives it.
 */
interface TestSearchView {
    fun showError(msg: String)

    fun showLoadingView()

    fun hideLoadingView()

    fun onRecommendSearchListResponse(testList: MutableList<RecommendItem>)

    fun onHotRecommendResponse(datalist: MutableList<TestItem>)

    fun showSearchResultView(testList: MutableList<TestItem>?, page: Int)

    fun showSearchResultViewComplex(testList: MutableList<TestItem>?, page: Int)

    fun showNoResultView()

    fun hideNoResultView()
}

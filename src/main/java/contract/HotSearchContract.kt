/*
 * Declares the counsellor search page's view and presenter. The presenter loads local data with a
 * Context and sends hot-word and search-word requests built from parameter maps. The view receives
 * hot words, hot groups, results and suggestions. Both word callbacks carry back the searchContent
 * and isSearch pair given to getSearchWords.
 */
package contract

import android.content.Context
import bean.HotSearchBean
import bean.SearchResultBean
import bean.SearchWordsSuggestBean
import model.BottomWordItem
import model.HotSearchGroup

/**
 * 咨询师搜索页：热搜词与热门数据、输入时的联想词
 */
interface HotSearchContract {

    interface View {
        fun searchHotWordData(wordList: List<BottomWordItem>)
        fun requestFail()
        fun searchDataResponse(hotSearchBean: HotSearchBean)
        fun getSearchWordsSuccess(searchWordsBean: SearchResultBean, searchContent: String, isSearch: Boolean)
        fun getSearchWordsSuggestSuccess(searchWordsBean: SearchWordsSuggestBean, searchContent: String, isSearch: Boolean)
        fun getHotTestsAndList(mutableList: MutableList<HotSearchGroup>)
    }

    interface Presenter {
        fun localData(context: Context)
        fun searchHotWordData(map: HashMap<String, Any>)
        fun getSearchWords(map: HashMap<String, Any>, searchContent: String, isSearch: Boolean)
    }
}

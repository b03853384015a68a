/*
 * Hosts one ExpertListFragment at route /consult/list and seeds its filter from the launching
 * Intent. The start helpers build that Intent for search and category entries. initDataAndEvent
 * reads header page, header position, the search word and one category id into the fragment before
 * adding it.
 */
package com.welreno.consultant

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.base.BaseActivity
import org.json.JSONObject

/**
 * 咨询师列表的独立页面（/consult/list）：首页分类、H5 与咨询服务从这里打开列表，搜索页带着搜索词打开它
 */
@Route(path = "/consult/list")
class ExpertSearchActivity : BaseActivity() {

    companion object {
        /**
         * 搜索页搜一个词：searchWord 为搜索词，relation 为联想到的咨询师或词（isSuggestDoctor 时为咨询师）
         */
        fun start(context: Context, searchWord: String, fromValue: String, relation: String, isSuggestDoctor: Boolean,
                  headerPage: String, headerPosition: String) {
            context.startActivity(Intent(context, ExpertSearchActivity::class.java)
                .putExtra("searchWord", searchWord)
                .putExtra("fromValue", fromValue)
                .putExtra("relation", relation)
                .putExtra("isSuggestDoctor", isSuggestDoctor)
                .putExtra("headerPage", headerPage)
                .putExtra("headerPosition", headerPosition))
        }

        /**
         * 旧首页的咨询分类：这一分类的咨询师
         */
        fun start(context: Context, cateId: Int, cateTitle: String?, fromValue: Int) {
            // Only the category id is sent, as an int extra named category, which initDataAndEvent
            // reads back.
            context.startActivity(Intent(context, ExpertSearchActivity::class.java).putExtra("category", cateId))
        }

        /**
         * 旧首页顶栏的搜索：不带搜索词的咨询师列表
         */
        fun start(context: Context, isSearch: Boolean, fromValue: Int) {
            // Forwards to the search-word start with empty words and fromValue as text, so the
            // list opens with no search word and no suggestion.
            start(context, "", fromValue.toString(), "", false, "", "")
        }
    }

    override fun layoutResId(): Int = R.layout.consultant_activity_expert_search

    override fun initDataAndEvent() {
        // Skipping when the container already holds a fragment keeps a recreated activity from
        // stacking a second list over the restored one.
        if (supportFragmentManager.findFragmentById(R.id.fl_expert_list) == null) {
            val fragment = ExpertListFragment()
            fragment.setHeaderPage(intent.getStringExtra("headerPage") ?: "")
            fragment.setHeaderPosition(intent.getStringExtra("headerPosition") ?: "")
            // 联想到咨询师时按咨询师搜，否则按输入的词
            val relation = intent.getStringExtra("relation") ?: ""
            // Example: relation "Li" with isSuggestDoctor true searches "Li". With the flag false,
            // or relation empty, searchWord is used, or an empty string when it is absent.
            fragment.allFilter.searchWord = if (intent.getBooleanExtra("isSuggestDoctor", false) && relation.isNotEmpty()) relation
            else intent.getStringExtra("searchWord") ?: ""
            // 带来的分类按细分领域筛：cateId（八大类、首页、H5；链接的在 routerParam 里）、cateid3in（分类弹层）、category（0 为全部）
            val link = intent.getStringExtra(RouterManager.ROUTER_PARAMS)?.let { JSONObject(it) }
            // The first non-empty source is the only category added. category 0 is dropped before
            // the check, so an Intent holding only category 5 adds "5". optString gives an empty
            // string for a missing key, which is skipped. A router param that is not valid JSON
            // makes JSONObject throw.
            listOfNotNull(intent.getStringExtra("cateId"), intent.getStringExtra("cateid3in"), link?.optString("cateId"),
                intent.getIntExtra("category", 0).takeIf { it != 0 }?.toString())
                .firstOrNull { it.isNotEmpty() }?.let { fragment.allFilter.categoryId3List.add(it) }
            // commitNow adds the fragment synchronously, so it is in the container before this
            // method returns.
            supportFragmentManager.beginTransaction().add(R.id.fl_expert_list, fragment).commitNow()
        }
    }
}

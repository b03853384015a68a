/*
 * Static helpers for the test home screen, kept in a companion object. resetData flattens the
 * server list and expands each type-11 entry into one bean per body item, kept in a shared cache.
 * getRecommedDataByPage later reads pages from that cache, so resetData must have seen a type-11
 * entry first. The other helpers format counts, start activities and style price text.
 */
package com.welreno.tests.home.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.widget.TextView

import com.welreno.tests.R
import com.welreno.tests.home.TestHomeActivity
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.ydlcommon.utils.MainUtils

import java.text.DecimalFormat

class TestHomeUtils {

    companion object {

        /**
         * Null until the first type-11 entry reaches resetData; each later one clears and refills
         * it, so only the latest recommend block can be paged.
         */
        private var recommendListCache: MutableList<TestHomeDataBean>? = null

        fun resetData(list: List<TestHomeDataBean>): List<TestHomeDataBean> {
            val dataList = mutableListOf<TestHomeDataBean>()
            list.forEach {
                when(it.type) {
                    // A type-11 entry is replaced by its first page only: with 25 body items the
                    // cache gets 25 beans and just 10 are added here.
                    11 /*推荐测评*/ -> {
                        resetRecommedData(it)
                        dataList.addAll(getRecommedDataByPage(1))
                    }
                    else -> {
                        dataList.add(it)
                    }
                }
            }
            return dataList
        }

        private fun resetRecommedData(databean: TestHomeDataBean): List<TestHomeDataBean> {
            //下面是推荐测评的state handle
            if (recommendListCache == null) {
                recommendListCache = mutableListOf<TestHomeDataBean>()
            } else {
                recommendListCache?.clear()
            }
            // body must be non-null here. Each body item becomes its own bean copying the parent's
            // type, category, head, footer and diviLine, and only index 0 gets recommendIsFirst =
            // true.
            databean.body!!.forEachIndexed { index, bean ->
                val bodyList = mutableListOf<TestHomeBodyBean>()
                bean.recommendIsFirst = index == 0
                bodyList.add(bean)
                recommendListCache?.add(TestHomeDataBean(databean.type, bodyList,databean.category,databean.head,databean.footer,databean.diviLine))
            }
            return recommendListCache!!
        }

        // 10 items per page; page 4 yields nothing
        fun getRecommedDataByPage(page : Int) : List<TestHomeDataBean> {
            val dataList = mutableListOf<TestHomeDataBean>()
            if (page == 4) {
                return dataList
            } else {
                // Page 2 covers indices 10..19, and indices past the cache size are skipped, so
                // with 25 cached beans page 3 returns 5 items.
                for (i in (page - 1)*10 .. ((page - 1 )*10 + 9)) {
                    if (i < recommendListCache!!.size) {
                        dataList.add(recommendListCache!!.get(i))
                    }
                }
            }
            return dataList
        }

        fun jumpTestHomeActivity(context: Context) {
            val intent = Intent(context, TestHomeActivity::class.java)
            context.startActivity(intent)
        }

        fun getHits(context: Context, hits: String?): String {
            if (TextUtils.isEmpty(hits)) {
                return ""
            }
            // hits must parse as a number. 12345 gives "1.2万", since DecimalFormat "#.0" keeps one
            // decimal, while 9999.7 is truncated to "9999"; the testhome_hit string is then
            // appended.
            val iHits = hits!!.toFloat()
            val fnum = DecimalFormat("#.0")
            val hitBuffer = StringBuffer()
            if (iHits >= 10000) {
                hitBuffer.append(fnum.format(iHits / 10000))
                hitBuffer.append("万")
            } else {
                hitBuffer.append(iHits.toInt().toString())
            }
            hitBuffer.append(context.resources.getString(R.string.testhome_hit))
            return hitBuffer.toString()
        }

        fun getNum(context: Context, num: String?): String {
            // Formats like getHits but appends testhome_peopletest, and there is no empty check,
            // so a null num throws and a blank one fails to parse.
            val iNum = num!!.toDouble()
            val fnum = DecimalFormat("#.0")
            val numBuffer = StringBuffer()
            if (iNum >= 10000) {
                numBuffer.append(fnum.format(iNum / 10000))
                numBuffer.append("万")
            } else {
                numBuffer.append(iNum.toInt().toString())
            }
            numBuffer.append(context.resources.getString(R.string.testhome_peopletest))
            return numBuffer.toString()
        }

        /***
         * 跳到我的
         */
        fun buildJumpMine(context: Context) {
            val intent = Intent()
            // Starts MainActivity by class name with the tab-change action and tab index 4 as
            // extras; FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance.
            intent.putExtra(MainUtils.ACTION_TAG, MainUtils.JUMP_MAIN_TAB_CHANGE)
            intent.putExtra(MainUtils.MAIN_TAB_INDEX, 4)
            intent.setClassName(context, "com.jalvitra.welreno.MainActivity")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        fun priceStyle(context: Context, textView : TextView, content : String, subIndex : Int, endIndex : Int) {
            val sp = SpannableString(content)
            // Text before subIndex gets the start style and text from subIndex up to endIndex gets
            // the end style. This needs 0 <= subIndex <= endIndex <= content.length.
            sp.setSpan(TextAppearanceSpan(context, R.style.style_price_start), 0, subIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(TextAppearanceSpan(context, R.style.style_price_end), subIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = sp
        }

    }

}

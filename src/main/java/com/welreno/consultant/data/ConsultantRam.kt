/*
 * Holds the hot search words in memory; ConsultantServiceImpl reads and writes them through
 * ConsultantDataManager.getRam().
 */
package com.welreno.consultant.data

import com.welreno.consultant.bean.Keyworks

interface ConsultantRam {
    fun setHotSearch(hotSearch: List<Keyworks>)
    fun getHotSearch(): List<Keyworks>
}

package bean

import com.obtenia.confide.home.bean.ConfideHomeBodyBean

/**
 * 搜索联想列表的一行；viewType 为 2 的行是一位倾诉师（listener）
 */
class ConsultantListItem(var viewType: Int = 0, var listener: ConfideHomeBodyBean? = null)

/*
 * Holds one advertisement as parsed from the pop-up API, with its parts as nested classes.
 * Exposure, with Ext and its DailyRange list, limits how often and when it shows. Content says
 * what is shown and where a tap leads. Clicked and Closed, with Widget, say what a click or a
 * close uses up or releases. Most properties have non-null defaults, so a bean built with the
 * no-argument constructor can be read before any JSON fills it.
 */
package advertise

import com.google.gson.annotations.SerializedName

/**
 * 一条广告：展示形式（popup_window 弹窗 / widget 挂件）、投放的位置、有效期和曝光规则。
 * start_time/end_time 为毫秒时间戳。
 */
class AdvertiseBean {
    var id: String = ""
    var display: String = ""
    var region: String? = null
    var priority: Int = 0
    var positions: List<String> = emptyList()
    var start_time: Long = 0
    var end_time: Long = 0
    var closeable: Boolean = false
    /**
     * These four start as empty instances, so a missing object in the response leaves defaults
     * such as times 0 rather than null.
     */
    var exposure: Exposure = Exposure()
    var content: Content = Content()
    var clicked: Clicked = Clicked()
    var closed: Closed = Closed()

    /**
     * 挂件是否与某个弹窗关联（关联的挂件等弹窗点击或关闭后才展示）
     */
    @SerializedName("is_associated")
    private var associated: Boolean = false

    /**
     * Gson fills the private field from the JSON key is_associated. These two functions are how
     * code outside the class reads or changes it.
     */
    fun is_associated() = associated

    fun set_associated(associated: Boolean) {
        this.associated = associated
    }

    /**
     * Prints only id, display and positions, not the nested objects.
     */
    override fun toString() = "AdvertiseBean(id=$id, display=$display, positions=$positions)"

    /**
     * times 总展示次数（-1 不限），interval 两次展示的最小间隔（秒），
     * period 次数重置的周期：daily、weekly、monthly、daily_range
     */
    class Exposure {
        var times: Int = 0
        var interval: Long = 0
        var period: String? = null
        var ext: Ext? = null
    }

    class Ext {
        var daily_range: List<DailyRange>? = null
    }

    /**
     * 每天可展示的时间段，距当天零点的毫秒数
     */
    class DailyRange {
        var start_time: Long = 0
        var end_time: Long = 0
    }

    /**
     * url 图片地址，jump_url 点击后打开的链接
     */
    class Content {
        var url: String = ""
        var title: String = ""
        var jump_url: String = ""
    }

    /**
     * cost_times 为 once 时，点击一次即用完展示次数
     */
    class Clicked {
        var cost_times: String? = null
    }

    class Closed {
        var widget: Widget? = null
    }

    /**
     * associated_with 关闭弹窗后放出的挂件 id
     */
    class Widget {
        var associated_with: String? = null
    }
}

package bean

/**
 * One page of voices and how many there are in all.
 */
data class VoiceListBean(
        var list: MutableList<VoiceDetailBean>? = null,
        var total: Int? = null
)

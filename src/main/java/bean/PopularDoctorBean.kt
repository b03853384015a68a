package bean

/**
 * 本周热门专家
 */
data class PopularDoctorBean(
    var id: String? = null,
    var name: String? = null
)

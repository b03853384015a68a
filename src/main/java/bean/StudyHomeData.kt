package bean

/**
 * 学习页首页数据：顶部分类 tab、搜索/听课记录/学习记录链接、顾问二维码和新人礼包
 */
data class StudyHomeData(
    val category: List<CategoryTab>,
    val searchUrl: String?,
    val recordUrl: String?,
    val studyUrl: String?,
    val study: StudyBean?,
    val courseQrCode: CourseQrCode,
    val gift: StudyGift?
)

/**
 * 分类 tab：type 1 是文字 tab（title），否则是图片 tab（imgUrl，宽高 imgW、imgH 以 dp 计）；url 是 tab 下的 H5 页面
 */
data class CategoryTab(
    val type: Int,
    val title: String,
    val url: String?,
    val imgUrl: String?,
    val imgW: Float?,
    val imgH: Float?
)

/** 学习记录 */
class StudyBean

/** 顾问企业微信二维码 */
data class CourseQrCode(val qrCodeUrl: String?)

/** 新人礼包入口：isShow 为 false 时不显示；tipsEnable 为 true 时小红点只显示一次 */
data class StudyGift(
    val url: String?,
    val title: String?,
    val icon: String?,
    val isShow: Boolean,
    val tipsEnable: Boolean
)

/** 未学完的课程数 */
data class UnFinishCourseInfo(val unFinishCourseNum: Int)

package bean

/**
 * A report: what is reported (targetId of targetType) and why (reportType, a reason's id).
 */
data class ReportBean(
        var targetId: Int = 0,
        var targetType: Int = 0,
        var reportType: Int = 0
)

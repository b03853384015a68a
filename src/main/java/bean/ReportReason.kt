package bean

/**
 * One reason a user may give for a report.
 */
data class ReportReason(
        var reasonId: String? = null,
        var reasonName: String? = null
)

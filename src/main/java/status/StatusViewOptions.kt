package status

/**
 * How a BaseActivity draws the status bar: whether it is immersive with a placeholder view of
 * statusColor under it, and whether its icons are dark.
 */
class StatusViewOptions @JvmOverloads constructor(
    var showStatusView: Boolean = true,
    var blackFont: Boolean = true
) {
    var statusColor: String = "#FFFFFF"
}

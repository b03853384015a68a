package toast

/**
 * The toast that tells of a failed request or action.
 */
object ErrorToast {

    @JvmStatic
    fun show(msg: String?) {
        ToastUtil3.show(msg)
    }
}

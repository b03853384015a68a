package listener

/**
 * Told which choice of a list the user picked.
 */
interface SelectionListener {
    fun onSelected(item: String)
}

package callback

import entity.ClickState

/**
 * Hears that an action on a community item (follow, block, delete) succeeded, with the item's new
 * state.
 */
interface ActionCallback {
    fun stateIsSuccess(bean: ClickState)
}

package com.welreno.ydlcommon.mvp

/**
 * The logic of a screen's contract, between its view V and its model M.
 */
interface MVPPresenter<V : MVPView, M : MVPModel> {
    /** The screen is gone: stops the requests under way. */
    fun detachView()
}

/*
 * Resets ExpertListFragment's need-refresh flag to false whenever a refresh happens.
 */
package com.welreno.consultant

import callback.RefreshListener

class RefreshCallback : RefreshListener {
    override fun onRefresh() {
        ExpertListFragment.setNeedRefresh(false)
    }
}

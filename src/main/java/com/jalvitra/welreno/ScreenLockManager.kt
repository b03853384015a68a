package com.jalvitra.welreno

/**
 * Whether the lock screen may come up on the current page; the main screen turns it off while the
 * message page shows.
 */
class ScreenLockManager {
    companion object {
        var lockEnabled = true
    }
}

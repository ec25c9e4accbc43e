/*
 * Runnable that reposts itself on the view's main handler every 30 seconds, refreshing ETA only
 * while minutes remain.
 */
package com.didi.map.sdk.googlenavadapter.view

internal class PeriodicRefreshTask(private val view: GoogleNavSkinView) : Runnable {
    override fun run() {
        if (view.remainingEtaMinutes > 0) {
            view.refreshEtaTime()
        }
        // Removing first keeps a single pending copy.
        view.mainHandler.removeCallbacks(this)
        view.mainHandler.postDelayed(this, (30 * 1000).toLong())
    }
}

/*
 * Orientation listener that re-runs the user_report visibility check on the given ConfigToolsView,
 * ignoring which orientation was reported.
 */
package com.didiglobal.driver.home.component.pelretra.view

import android.content.Context
import landscape.TabletLandscapeListeners

class ReportStateListener(context: Context, private val view: ConfigToolsView) :
    TabletLandscapeListeners.OrientationListener(context) {
    override fun onOrientationChanged(isLandscape: Boolean) {
        ConfigToolsView.refreshUserReport(view)
    }
}

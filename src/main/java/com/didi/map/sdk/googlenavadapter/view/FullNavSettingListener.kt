/*
 * Forwards settings-page events to the owning GoogleNavFragment3. A route option index reaches the
 * navigator only when both NavConfig and ApolloUtils allow it. Audio and trip-progress toggles
 * pass straight through. Any mode value just re-runs initNightMode. A third-party navigation
 * launch is relayed to the fragment's own navSettingListener.
 */
package com.didi.map.sdk.googlenavadapter.view

import android.app.Activity
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import app.device.NavConfig
import nav.skin.NavSettingListener

/**
 * nav module related operation implementation
 */
internal class FullNavSettingListener(
    private val fragment: GoogleNavFragment3
) : NavSettingListener {
    override fun onSettingIndex(index: Int) {
        // route option setting
        if (NavConfig.isRouteOptionEnabled() && ApolloUtils.isNavRouteOptionJp()) {
            fragment.navigator?.updateRouteOption(index)
        }
    }

    override fun onSettingToggled(isEnable: Boolean) {
        fragment.navigator?.setAudioGuidanceEnabled(isEnable)
    }

    override fun onSettingChecked(checked: Boolean) {
        // The trip progress bar switch of the settings page.
        fragment.navFragment?.setTripProgressBarEnabled(checked)
    }

    /**
     * navMode is not passed on; any value leads to the same initNightMode call.
     */
    override fun onSettingValue(navMode: Int) {
        fragment.initNightMode()
    }

    override fun onLaunchThirdNav(activity: Activity?) {
        // If the fragment has no navSettingListener, the launch request is dropped.
        fragment.navSettingListener?.onLaunchThirdNav(activity)
    }
}

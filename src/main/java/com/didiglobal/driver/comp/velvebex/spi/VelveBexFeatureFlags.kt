package com.didiglobal.driver.comp.velvebex.spi

import app.proxy2.FeatureFlags
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import registry.AutoRegistered

/**
 * The trip share's flags from the safety detail's setting: "supported" while the driver has no
 * share channel set up yet (the share menu then opens the setup guide), "enabled" while the
 * trip is being shared.
 */
@AutoRegistered
class VelveBexFeatureFlags : FeatureFlags {
    override fun isSupported(): Boolean = SafetyToolkitCenter.isDefaultShareChannel()

    override fun isEnabled(): Boolean = SafetyToolkitCenter.isShareEnabled()
}

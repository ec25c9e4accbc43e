/*
 * Supplies settings as HomeOmegaUtil's base parameter map and always reports them as already
 * loaded.
 */
package app.bridge

import com.didiglobal.driver.home.HomeOmegaUtil
import registry.AutoRegistered
import pay.SettingsSource

@AutoRegistered
internal class OmegaParamsProvider : SettingsSource {
    override fun getSettings(): Map<String, Any> = HomeOmegaUtil.buildBaseParams()

    override fun isSettingsLoaded() = true
}

/*
 * Listen-mode response model whose hasNewItem and isOnlyFemalePsg flags stay at their defaults
 * until updateFromMenuMap reads the menu map.
 */
package com.didiglobal.driver.gsui.ordersettingV2.model

import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference
import com.garvidor.didi.tnet.NBaseResponse

data class NativeListenModeWrapper(
    var driver_require_levels: String? = "",
    var receive_level_type: Int = 0,
    private val menuMap: Map<String, Long>? = null,
) : NBaseResponse() {

    var hasNewItem: Boolean = false

    var isOnlyFemalePsg: Boolean = false
        private set

    /** Reads the female-driver switch and the menu items' "new" flags from the menu map. */
    fun updateFromMenuMap() {
        val map = menuMap ?: return
        // Reset first so the flag reflects only this map: any single key still marked new in
        // preferences makes it true.
        hasNewItem = false
        map.forEach {
            if (it.key == "scene_param_id#female_driver") {
                // Only a value of exactly 1 enables it; any other value clears it, and a missing
                // key leaves it unchanged.
                isOnlyFemalePsg = (it.value == 1L)
            }
            hasNewItem = hasNewItem || OrderSettingV2Preference.getInstance().isMenuItemNewFlag(it.key)
        }
    }
}

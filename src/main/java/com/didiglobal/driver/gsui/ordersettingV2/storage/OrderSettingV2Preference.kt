/*
 * Singleton preference store named "pref_order_setting_v2" with typed getters and setters for
 * order-setting values and for per-menu-item "new" flags.
 */
package com.didiglobal.driver.gsui.ordersettingV2.storage

import prefs.BasePreferences

class OrderSettingV2Preference private constructor() : BasePreferences() {

    companion object {
        /**
         * Built on the first getInstance call; Kotlin's lazy is synchronized by default, so every
         * caller shares one instance.
         */
        private val lazyInstance: Lazy<OrderSettingV2Preference> =
            lazy { OrderSettingV2Preference() }

        fun getInstance(): OrderSettingV2Preference {
            return lazyInstance.value
        }
    }

    override fun getPreferenceName(): String {
        return "pref_order_setting_v2"
    }

    fun setReceiveCarLevelType(type: Int) {
        putInt("receive_car_level_type", type)
    }

    fun getReceiveCarLevelType(): Int {
        return getInt("receive_car_level_type", 0)
    }

    fun setDriverRequireLevels(value: String) {
        putString("driver_require_levels", value)
    }

    fun getDriverRequireLevels(): String {
        return getString("driver_require_levels", "")
    }

    fun setMenuDrawerV2Flag(showed: Boolean) {
        putBoolean("menu_drawer_v2_flag", showed)
    }

    fun getMenuDrawerV2Flag(): Boolean {
        // Reads true until a value has been stored.
        return getBoolean("menu_drawer_v2_flag", true)
    }

    fun isMenuItemNewFlag(id: String): Boolean {
        // Each id gets its own key, for example id "x" uses "menu_item_new_flag_x"; an id that was
        // never cleared reads as new.
        return getBoolean("menu_item_new_flag_$id", true)
    }

    fun clearMenuItemNewFlag(id: String) {
        // Stores false instead of removing the key, because a missing key would read as new again
        // through the true default.
        putBoolean("menu_item_new_flag_$id", false)
    }

    fun setVehicleType(vehicleType: Int) {
        putInt("vehicle_type", vehicleType)
    }

    fun getVehicleType(): Int {
        return getInt("vehicle_type", 0)
    }
}

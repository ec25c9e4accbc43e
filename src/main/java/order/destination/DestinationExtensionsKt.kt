/*
 * The two GoHomeSettingModel extensions read and clear the go_home_setting_destination flag in
 * OrderSettingV2Preference without using their receiver.
 */
package order.destination

import com.didiglobal.driver.gsui.ordersettingV2.model.GoHomeSettingModel
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference

fun GoHomeSettingModel.hasSavedDestination(): Boolean {
    val pref = OrderSettingV2Preference.getInstance()
    return pref.isMenuItemNewFlag("go_home_setting_destination")
}

// 检查目的地信息是否有效
fun AddrInfo.isValidDestination(): Boolean {
    // A destination lying exactly on latitude or longitude 0.0 counts as invalid.
    return !mDestName.isNullOrEmpty() && mDestLat != 0.0 && mDestLng != 0.0
}

fun GoHomeSettingModel.clearSavedDestination() {
    val pref = OrderSettingV2Preference.getInstance()
    pref.clearMenuItemNewFlag("go_home_setting_destination")
}

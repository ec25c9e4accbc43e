/*
 * Holds one mutable menu entry: enabled flag, router string and optional item.
 */
package driver.home.menu

import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2

class MenuItemState(var isEnabled: Boolean=false,var menuRouter:String="",var menuItem:NIndexSettingInfoV2.MenuItem?=null) {

}

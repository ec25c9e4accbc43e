/*
 * Base for settings-drawer row holders: bindItem must set menuItemData before it is read, and both
 * text colors are resolved once.
 */
package com.didiglobal.driver.home.setting.settingDrawer

import android.content.Context

abstract class BaseSettingHolder(context: Context) {
    lateinit var menuItemData: NIndexSettingInfoV2.MenuItem
    val normalTextColor: Int = context.resources.getColor(R.color.common_black)
    val darkTextColor: Int = context.resources.getColor(R.color.common_white_60)
    abstract fun bindItem(menuItem: NIndexSettingInfoV2.MenuItem)
}

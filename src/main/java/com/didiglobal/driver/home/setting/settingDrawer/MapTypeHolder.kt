/*
 * Binds one radio-style row of the settings drawer that chooses between two heat-map request types
 * and the map mode. Each bind reads the current choice from the heat-map preferences and the map
 * view, marks the row checked or not, tracks it, and styles the icon, title and check mark. A tap
 * on an unchecked row stores the new choice, posts a TrafficEnableEvent on the EventBus and calls
 * the refresher supplied by the owner. A tap on a checked row only acts for the lone map-mode row.
 */
package com.didiglobal.driver.home.setting.settingDrawer

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager
import melbeza.HomePreferences
import app.image.ImageLoadHelper
import map.settings.TrafficEnableEvent
import org.greenrobot.eventbus.EventBus
import viewbackground.ViewBackgroundHelper
import viewstate.IconUrlState
import app.view.state.TextColorState
import ui.theme.ThemeUtils

class MapTypeHolder(convertView: View,
                    private val context: Context,
                    private val refresher: () -> Unit) : BaseSettingHolder(context) {

    private val selectedColor: Int = ThemeUtils.getThemeColor(context, R.attr.setting_selected_item_color)

    private val row: View = convertView.findViewById(R.id.setting_item)
    private val icon: ImageView = convertView.findViewById(R.id.iv_setting_item_icon)
    private val title: GlobalTextView = convertView.findViewById(R.id.tv_setting_item_title)
    private val check: ImageView = convertView.findViewById(R.id.iv_setting_item_check)

    init {
        convertView.setTag(this)
    }

    private fun refreshState(item: NIndexSettingInfoV2.MenuItem) {
        // True only when a map view exists and its map reports map mode; then rows 0 and 1 are
        // unchecked and row 2 is checked.
        val isSingleMulti = DriverMapManager.getInstance().view != null
                && DriverMapManager.getInstance().view!!.getMapView().map.isMapMode()
        when (item.id) {
            // Ids and request types are swapped: row 0 matches type 1 and row 1 matches type 0,
            // the same pairing the click handler writes.
            0 -> item.isChecked = !isSingleMulti && DriverHeatMapPrefs.obtain().getReqType() == 1
            1 -> item.isChecked = !isSingleMulti && DriverHeatMapPrefs.obtain().getReqType() == 0
            2 -> item.isChecked = isSingleMulti
            else -> {}
        }
        HomeOmegaUtil.trackTripAssistBtnSw(item.isChecked, item.id)
        applySelected(item.isChecked)
    }

    private fun setMapType(type: Int) {
        // Only a changed type is saved and flagged as user-set, and the event's second argument
        // tells whether it changed. For example, tapping row 0 while the type is 0 saves 1 and
        // posts (false, true, true).
        if (DriverHeatMapPrefs.obtain().getReqType() != type) {
            DriverHeatMapPrefs.obtain().setReqType(type)
            HomePreferences.getInstance().putBoolean("has_set_map_type", true)
            EventBus.getDefault().post(TrafficEnableEvent(false, true, true))
        } else {
            EventBus.getDefault().post(TrafficEnableEvent(false, false, true))
        }
    }

    private fun applySelected(isChecked: Boolean) {
        if (isChecked) {
            icon.setColorFilter(selectedColor)
            title.setTextColor(selectedColor)
            title.setFontStyle(8)
            check.visibility = View.VISIBLE
            check.setColorFilter(selectedColor)
        } else {
            icon.clearColorFilter()
            title.setTextColor(normalTextColor)
            DarkModeManager.bindView(title, TextColorState(title, darkTextColor))
            title.setFontStyle(4)
            check.visibility = View.INVISIBLE
        }
    }

    private fun bindContent(item: NIndexSettingInfoV2.MenuItem) {
        title.setText(item.menuTitle)
        ImageLoadHelper.loadNoAnimation(context, icon, item.menuIcon)
        DarkModeManager.bindView(icon, IconUrlState(icon, item.menuIcon, item.menuIconDark))
        DarkModeManager.bindView(title, TextColorState(title, darkTextColor))
        ViewBackgroundHelper.setBackgrounds(row, R.drawable.setting_non_selected_bg, R.drawable.setting_selected_bg)
        check.setImageResource(R.drawable.ic_setting_item_check)
        refreshState(item)
    }

    override fun bindItem(menuItem: NIndexSettingInfoV2.MenuItem) {
        menuItemData = menuItem
        bindContent(menuItem)
        row.setOnClickListener {
            OmegaUtil.trackFeatureHallEntranceClick(menuItem.id)

            // The row is marked checked and restyled before the event is posted and the refresher
            // runs, so both see the new state.
            if (!menuItem.isChecked) {
                menuItem.isChecked = true
                applySelected(true)

                when (menuItem.id) {
                    0 -> setMapType(1)
                    1 -> setMapType(0)
                    2 -> EventBus.getDefault().post(TrafficEnableEvent(true, false, true))
                }

                refresher()
            } else {
                // A checked row can only be unchecked when it is row 2 and isOnlyChild is set; any
                // other tap on a checked row does nothing.
                if (menuItem.id != 2 || !menuItem.isOnlyChild) return@setOnClickListener

                menuItem.isChecked = false
                applySelected(false)
                EventBus.getDefault().post(TrafficEnableEvent(false, false, true))
            }
        }
    }
}

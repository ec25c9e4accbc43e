/*
 * Binds one settings-drawer row with a switch, by item id, for the order heat map, the price heat
 * map, traffic or the traffic report. On bind, the state is read from the heat-map request type,
 * the map view or the map manager. That state is applied to the icon, title and switch, and
 * reported through the callback with an event name. User changes to the switch go through the same
 * listener to the callback, and each click also sends a tracking event.
 */
package com.didiglobal.driver.home.setting.settingDrawer

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager
import melbeza.DriverPreferences
import app.image.ImageLoadHelper
import viewbackground.ViewBackgroundHelper
import viewstate.IconUrlState
import app.view.state.TextColorState
import ui.theme.ThemeUtils

class TrafficSwitchHolder(convertView: View,
                          private val context: Context,
                          private val callback: (String, Boolean) -> Unit) : BaseSettingHolder(context) {

    private val selectedColor: Int = ThemeUtils.getThemeColor(context, R.attr.setting_selected_item_color)

    private val row: View = convertView.findViewById(R.id.setting_item)
    private val icon: ImageView = convertView.findViewById(R.id.iv_setting_item_icon)
    private val title: GlobalTextView = convertView.findViewById(R.id.tv_setting_item_title)
    private val toggle: SwitchCompat = convertView.findViewById(R.id.switch_setting_item)

    /**
     * Runs for user toggles and, when called directly, once per bind. Ids without an event name
     * update the row but skip the callback.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        menuItemData.isChecked = isChecked
        applySelected()

        val eventType = when (menuItemData.id) {
            0 -> "mix_switch_order_heat_map"
            1 -> "mix_switch_price_heat_map"
            2 -> "mix_switch_traffic"
            22 -> "mix_switch_traffic_report"
            else -> ""
        }

        if (eventType.isNotEmpty()) callback(eventType, isChecked)
    }

    init {
        convertView.setTag(this)
    }

    private fun syncState() {
        val isSingleMulti = DriverMapManager.getInstance().view != null
                && DriverMapManager.getInstance().view!!.getMapView().map.isMapMode()
        val reqType = DriverHeatMapPrefs.obtain().getReqType()

        when (menuItemData.id) {
            // Rows 0 and 1 can both be on: type 0x6 checks both, 0x4 checks only row 0, 0x2 checks
            // only row 1, and any other type unchecks both. Ids outside 0, 1, 2 and 22 keep their
            // current isChecked.
            0 -> menuItemData.isChecked = reqType == 0x4 || reqType == 0x6
            1 -> menuItemData.isChecked = reqType == 0x2 || reqType == 0x6
            2 -> menuItemData.isChecked = isSingleMulti
            22 -> menuItemData.isChecked = DriverMapManager.getInstance().isPresenterActive()
        }

        HomeOmegaUtil.trackTripAssistBtnSw(menuItemData.isChecked, menuItemData.id)
        applySelected()
        // Called by hand because the switch listener is detached during this bind, so the callback
        // still receives the freshly read state.
        checkedListener.onCheckedChanged(toggle, menuItemData.isChecked)
    }

    private fun applySelected() {
        if (menuItemData.isChecked) {
            icon.setColorFilter(selectedColor)
            title.setTextColor(selectedColor)
            title.setFontStyle(8)
        } else {
            icon.clearColorFilter()
            title.setTextColor(normalTextColor)
            DarkModeManager.bindView(title, TextColorState(title, darkTextColor))
            title.setFontStyle(4)
        }
        toggle.isChecked = menuItemData.isChecked
    }

    private fun trackToggle() {
        val params = HomeOmegaUtil.buildBaseParams()
        val event = when (menuItemData.id) {
            0 -> if (toggle.isChecked) "ibt_order_heatmap_open_ck" else "ibt_order_heatmap_close_ck"
            1 -> if (toggle.isChecked) "ibt_dynamic_heatmap_open_ck" else "ibt_dynamic_heatmap_close_ck"
            2 -> if (toggle.isChecked) "ibt_traffic_map_open_ck" else "ibt_traffic_map_close_ck"
            22 -> {
                // Only row 22 adds operation_type (1 on, 0 off); every named event also gets the
                // driver id.
                params!!["operation_type"] = if (toggle.isChecked) 1 else 0
                "ibt_gd_map_report_iconswitch_ck"
            }
            else -> ""
        }

        if (event.isNotEmpty()) {
            params!!["driver_id"] = DriverPreferences.getInstance().getDriverId()
            OmegaSDKAdapter.trackEvent(event, params)
        }
    }

    private fun bindContent() {
        title.setText(menuItemData.menuTitle)
        ImageLoadHelper.loadNoAnimation(context, icon, menuItemData.menuIcon)
        DarkModeManager.bindView(icon, IconUrlState(icon, menuItemData.menuIcon, menuItemData.menuIconDark))
        DarkModeManager.bindView(title, TextColorState(title, darkTextColor))
        ViewBackgroundHelper.setBackgrounds(row, R.drawable.setting_non_selected_bg, R.drawable.setting_selected_bg)
        // Detaching first stops the switch assignment in applySelected from firing the listener a
        // second time; the listener is reattached once the state is synced.
        toggle.setOnCheckedChangeListener(null)
        syncState()
        toggle.setOnCheckedChangeListener(checkedListener)
        // On a click the switch has already toggled, so trackToggle reads the new state.
        toggle.setOnClickListener { trackToggle() }
    }

    override fun bindItem(menuItem: NIndexSettingInfoV2.MenuItem) {
        menuItemData = menuItem
        bindContent()
    }

    companion object
}

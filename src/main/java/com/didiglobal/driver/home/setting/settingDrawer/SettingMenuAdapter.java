/*
 * Supplies an expandable list of setting menu groups, with one of three child row layouts per
 * item, each bound through a holder. Switch rows report toggles back through onSwitchChanged. That
 * method updates one shared MapDisplaySettings and debounces a post of the whole object on
 * EventBus. Map-type rows call onMenuRefreshed to redraw the list. Binding the last child of the
 * last group posts an IndexState whose pendingIndex depends on whether any ordinary row flagged as
 * new has been inflated.
 */
package com.didiglobal.driver.home.setting.settingDrawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import kotlin.Unit;

import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.ui.text.GlobalTextView;

import themeutil.ThemeViewHelper;
import app.ui.util.ScreenUtil;
import melbeza.HomePreferences;

import java.util.List;

import map.settings.IndexState;
import map.settings.MapDisplaySettings;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置列表数据适配器
 */
class SettingMenuAdapter extends BaseExpandableListAdapter {

    /**
     * Kept in the group view's tag so that recycled group rows reuse their title view.
     */
    private static class GroupViewHolder {

        TextView titleView;
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final List<NIndexSettingInfoV2.MenuGroup> groups;

    // 是否存在显示新标识的菜单项
    private boolean hasSwitchItem = false;

    /**
     * Switch callbacks change this single object, and each refresh posts it whole, so every event
     * carries all the map flags and not only the one that changed.
     */
    private final MapDisplaySettings mapSettings;

    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter, so delayed
     * refreshes run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Held in a field so that removeCallbacks can find the same instance that postDelayed queued.
     */
    private final Runnable refreshRunnable = this::postMapSettings;

    /**
     * groups may be null, and the count methods then report zero. Only the traffic flag is seeded,
     * from the "map_traffic_enable" preference (default false). The heat-map flags keep whatever
     * defaults MapDisplaySettings has.
     */
    public SettingMenuAdapter(Context context, List<NIndexSettingInfoV2.MenuGroup> groups) {
        this.mapSettings = new MapDisplaySettings();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;

        this.mapSettings.setTrafficModeOn(HomePreferences.getInstance().getBoolean("map_traffic_enable", false));
    }

    /**
     * Debounces posting. For example, toggles at 0 ms and 200 ms cancel the first pending run, so
     * one post happens at 500 ms and carries both changes.
     */
    private void scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 300L);
    }

    /**
     * Called by TrafficSwitchHolder with the switch id and its new state. The traffic-report id
     * bypasses mapSettings: it sets map visibility, stores in HomePreferences that a choice was
     * made and what it was, and skips the refresh. An unknown id still schedules a refresh that
     * reposts the unchanged settings. The method returns null as its Unit result.
     */
    private Unit onSwitchChanged(String id, Boolean turnOn) {
        switch (id) {
            case "mix_switch_price_heat_map":
                mapSettings.setPriceHeatMapOn(turnOn);
                break;
            case "mix_switch_traffic":
                mapSettings.setTrafficModeOn(turnOn);
                break;
            case "mix_switch_order_heat_map":
                mapSettings.setOrderHeatMapOn(turnOn);
                break;
            case "mix_switch_traffic_report":
                DriverMapManager.Companion.getInstance().setMapVisible(turnOn);
                HomePreferences.getInstance().putBoolean("has_set_traffic_report_type", true);
                HomePreferences.getInstance().putBoolean("traffic_report_type", turnOn);
                break;
            default:
                break;
        }
        if (!id.equals("mix_switch_traffic_report")) {
            scheduleRefresh();
        }
        return null;
    }

    /**
     * Passed to MapTypeHolder so that a change in map type redraws every visible row.
     */
    private Unit onMenuRefreshed() {
        notifyDataSetChanged();
        return null;
    }

    private void postMapSettings() {
        EventBus.getDefault().post(mapSettings);
    }

    @Override
    public NIndexSettingInfoV2.MenuGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Returns null when the group index is out of range or the group has no menu list.
     * childPosition goes straight to List.get. In group 1, a lone item gets isOnlyChild set on the
     * item object itself, so the flag stays set after this call.
     */
    @Override
    public NIndexSettingInfoV2.MenuItem getChild(int groupPosition, int childPosition) {
        if (groups == null || groupPosition >= groups.size()) return null;

        NIndexSettingInfoV2.MenuGroup group = groups.get(groupPosition);
        if (group == null || group.indexMenus == null) return null;

        NIndexSettingInfoV2.MenuItem menu = group.indexMenus.get(childPosition);
        //分组 1 只有一个子项时，标记为唯一子项
        if (group.groupId == 1) {
            if (group.indexMenus.size() == 1) {
                menu.isOnlyChild = true;
            }
        }
        return menu;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The list recycles convertViews by type, so this count must cover every value getChildType
     * can return: 0, 1 and 2.
     */
    @Override
    public int getChildTypeCount() {
        return 3;
    }

    /**
     * Type 0 is a switch row, 1 is a map-type entry and 2 is an ordinary menu row. In group 1,
     * item id 22 or group type 1 or 2 gives 0, and any other item gives 1. Every other group gives
     * 2.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        NIndexSettingInfoV2.MenuGroup group = getGroup(groupPosition);
        NIndexSettingInfoV2.MenuItem item = getChild(groupPosition, childPosition);
        if (group.groupId == 1) {
            if (item.id == 22) {
                return 0;
            }
            if (group.type == 1
                    || group.type == 2) {
                return 0;
            }
            //类型切换入口
            return 1;
        } else {
            //普通菜单项
            return 2;
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        BaseSettingHolder holder;
        NIndexSettingInfoV2.MenuItem menu = getChild(groupPosition, childPosition);
        // A layout and holder are built only when there is no recycled view. The row type decides
        // which layout is inflated and which holder class wraps it.
        if (convertView == null) {
            switch (getChildType(groupPosition, childPosition)) {
                case 0:
                    convertView = inflater.inflate(R.layout.driver_order_index_traffic_switch, null);
                    holder = new TrafficSwitchHolder(convertView, context, this::onSwitchChanged);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.driver_order_index_traffic_type_switch, null);
                    holder = new MapTypeHolder(convertView, context, this::onMenuRefreshed);
                    break;
                default:
                    // This runs only when an ordinary row is first inflated. Once the flag is true
                    // it stays true for the rest of this adapter's life.
                    if (menu.isNewFlagShown()) {
                        hasSwitchItem = true;
                    }
                    convertView = inflater.inflate(R.layout.driver_swipe_layout_menu_item_2, null);
                    holder = new SettingMenuItemHolder(convertView, context);
                    break;
            }
        } else {
            // A recycled view carries its holder in its tag, so no new inflation happens.
            holder = (BaseSettingHolder) convertView.getTag();
        }

        // Binding is skipped for a null item. Only ordinary rows get divider updates, based on
        // their position and on whether they end their group.
        if (menu != null) {
            holder.bindItem(menu);

            if (holder instanceof SettingMenuItemHolder) {
                SettingMenuItemHolder itemHolder = (SettingMenuItemHolder) holder;
                itemHolder.updateDividers(childPosition, isLastChild);
            }
        }

        // 最后一个子项
        if (groupPosition == getGroupCount() - 1
                && childPosition == getChildrenCount(groupPosition) - 1) {
            IndexState state = new IndexState();
            state.pendingIndex = hasSwitchItem ? 1 : 0;
            EventBus.getDefault().post(state);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups == null || groupPosition >= groups.size()) return 0;

        NIndexSettingInfoV2.MenuGroup group = groups.get(groupPosition);
        if (group == null || group.indexMenus == null) return 0;

        return group.indexMenus.size();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they shift whenever the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder;
        // The group row is built in code: a GlobalTextView with start padding of 16dp, top padding
        // of 30dp and bottom padding of 16dp, 20sp text, vertically centred, with themed colours
        // applied through ThemeViewHelper.
        if (convertView == null) {
            holder = new GroupViewHolder();
            GlobalTextView titleView = new GlobalTextView(context);
            convertView = titleView;
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            titleView.setPaddingRelative(ScreenUtil.dpToPx(16F),
                    ScreenUtil.dpToPx(30F), 0, ScreenUtil.dpToPx(16F));
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setTextSize(20F);
            titleView.setFontStyle(32);
            ThemeViewHelper.setTextColors(titleView, 2131100297, 2131100298);
            holder.titleView = titleView;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        NIndexSettingInfoV2.MenuGroup group = getGroup(groupPosition);
        holder.titleView.setText(group.title);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are never selectable in the list. Row interaction comes only from the views
        // bound inside each holder.
        return false;
    }
}

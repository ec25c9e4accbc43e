/*
 * Gson model for a menu settings response, kept by the Keep annotation, holding left, right and
 * bottom menu lists plus grouped sidebar menus. MenuItem carries display, link and badge data and
 * uses DriverPreferences to remember per id whether its new badge was cleared. Equality at every
 * level is by value, so two parsed responses with the same menus compare equal; the setting drawer
 * relies on this to skip rebuilding an unchanged list. toString renders the object as JSON through
 * a shared Gson.
 */
package com.didiglobal.driver.home.setting.settingDrawer;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import melbeza.DriverPreferences;

import tech.alsanix.adapter.GsonHolder;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class NIndexSettingInfoV2 extends NBaseResponse {

    public static final int GROUP_ID_MAP_MODE = 1;


    public static final int MAP_MODE_ORDER_HEAT = 0;
    public static final int MAP_MODE_PRICE_HEAT = 1;
    public static final int MAP_MODE_TRAFFIC = 2;  //实况路况模式


    //特服地图样式 1.无引导效果 2.导航效果
    public static final  int MIX_MAP_TYPE_NO_GUIDE = 1;
    public static final  int MIX_MAP_TYPE_HAS_GUIDE = 2;

    /**
     * Each list is null when its key is absent; equals and hashCode treat two nulls as equal.
     */
    @SerializedName("index_menu_left_group")
    public List<MenuItem> indexLeftMenus;
    @SerializedName("index_menu_right_group")
    public List<MenuItem> indexRightMenus;
    @SerializedName("index_menu_bottom_group")
    public List<MenuItem> indexBottomMenus;
    @SerializedName("sidebar_menu_group")
    public List<MenuGroup> sideBarMenus;

    /**
     * Menu ids matched against MenuItem.id; GO_HOME_SETTING and ORDER_SETTING_V2 also suppress the
     * new badge in isNewFlagShown.
     */
    public static final int GAS_STATION = 20;//加气服务
    public static final int OPEN_RIDE_ID = 8;
    public static final int REWARD_INDEX = 9;
    public static final int WALLET_ENTRY = 4;
    public static final int GO_HOME_SETTING = 11;
    public static final int ORDER_SETTING_V2 = 12;
    public static final int STAYING_AREA = 14;
    public static final int QUESTION_COMPONENT = 15;
    public static final int HOME_MAP_REPORT = 21;//首页地图事件上报
    public static final int MAP_MODE_TRAFFIC_REPORT = 22;


    public static final int TRIP_PICKER = 3;

    public static final int STYLE_ARROW = 1;
    public static final int STYLE_SWITCH = 0;

    /**
     * Prefix of the per-item preference key; the menu id is appended, giving for example
     * menu_item_new_flag_9.
     */
    private static final String MENU_ITEM_NEW_FLAG = "menu_item_new_flag_";

    /**
     * Serializable sidebar group read from sidebar_menu_group; equal when id, type, title and the
     * ordered menu list all match.
     */
    public static class MenuGroup implements Serializable {
        @SerializedName("menu_group_id")
        public int groupId;
        @SerializedName("title")
        public String title;
        @SerializedName("menus")
        public List<MenuItem> indexMenus;
        @SerializedName("type")
        public int type;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // An instanceof check, so a subclass instance with equal fields also compares equal.
            if (!(o instanceof MenuGroup)) return false;
            MenuGroup group = (MenuGroup) o;
            return groupId == group.groupId &&
                    type == group.type &&
                    Objects.equals(title, group.title) &&
                    Objects.equals(indexMenus, group.indexMenus);
        }

        @Override
        public int hashCode() {
            return Objects.hash(groupId, title, indexMenus, type);
        }
    }

    public static class MenuItem implements Serializable {
        @SerializedName("is_default")
        public int isDefault;
        @SerializedName("menu_id")
        public int id;
        @SerializedName("menu_title")
        public String menuTitle;
        @SerializedName("menu_sub_title")
        public String menuSubTitle;
        @SerializedName("menu_style")
        public int menuStyle; //0 switch  1 arrow
        @SerializedName("menu_red_flag")
        public int menuRedFlag; //是否有新功能标志位 0: 不展示 1：展示
        @SerializedName("menu_right_text")
        public String menuRightText;
        @SerializedName("menu_icon")
        public String menuIcon;
        @SerializedName("menu_icon_dark")
        public String menuIconDark; // 暗黑背景下的icon
        @SerializedName("menu_toast_text")
        public String menuToastText;
        @SerializedName("menu_h5_url")
        public String menuUrl;
        @SerializedName("menu_router_android")
        public String menuRouter;
        @SerializedName("menu_identification")
        public String menuIdentification;
        @SerializedName("menu_bubble_show")
        public boolean menuBubbleShow = false;
        @SerializedName("menu_bubble_text")
        public String menuBubbleText;
        @SerializedName("menu_bubble_text_type")
        public int menuBubbleTextType = 0;

        /**
         * Plain flags with no SerializedName key; unlike the bubble fields they take part in
         * equals and hashCode.
         */
        public boolean isOnlyChild = false;
        public boolean isChecked = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MenuItem)) return false;
            MenuItem item = (MenuItem) o;
            // Compares ids, style, flags and text fields but not menuIdentification or the three
            // bubble fields, so items differing only in bubble data are equal and the drawer's
            // refresh skips such a change.
            return id == item.id &&
                    menuStyle == item.menuStyle &&
                    isDefault == item.isDefault &&
                    menuRedFlag == item.menuRedFlag &&
                    isOnlyChild == item.isOnlyChild &&
                    isChecked == item.isChecked &&
                    Objects.equals(menuTitle, item.menuTitle) &&
                    Objects.equals(menuSubTitle, item.menuSubTitle) &&
                    Objects.equals(menuRightText, item.menuRightText) &&
                    Objects.equals(menuIcon, item.menuIcon) &&
                    Objects.equals(menuIconDark, item.menuIconDark) &&
                    Objects.equals(menuToastText, item.menuToastText) &&
                    Objects.equals(menuUrl, item.menuUrl) &&
                    Objects.equals(menuRouter, item.menuRouter);
        }

        /**
         * 判断是否展示new标志
         */
        public boolean isNewFlagShown() {
            // Ids 11 and 12 never show the badge. Otherwise it shows only when menuRedFlag is 1
            // and the stored flag, which defaults to true when unset, has not been cleared; for
            // example id 9 with red flag 1 and no stored key shows it.
            if (id == GO_HOME_SETTING || id == ORDER_SETTING_V2) {
                return false;
            }
            String key = MENU_ITEM_NEW_FLAG + this.id;
            return menuRedFlag == 1 && DriverPreferences.getInstance2().getFlag(key, true);
        }

        public void clearNewFlag() {
            String key = MENU_ITEM_NEW_FLAG + this.id;
            // Stores false under this id's key, so later isNewFlagShown calls for any item with
            // this id return false even while menuRedFlag stays 1.
            DriverPreferences.getInstance2().setFlag(key, false);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields equals compares, so equal items hash alike.
            return Objects.hash(id, menuTitle, menuSubTitle, menuRightText, menuIcon, menuIconDark,
                    menuToastText, menuStyle, menuUrl, menuRouter, isDefault, menuRedFlag,
                    isOnlyChild, isChecked);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check, so a subclass instance never equals a plain instance even with equal
        // menus.
        if (o == null || getClass() != o.getClass()) return false;
        NIndexSettingInfoV2 response = (NIndexSettingInfoV2) o;
        // Only the four menu lists count; fields inherited from NBaseResponse are ignored.
        return Objects.equals(indexLeftMenus, response.indexLeftMenus) &&
                Objects.equals(indexRightMenus, response.indexRightMenus) &&
                Objects.equals(indexBottomMenus, response.indexBottomMenus) &&
                Objects.equals(sideBarMenus, response.sideBarMenus);
    }

    @NonNull
    @Override
    public String toString() {
        // The default string stays the result if Gson throws, and the exception is swallowed.
        String dest = super.toString();
        try {
            dest = GsonHolder.getGson().toJson(this);
        } catch (Exception ignore) {
        }
        return dest;
    }

    @Override
    public int hashCode() {
        return Objects.hash(indexLeftMenus, indexRightMenus, indexBottomMenus, sideBarMenus);
    }
}

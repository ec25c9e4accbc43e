/*
 * Maps the settings response with Gson: the "data" object holds a "menu" list of MenuItem2
 * entries, each carrying the row's text, right text, red-dot flag, visibility type, entrance type,
 * page type and url as strings.
 */
package com.didiglobal.driver.gsui.more.settings.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import tech.alsanix.adapter.GsonHolder;

import java.util.List;

/**
 * 设置项 response
 */
public class SettingsResponse extends NBaseResponse {

    @Override
    public String toString() {
        String string = super.toString();
        // Serializes the whole response as JSON; if that throws, the parent's string is returned
        // instead.
        try {
            string = GsonHolder.getGson().toJson(this);
        } catch (Exception e) {
        }
        return string;
    }

    public static class MenuItem2 {
        @SerializedName("menu_type")
        public String pageType;

        /** 标题 **/
        @SerializedName("menu_text")
        public String content;

        /**右侧标题**/
        @SerializedName("menu_right_text")
        public String menuRightText;

        /** 1 需要红点  **/
        @SerializedName("redFlag")
        public String redFlag;

        /**
         * 3:不显示
         */
        @SerializedName("type")
        public String type;
        /**
         * menu_entrance_type
         * navigation,导航设置
         * payment_methods,收付款设置
         * voice, 语音系统
         */
        @SerializedName("menu_entrance_type")
        public String entranceType;


        /**
         * Used both as the SafeToolLauncher target and as the web view address, depending on
         * pageType.
         */
        @SerializedName("menu_url")
        public String url;
    }

    public static class SettingsData {
        @SerializedName("menu")
        public List<MenuItem2> formDataList;
    }

    @SerializedName("data")
    public SettingsData settingsData;
}

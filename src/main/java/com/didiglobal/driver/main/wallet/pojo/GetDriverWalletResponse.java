/*
 * Describes the JSON body of a wallet response for Gson. The payload under "data" carries an
 * optional popup window, a header of income and daily trip texts with detail URLs, and an untyped
 * menu list. Two more nested types describe a withdraw-method picker sheet and its options; the
 * withdraw dialog and its list adapter read these, and the adapter rewrites each option's
 * default-channel flag in place. Every field is public and bound to its JSON key by
 * @SerializedName, so renaming a Java field keeps parsing intact but changing a key string changes
 * what is read.
 */
package com.didiglobal.driver.main.wallet.pojo;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;

import tech.alsanix.adapter.GsonHolder;

public class GetDriverWalletResponse extends NBaseResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Returns the object serialized as JSON through the shared Gson instance. If serialization
     * throws, the exception is swallowed and the parent's toString value is returned instead.
     */
    @Override
    public String toString() {
        String string = super.toString();
        try {
            string = GsonHolder.getGson().toJson(this);
        } catch (Exception e) {
        }

        return string;
    }


    public class Data implements Serializable {
        @SerializedName("popup_window")
        public PopupWindow popup_window;

        @SerializedName("header")
        public Header header;

        /**
         * Declared as List<Object>, so Gson fills it with generic maps, lists and primitives
         * rather than typed menu entries.
         */
        @SerializedName("menu")
        public List<Object> menu;

    }

    public class Header implements Serializable {
        @SerializedName("income")
        @Deprecated
        public String income;

        @SerializedName("income_display")
        public String income_display;

        @SerializedName("currency_symbol")
        @Deprecated
        public String currentSymbol;

        @SerializedName("currency_pos")
        @Deprecated
        public int currencyPos;

        @SerializedName("income_text")
        public String incomeText;

        @SerializedName("daily_url")
        public String dailyUrl;

        @SerializedName("total_detail_url")
        public String totalDetailUrl;

        @SerializedName("daily_earning")
        @Deprecated
        public String dailyEarning;

        @SerializedName("daily_earning_text")
        public String dailyEarningText;

        @SerializedName("daily_earning_split")
        public String[] daily_earning_split;

        @SerializedName("daily_trips")
        public String dailyTripsNum;

        @SerializedName("daily_trips_text")
        public String dailyTripsDesc;

        @SerializedName("online_detail_url")
        public String onlineDetailUrl;

    }

    public class PopupWindow implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("rule_text")
        public String rule_text;

        @SerializedName("rule_url")
        public String rule_url;

        @SerializedName("confirm_button")
        public String confirm_button;

    }

    /**
     * 提现管理选项卡
     */
    public class WithdrawManageData implements Serializable {
        @SerializedName("title")
        public String title;

        @SerializedName("desc_text")
        public String desciption;

        @SerializedName("cancel_btn_title")
        public String cancelBtnTitle;

        @SerializedName("done_btn_title")
        public String doneBtnTitle;

        @SerializedName("menu")
        public List<WithdrawMethod> withdrawMethodList;
    }

    /**
     * 提现方式选项
     */
    public class WithdrawMethod implements Serializable {

        @SerializedName("menu_icon")
        public String menuIcon;

        @SerializedName("menu_icon_selected")
        public String menuIconSelected;

        @SerializedName("menu_text")
        public String menuText;

        @SerializedName("menu_down_text")
        public String menuDownText;

        @SerializedName("menu_down_text_color")
        public String menuDownTextColor;

        @SerializedName("channel_id")
        public String channelId;

        /**
         * Kept as a string rather than a boolean. The adapter treats exactly "1" as selected and
         * writes "0" or "1" back into this field as the driver picks a row.
         */
        @SerializedName("is_default_channel")
        public String defaultChannelFlag;
    }
}

/*
 * Serializable model for a driver pre-cancel prompt: text, a link, a list of operations, an icon
 * string and nested punishment details, filled by field name or by SerializedName keys.
 */
package com.didichuxing.driver.model;

import com.google.gson.annotations.SerializedName;

import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.Operation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 司机预取消提示
 */
public class DriverPreCancelTips implements Serializable {

    public String title;

    public String context;

    @SerializedName("link_text")
    public LinkText linkText;

    public ArrayList<Operation> operations;

    @SerializedName("covid_icon")
    public String covid_icon;

    @SerializedName("punish_info")
    public PunishInfo punishInfo;

    public class PunishInfo implements Serializable {
        @SerializedName("show_type")
        public int showType;
        public String title;

        @SerializedName("show_alert_img")
        public String isShowAlert;
    }

    public class LinkText implements Serializable {
        public String title;
        public String link;

    }
}

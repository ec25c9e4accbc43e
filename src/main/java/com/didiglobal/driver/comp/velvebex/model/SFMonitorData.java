/*
 * Carries the monitoring switch state and its title, plus a title, content and image URL.
 */
package com.didiglobal.driver.comp.velvebex.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class SFMonitorData extends NBaseResponse {

    /**
     * 开关状态，"1" 表示开启
     */
    @SerializedName("monitor_switch")
    public String monitorSwitch;

    /**
     * 开关标题
     */
    @SerializedName("monitor_switch_title")
    public String switchTitle;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("img_url")
    public String imgUrl;

    /**
     * 开关是否开启
     */
    public boolean isMonitorEnabled() {
        // Only the exact string "1" counts as on; null, "0" or "true" give false.
        return TextUtils.equals(monitorSwitch, "1");
    }
}

/*
 * Gson-mapped banner response: the JSON keys image, link, show_tip, activity_id and log_data fill
 * the fields below, and log_data is kept as a loose map.
 */
package com.didiglobal.driver.core.support.nmodel;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.HashMap;

public class NBannerResponse extends NBaseResponse {

    @SerializedName("image")
    public String pic_url;

    @SerializedName("link")
    public String to_page_link;

    @SerializedName("show_tip")
    public int show_tip;

    @SerializedName("activity_id")
    public int id;

    @SerializedName("log_data")
    public HashMap<String, Object> logData;
}

/*
 * Gson-mapped settings response whose config block carries the share channel; a missing block
 * leaves config null.
 */
package com.didiglobal.safetyToolkit.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

public class DSettingData extends NBaseResponse {

    @SerializedName("config")
    public Config config;

    public static class Config implements Serializable {
        @SerializedName("share_channel")
        public int shareChannel;
    }
}

/*
 * Gson-mapped status response whose data object carries one integer, read from the JSON key
 * is_report_police.
 */
package com.didi.velvebex.business.emergency.model;

import com.didi.velvebex.model.SfBaseObject;
import com.google.gson.annotations.SerializedName;

public class SfEmgStatus extends SfBaseObject {

    @SerializedName("data")
    public StatusInfo data;

    public static class StatusInfo {
        @SerializedName("is_report_police")
        public int isOnEmergencyCallStatus;
    }
}

/*
 * Gson-mapped network response carrying an int open flag plus rest and interval times from their
 * JSON keys.
 */
package com.didiglobal.driver.component.teltevex.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class DriverTimeInfo extends NBaseResponse {

    @SerializedName("isOpen")
    public int isOpen;
    @SerializedName("restTime")
    public int restTime;
    @SerializedName("intervalTime")
    public int intervalTime;
}

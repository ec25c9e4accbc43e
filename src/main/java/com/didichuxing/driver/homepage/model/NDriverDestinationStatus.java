/*
 * Gson-mapped response that adds to NBaseResponse one integer read from the JSON key
 * driver_destination_hide.
 */
package com.didichuxing.driver.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 检测顺路是否能看到目的地
 */
public class NDriverDestinationStatus extends NBaseResponse {

    @SerializedName("driver_destination_hide")
    public int driverDestinationHide;
}

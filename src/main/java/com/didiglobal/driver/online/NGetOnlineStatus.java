/*
 * Gson-mapped response holding the is_online value, required levels, vehicle type and receive
 * level type as public fields, with no logic of its own.
 */
package com.didiglobal.driver.online;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NGetOnlineStatus extends NBaseResponse {

 @SerializedName("is_online")
    public int isOnline;


 @SerializedName("driver_require_levels")
 public String driver_require_levels;


    @SerializedName("vehicle_type")
    public int vehicle_type;
    @SerializedName("receive_level_type")
    public int receiveLevelsType;
}

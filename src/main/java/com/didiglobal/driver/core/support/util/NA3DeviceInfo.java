/*
 * A response that holds one string field beside the base status; NBffA3TokenResponse.toDeviceInfo
 * fills it with the token.
 */
package com.didiglobal.driver.core.support.util;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NA3DeviceInfo extends NBaseResponse {

    @SerializedName("data")
    public String data;

}

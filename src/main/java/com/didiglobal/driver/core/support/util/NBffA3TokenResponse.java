/*
 * Parses a token response nested under data and converts it into NA3DeviceInfo, so callers get a
 * flat string token.
 */
package com.didiglobal.driver.core.support.util;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NBffA3TokenResponse extends NBaseResponse {


    @SerializedName("data")
    public A3TokenData data;


    /**
     * 返回 NA3DeviceInfo
     */
    public NA3DeviceInfo toDeviceInfo() {
        // The status is always copied; the data field stays null when no data object was parsed.
        NA3DeviceInfo deviceInfo = new NA3DeviceInfo();
        deviceInfo.setErrmsg(errmsg);
        deviceInfo.setErrno(errno);
        if (data != null) {
            deviceInfo.data = data.A3Token;
        }
        return deviceInfo;
    }

    public static class A3TokenData {

        @SerializedName("a3_token")
        public String A3Token;

    }

}

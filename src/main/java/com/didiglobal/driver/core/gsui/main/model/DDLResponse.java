/*
 * Gson model of the redirect gateway reply: the base response supplies errno, and data holds the
 * landing link plus two integer flags.
 */
package com.didiglobal.driver.core.gsui.main.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

public class DDLResponse extends NBaseResponse {

    @SerializedName("data")
    public DDLData data;

    public class DDLData implements Serializable {
        @SerializedName("landingPageLink")
        public String landingPageLink;

        @SerializedName("isNeedTopBanner")
        public int isNeedTopBanner;

        @SerializedName("isForceSkipDefaultIndexCheck")
        public int isForceSkipDefaultIndexCheck;
    }
}

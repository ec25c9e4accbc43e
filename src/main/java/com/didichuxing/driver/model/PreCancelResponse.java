/*
 * Response wrapper whose advice_info object carries the driver pre-cancel tips under the key
 * pre_cancel_tips.
 */
package com.didichuxing.driver.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

public class PreCancelResponse extends NBaseResponse {

    @SerializedName("advice_info")
    public AdviceInfo adviceInfo;

public class AdviceInfo implements Serializable {
    @SerializedName("pre_cancel_tips")
    public DriverPreCancelTips cancelTips;
}
}

/*
 * Base for order responses, adding a status code and a ServingControl block to NBaseResponse.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.didichuxing.driver.model.ServingControl;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 包含serving_control 的接口返回结构体
 */
public class NOrderBaseResponse extends NBaseResponse {
    /**
     * Stays -1 when status is absent, which tells it apart from a real 0.
     */
    @SerializedName("status")
    public int mStatus = -1;

    public ServingControl data;
}

/*
 * Response carrying the raw data object as a Gson JsonObject and an auth_data dialog. mSolteTix
 * has no serialized name, so Gson fills it only from a key named mSolteTix; otherwise it stays
 * null until code sets it.
 */
package com.didichuxing.driver.soltetix.orderpage.pojo;

import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.broad.model.SolteTixDialog;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 接口返回数据，包含 SolteTix
 */
public class SolteTixModel extends NBaseResponse {


    public SolteTix mSolteTix;

    @SerializedName("data")
    public JsonObject data;

    /**
     * 拉取订单弹窗
     */
    @SerializedName("auth_data")
    public SolteTixDialog auth_data;


}

/*
 * Gson result model that adds two nested objects to the BaseResult fields: a ThreedsError read
 * from "threeds_error" and a ThreeDSInfo read from "extraValueMap".
 */
package com.didi.payment.creditcard.global.model.bean;

import com.didi.payment.creditcard.global.model.ThreeDSInfo;
import com.google.gson.annotations.SerializedName;

import global.didi.pay.threeds.network.model.ThreedsError;

public class SignThreeDSResult extends BaseResult {

    @SerializedName("threeds_error")
    public ThreedsError threedsError;

    @SerializedName("extraValueMap")
    public ThreeDSInfo extraValueMap;
}

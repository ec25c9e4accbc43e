/*
 * Generic wrapper adding a nullable data payload of type T to the base response fields.
 */
package com.didi.payment.wallet.global.model.resp;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse<T> extends WBaseResp {

    @Nullable
    @SerializedName("data")
    public T data;
}

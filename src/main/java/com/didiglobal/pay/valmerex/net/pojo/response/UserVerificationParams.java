/*
 * Gson model of the pre-check types to run before verification, plus an atoDomain object mapped to
 * RCVAtoDomainResponse.
 */
package com.didiglobal.pay.valmerex.net.pojo.response;

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class UserVerificationParams implements Serializable {
    /**
     * A JSON array of strings, null when the key is absent.
     */
    @SerializedName("check_type")
    /*校验前置接口列表*/
    @Nullable
    private String[] checkType;

    @SerializedName("atoDomain")
    @Nullable
    private RCVAtoDomainResponse atoDomain;

    @Nullable
    public final RCVAtoDomainResponse getAtoDomain() {
        return atoDomain;
    }

    @Nullable
    public final String[] getCheckType() {
        return checkType;
    }
}

/*
 * Result of a set-password call, extending BaseData with a failure reason and a token.
 */
package com.didiglobal.pay.valmerex.net.pojo.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SetPwdResponse extends BaseData {
    @SerializedName("fail_reason")
    @Nullable
    private String failReason;
    /**
     * With no SerializedName, Gson matches the JSON key token by the field name.
     */
    @Nullable
    private String token;

    @Nullable
    public final String getFailReason() {
        return failReason;
    }
    @Nullable
    public final String getToken() {
        return token;
    }
}

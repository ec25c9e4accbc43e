/*
 * Gson model for a failed digit-code check. It adds polling settings and a cs_code to the base
 * error fields.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 行为异常-数字验证码失败
 */
public final class ChannelSignResultVerifyResp extends ChannelSignBaseResp {
    /**
     * Defaults to a single poll when polling_times is absent, unlike the default of 10 in
     * ChannelSignResultResp.
     */
    @SerializedName(value = "polling_times")
    private int pollingTimes = 1;

    /**
     * This default of 5 differs from the 5000 that ChannelSignResultResp gives the same
     * polling_frequency key, so the fallback depends on which class parsed the reply.
     */
    @SerializedName(value = "polling_frequency")
    private int pollingFrequency = 5;

    @SerializedName(value = "cs_code")
    @Nullable
    private String csCode;

    @Nullable
    public final String getCsCode() {
        return csCode;
    }

    public final int getPollingFrequency() {
        return pollingFrequency;
    }

    public final int getPollingTimes() {
        return pollingTimes;
    }

    public final void setCsCode(@Nullable String csCode) {
        this.csCode = csCode;
    }

    public final void setPollingFrequency(int pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public final void setPollingTimes(int pollingTimes) {
        this.pollingTimes = pollingTimes;
    }
}

/*
 * Gson model for the reply to a sign request. On top of the base errno and errmsg it adds a dialog
 * title, two button labels, a NextStepData, polling settings, an origin trace id and a cs_code.
 * Gson creates the object through the implicit no-arg constructor, so the field initializers run
 * first. Keys present in the JSON then overwrite them, and absent keys leave the defaults.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ChannelSignResultResp extends ChannelSignBaseResp {
    @SerializedName(value = "title_txt")
    @Nullable
    private String dlgTitle;

    @SerializedName(value = "button1_txt")
    @Nullable
    private String buttonConfirm;

    @SerializedName(value = "button2_txt")
    @Nullable
    private String buttonCancel;

    /**
     * Null when the server sends no next_step, so callers must check it before reading.
     */
    @SerializedName(value = "next_step")
    @Nullable
    private NextStepData nextStep;

    /**
     * The default of 10 tries applies only when polling_times is missing; an explicit 0 from the
     * server replaces it.
     */
    @SerializedName(value = "polling_times")
    private int pollingTimes = 10;

    /**
     * With both defaults, 10 polls spaced 5000 apart span 50000 of whatever time unit the poller
     * uses.
     */
    @SerializedName(value = "polling_frequency")
    private int pollingFrequency = 5000;

    @SerializedName(value = "origin_trace_id")
    @Nullable
    private String originTraceId;

    /**
     * Server-mapped code. ChannelSignResultPollResp and ChannelSignResultVerifyResp each declare
     * their own cs_code field too, so it is not in the base class.
     */
    @SerializedName(value = "cs_code")
    @Nullable
    private String csCode;

    @Nullable
    public final String getButtonCancel() {
        return buttonCancel;
    }

    @Nullable
    public final String getButtonConfirm() {
        return buttonConfirm;
    }

    @Nullable
    public final String getCsCode() {
        return csCode;
    }

    @Nullable
    public final String getDlgTitle() {
        return dlgTitle;
    }

    @Nullable
    public final NextStepData getNextStep() {
        return nextStep;
    }

    @Nullable
    public final String getOriginTraceId() {
        return originTraceId;
    }

    public final int getPollingFrequency() {
        return pollingFrequency;
    }

    public final int getPollingTimes() {
        return pollingTimes;
    }

    public final void setButtonCancel(@Nullable String buttonCancel) {
        this.buttonCancel = buttonCancel;
    }

    public final void setButtonConfirm(@Nullable String buttonConfirm) {
        this.buttonConfirm = buttonConfirm;
    }

    public final void setCsCode(@Nullable String csCode) {
        this.csCode = csCode;
    }

    public final void setDlgTitle(@Nullable String dlgTitle) {
        this.dlgTitle = dlgTitle;
    }

    public final void setNextStep(@Nullable NextStepData nextStep) {
        this.nextStep = nextStep;
    }

    public final void setOriginTraceId(@Nullable String originTraceId) {
        this.originTraceId = originTraceId;
    }

    public final void setPollingFrequency(int pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public final void setPollingTimes(int pollingTimes) {
        this.pollingTimes = pollingTimes;
    }
}

/*
 * Mutable Gson bean pairing an action name with its ActionData payload and a redirect URL, all
 * nullable.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class NextStepActionData implements Serializable {

    /**
     * The constants in NextStepActionDataKt for this field are app_to_app_redirect, unionpayVerify
     * and verify; any other string is stored unchanged.
     */
    @SerializedName("action")
    @Nullable
    private String action;

    @SerializedName("action_data")
    @Nullable
    private ActionData actionData;

    /**
     * The URL is kept as a plain string and is not parsed or checked here.
     */
    @SerializedName("redirect_url")
    @Nullable
    private String redirectUrl;

    @Nullable
    public final String getAction() {
        return this.action;
    }

    @Nullable
    public final ActionData getActionData() {
        return this.actionData;
    }

    @Nullable
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final void setAction(@Nullable String action) {
        this.action = action;
    }

    public final void setActionData(@Nullable ActionData actionData) {
        this.actionData = actionData;
    }

    public final void setRedirectUrl(@Nullable String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}

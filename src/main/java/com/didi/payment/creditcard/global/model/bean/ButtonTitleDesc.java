/*
 * Mutable Gson bean with two display strings, a privacy brand name and a confirm button title,
 * mapped from snake-case keys; UnionPayVerifyInfo holds it under title_desc.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ButtonTitleDesc implements Serializable {

    /**
     * This is null when privacy_brand_name is absent from the JSON, and the setters below let
     * callers replace either value after parsing.
     */
    @SerializedName("privacy_brand_name")
    @Nullable
    private String privacyBrandName;

    @SerializedName("confirm_btn_title")
    @Nullable
    private String confirmBtnTitle;

    @Nullable
    public final String getConfirmBtnTitle() {
        return this.confirmBtnTitle;
    }

    @Nullable
    public final String getPrivacyBrandName() {
        return this.privacyBrandName;
    }

    public final void setConfirmBtnTitle(@Nullable String confirmBtnTitle) {
        this.confirmBtnTitle = confirmBtnTitle;
    }

    public final void setPrivacyBrandName(@Nullable String privacyBrandName) {
        this.privacyBrandName = privacyBrandName;
    }
}

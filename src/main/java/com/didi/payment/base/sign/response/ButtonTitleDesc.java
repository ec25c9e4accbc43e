/*
 * Gson model with two display strings for the UnionPay jump page: the brand name in the user
 * agreement text and the confirm button title. Both stay null when the server omits them, so a
 * caller must handle null.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Nested under UnionPayVerifyInfo as its title_desc field.
 */
public final class ButtonTitleDesc implements Serializable {

    // 跳转银联页面下方用户协议内容的展示
    @SerializedName(value = "privacy_brand_name")
    @Nullable
    private String privacyBrandName;
    // 跳转银联页面下方确认按钮的展示
    @SerializedName(value = "confirm_btn_title")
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

/*
 * Mutable Gson bean grouping a VerifyRule, a ButtonTitleDesc, a CardExtraInfo and a verify type.
 * Each is nullable with a plain getter and setter, and ActionData carries the bean under the
 * unionpayVerify key.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class UnionPayVerifyInfo implements Serializable {

    @SerializedName("verify_rule")
    @Nullable
    private VerifyRule verifyRule;

    @SerializedName("title_desc")
    @Nullable
    private ButtonTitleDesc titleDesc;

    @SerializedName("extra_info")
    @Nullable
    private CardExtraInfo extraInfo;

    /**
     * This is the only camel-case key in this class, and it is a boxed Integer, so absence reads
     * as null rather than 0; no range is enforced here.
     */
    @SerializedName("verifyType")
    @Nullable
    private Integer verifyType;

    @Nullable
    public final CardExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    @Nullable
    public final ButtonTitleDesc getTitleDesc() {
        return this.titleDesc;
    }

    @Nullable
    public final VerifyRule getVerifyRule() {
        return this.verifyRule;
    }

    @Nullable
    public final Integer getVerifyType() {
        return this.verifyType;
    }

    /**
     * Setters replace the nested object reference itself, so a caller still holding the previous
     * object sees no change.
     */
    public final void setExtraInfo(@Nullable CardExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setTitleDesc(@Nullable ButtonTitleDesc titleDesc) {
        this.titleDesc = titleDesc;
    }

    public final void setVerifyRule(@Nullable VerifyRule verifyRule) {
        this.verifyRule = verifyRule;
    }

    public final void setVerifyType(@Nullable Integer verifyType) {
        this.verifyType = verifyType;
    }
}

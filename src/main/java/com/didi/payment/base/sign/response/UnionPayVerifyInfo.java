/*
 * Gson model for the UnionPay secondary verification: card details, page text, a verify type and,
 * for type 2, the regex rules for identity input. It is built from CardExtraInfo, ButtonTitleDesc
 * and VerifyRule, each nullable, so any branch may be missing from the JSON.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * action为unionpayVerify时，返回此字段
 */
public final class UnionPayVerifyInfo implements Serializable {
    //卡片信息
    @SerializedName(value = "extra_info")
    @Nullable
    private CardExtraInfo extraInfo;
    //提示信息
    @SerializedName(value = "title_desc")
    @Nullable
    private ButtonTitleDesc titleDesc;
    //校验样式 取值如下
    //1:银联用户协议，展示确认按钮、银联跳转前提示、银联验证页面顶部文案、银联验证页的按钮、银联页下方的该页面展示与提交的信息。
    //2:实名信息验证，无特殊处理，和展示客户信息，与具体页面信息约束相同，无展示页。
    //3:银联跳转页的身份验证文案差异展示、银联验证页的按钮差异展示。
    //4:银联跳转前提示。
    @SerializedName(value = "verifyType")
    @Nullable
    private Integer verifyType;
    //当verifyType为2时，会返回该字段，用户进行正则校验后提交。
    @SerializedName(value = "verify_rule")
    @Nullable
    private VerifyRule verifyRule;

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

    /**
     * Boxed Integer, so an absent verifyType stays null rather than 0. Compare it with equals, or
     * unbox it only after a null check, to avoid a NullPointerException.
     */
    @Nullable
    public final Integer getVerifyType() {
        return this.verifyType;
    }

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

/*
 * Gson model with three regex patterns as strings: one for a real name and one each for 15- and
 * 18-digit ID numbers. It only stores the patterns and has no matching logic itself.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class VerifyRule implements Serializable {

    // 真实姓名的正则规则
    @SerializedName(value = "nameRegular")
    @Nullable
    private String nameRegular;

    // 15位身份证号码的正则规则
    @SerializedName(value = "certIdFor15Regular")
    @Nullable
    private String certIdFor15Regular;

    // 18位身份证号码的正则规则
    @SerializedName(value = "certIdFor18Regular")
    @Nullable
    private String certIdFor18Regular;

    /**
     * Returns the raw pattern text or null. Check for null first; if the server sends an invalid
     * regex, Pattern.compile on it throws PatternSyntaxException.
     */
    @Nullable
    public final String getCertIdFor15Regular() {
        return this.certIdFor15Regular;
    }

    /**
     * The 15 and 18 rules are separate, so input is matched against the pattern for its length;
     * for example, an 18-character ID goes through this one.
     */
    @Nullable
    public final String getCertIdFor18Regular() {
        return this.certIdFor18Regular;
    }

    @Nullable
    public final String getNameRegular() {
        return this.nameRegular;
    }

    public final void setCertIdFor15Regular(@Nullable String certIdFor15Regular) {
        this.certIdFor15Regular = certIdFor15Regular;
    }

    public final void setCertIdFor18Regular(@Nullable String certIdFor18Regular) {
        this.certIdFor18Regular = certIdFor18Regular;
    }

    public final void setNameRegular(@Nullable String nameRegular) {
        this.nameRegular = nameRegular;
    }
}

/*
 * Mutable Gson bean holding three nullable strings read from the keys certIdFor15Regular,
 * certIdFor18Regular and nameRegular; nothing in this class compiles or applies them.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class VerifyRule implements Serializable {

    /**
     * Gson does no check when it fills this field, so a null or malformed value reaches whoever
     * reads it.
     */
    @SerializedName("certIdFor15Regular")
    @Nullable
    private String certIdFor15Regular;

    @SerializedName("certIdFor18Regular")
    @Nullable
    private String certIdFor18Regular;

    @SerializedName("nameRegular")
    @Nullable
    private String nameRegular;

    @Nullable
    public final String getCertIdFor15Regular() {
        return this.certIdFor15Regular;
    }

    @Nullable
    public final String getCertIdFor18Regular() {
        return this.certIdFor18Regular;
    }

    @Nullable
    public final String getNameRegular() {
        return this.nameRegular;
    }

    /**
     * Setters overwrite without validation, so the last call wins and null is accepted.
     */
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

/*
 * Carries a result screen from the server. The "data" object is decoded into a CpfResultData with
 * a numeric status, a title, a description, an icon URL and two buttons, each given as a label and
 * a link. Fields are tied to JSON keys through @SerializedName, and the getters and setters pass
 * values through with no checks or defaults.
 */
package com.didi.payment.kycservice.cpf.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CpfResultResp extends WBaseResp {

    @Nullable
    @SerializedName("data")
    private CpfResultData data;

    @Nullable
    public final CpfResultData getData() {
        return data;
    }

    public final void setData(@Nullable CpfResultData cpfResultData) {
        data = cpfResultData;
    }

    /**
     * Implements Serializable, so a decoded result can be serialized by itself without the
     * enclosing response.
     */
    public static final class CpfResultData implements Serializable {

        /**
         * The cancel and confirm buttons are each a label plus a link held in separate fields;
         * either half can be null while the other is set.
         */
        @Nullable
        @SerializedName("cancelBtnLabel")
        private String cancelBtnLabel;

        @Nullable
        @SerializedName("cancelBtnLink")
        private String cancelBtnLink;

        @Nullable
        @SerializedName("confirmBtnLabel")
        private String confirmBtnLabel;

        /**
         * Read from the key "confirmBtnLink", the same key CpfGuideResp.GuideResultInfo uses for
         * its confirm link.
         */
        @Nullable
        @SerializedName("confirmBtnLink")
        private String confirmBtnLink;

        @Nullable
        @SerializedName("desc")
        private String desc;

        @Nullable
        @SerializedName("iconUrl")
        private String iconUrl;

        /**
         * Boxed Integer: an absent status stays null instead of 0, so unboxing without a null
         * check throws NullPointerException.
         */
        @Nullable
        @SerializedName("status")
        private Integer status;

        @Nullable
        @SerializedName("title")
        private String title;

        @Nullable
        public final String getCancelBtnLabel() {
            return cancelBtnLabel;
        }

        @Nullable
        public final String getCancelBtnLink() {
            return cancelBtnLink;
        }

        @Nullable
        public final String getConfirmBtnLabel() {
            return confirmBtnLabel;
        }

        @Nullable
        public final String getConfirmBtnLink() {
            return confirmBtnLink;
        }

        @Nullable
        public final String getDesc() {
            return desc;
        }

        @Nullable
        public final String getIconUrl() {
            return iconUrl;
        }

        @Nullable
        public final Integer getStatus() {
            return status;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setCancelBtnLabel(@Nullable String cancelBtnLabel) {
            this.cancelBtnLabel = cancelBtnLabel;
        }

        public final void setCancelBtnLink(@Nullable String cancelBtnLink) {
            this.cancelBtnLink = cancelBtnLink;
        }

        public final void setConfirmBtnLabel(@Nullable String confirmBtnLabel) {
            this.confirmBtnLabel = confirmBtnLabel;
        }

        public final void setConfirmBtnLink(@Nullable String confirmBtnLink) {
            this.confirmBtnLink = confirmBtnLink;
        }

        public final void setDesc(@Nullable String desc) {
            this.desc = desc;
        }

        public final void setIconUrl(@Nullable String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public final void setStatus(@Nullable Integer status) {
            this.status = status;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }
}

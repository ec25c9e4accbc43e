/*
 * Wraps a server reply whose "data" object is decoded into a nested CheckAccount. That object
 * carries display text (a title, a nav title, description lines and a confirm button label) plus a
 * cell value, a confirm link, a link URL, an identify type and a release id. Each field is bound
 * to its JSON key by @SerializedName, so renaming a Java field keeps decoding intact but changing
 * a key string changes what is read. The accessors hold no logic: they return and store the fields
 * as they are.
 */
package com.didi.payment.kycservice.cpf.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class CheckAccountResp extends WBaseResp {

    /**
     * Stays null when the reply has no "data" key or it is JSON null, so callers must check
     * getData() before reading any nested field.
     */
    @Nullable
    @SerializedName("data")
    private CheckAccount data;

    @Nullable
    public final CheckAccount getData() {
        return data;
    }

    public final void setData(@Nullable CheckAccount checkAccount) {
        data = checkAccount;
    }

    public static final class CheckAccount implements Serializable {

        @Nullable
        @SerializedName("cell")
        private String cell;

        @Nullable
        @SerializedName("confirmBtn")
        private String confirmBtn;

        @Nullable
        @SerializedName("confirmLink")
        private String confirmLink;

        /**
         * Each JSON array element becomes one String entry in order; an absent key leaves the list
         * null rather than empty.
         */
        @Nullable
        @SerializedName("descList")
        private ArrayList<String> descList;

        /**
         * Boxed so that a missing value is null, not 0; unboxing it unchecked throws
         * NullPointerException.
         */
        @Nullable
        @SerializedName("identifyType")
        private Integer identifyType;

        @Nullable
        @SerializedName("linkUrl")
        private String linkUrl;

        @Nullable
        @SerializedName("navTitle")
        private String navTitle;

        @Nullable
        @SerializedName("releaseId")
        private String releaseId;

        @Nullable
        @SerializedName("title")
        private String title;

        @Nullable
        public final String getCell() {
            return cell;
        }

        @Nullable
        public final String getConfirmBtn() {
            return confirmBtn;
        }

        @Nullable
        public final String getConfirmLink() {
            return confirmLink;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this object.
         */
        @Nullable
        public final ArrayList<String> getDescList() {
            return descList;
        }

        @Nullable
        public final Integer getIdentifyType() {
            return identifyType;
        }

        @Nullable
        public final String getLinkUrl() {
            return linkUrl;
        }

        @Nullable
        public final String getNavTitle() {
            return navTitle;
        }

        @Nullable
        public final String getReleaseId() {
            return releaseId;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setCell(@Nullable String cell) {
            this.cell = cell;
        }

        public final void setConfirmBtn(@Nullable String confirmBtn) {
            this.confirmBtn = confirmBtn;
        }

        public final void setConfirmLink(@Nullable String confirmLink) {
            this.confirmLink = confirmLink;
        }

        public final void setDescList(@Nullable ArrayList<String> descList) {
            this.descList = descList;
        }

        public final void setIdentifyType(@Nullable Integer identifyType) {
            this.identifyType = identifyType;
        }

        public final void setLinkUrl(@Nullable String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public final void setNavTitle(@Nullable String navTitle) {
            this.navTitle = navTitle;
        }

        public final void setReleaseId(@Nullable String releaseId) {
            this.releaseId = releaseId;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }
}

/*
 * Describes a guide screen returned by the server. The "data" object becomes a GuideResultInfo
 * with a title, description, icon URL, a confirm button label and link, and an optional
 * LeaveDialog. The LeaveDialog has its own title, description, confirm and cancel labels and
 * confirm link. LeaveDialog is a separate static class reached through
 * GuideResultInfo.getLeaveDialog(), so a reply without "leaveDialog" leaves that step null. All
 * values are nullable and pass in and out of the accessors unchanged.
 */
package com.didi.payment.kycservice.cpf.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CpfGuideResp extends WBaseResp {

    @Nullable
    @SerializedName("data")
    private GuideResultInfo data;

    @Nullable
    public final GuideResultInfo getData() {
        return data;
    }

    public final void setData(@Nullable GuideResultInfo guideResultInfo) {
        data = guideResultInfo;
    }

    public static final class GuideResultInfo implements Serializable {

        @Nullable
        @SerializedName("confirmBtnLabel")
        private String confirmBtnLabel;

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
         * Null when the reply omits "leaveDialog"; check it before reading any of its labels.
         */
        @Nullable
        @SerializedName("leaveDialog")
        private LeaveDialog leaveDialog;

        @Nullable
        @SerializedName("title")
        private String title;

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
        public final LeaveDialog getLeaveDialog() {
            return leaveDialog;
        }

        @Nullable
        public final String getTitle() {
            return title;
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

        public final void setLeaveDialog(@Nullable LeaveDialog leaveDialog) {
            this.leaveDialog = leaveDialog;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }

    /**
     * Shares the key names confirmBtnLabel, desc and title with GuideResultInfo, but the two are
     * decoded from different JSON objects, so their values are independent.
     */
    public static final class LeaveDialog implements Serializable {

        /**
         * The only cancel-related field here is a label; no cancel link is read for the dialog.
         */
        @Nullable
        @SerializedName("cancelBtnLabel")
        private String cancelBtnLabel;

        @Nullable
        @SerializedName("confirmBtnLabel")
        private String confirmBtnLabel;

        /**
         * Unlike GuideResultInfo, which uses "confirmBtnLink", this class reads its link from the
         * key "confirmLink"; the two key strings are not interchangeable.
         */
        @Nullable
        @SerializedName("confirmLink")
        private String confirmLink;

        @Nullable
        @SerializedName("desc")
        private String desc;

        @Nullable
        @SerializedName("title")
        private String title;

        @Nullable
        public final String getCancelBtnLabel() {
            return cancelBtnLabel;
        }

        @Nullable
        public final String getConfirmBtnLabel() {
            return confirmBtnLabel;
        }

        @Nullable
        public final String getConfirmLink() {
            return confirmLink;
        }

        @Nullable
        public final String getDesc() {
            return desc;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setCancelBtnLabel(@Nullable String cancelBtnLabel) {
            this.cancelBtnLabel = cancelBtnLabel;
        }

        public final void setConfirmBtnLabel(@Nullable String confirmBtnLabel) {
            this.confirmBtnLabel = confirmBtnLabel;
        }

        public final void setConfirmLink(@Nullable String confirmLink) {
            this.confirmLink = confirmLink;
        }

        public final void setDesc(@Nullable String desc) {
            this.desc = desc;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }
}

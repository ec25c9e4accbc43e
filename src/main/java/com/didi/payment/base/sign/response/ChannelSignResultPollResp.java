/*
 * Gson model for a sign result poll reply. On top of the base errno and errmsg it adds dialog
 * text, two button labels, a sign status, an extra error number and a cs_code mapped by the
 * server. The text fields are nullable strings; sign_status and error_no_msg are primitive ints,
 * so missing keys read as 0.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ChannelSignResultPollResp extends ChannelSignBaseResp {
    /**
     * dialogTitle and dlgTitle are separate fields, filled from title_txt and layer_title; pick
     * the getter that matches the JSON key you need.
     */
    @SerializedName(value = "title_txt")
    @Nullable
    private String dialogTitle;

    @SerializedName(value = "layer_title")
    @Nullable
    private String dlgTitle;

    /**
     * layer_msg, notice_msg and hint_msg keep their JSON names as Java names, so their accessors
     * contain underscores, as in getLayer_msg.
     */
    @SerializedName(value = "layer_msg")
    @Nullable
    private String layer_msg;

    @SerializedName(value = "notice_msg")
    @Nullable
    private String notice_msg;

    @SerializedName(value = "hint_msg")
    @Nullable
    private String hint_msg;

    /**
     * button1_txt fills the confirm label and button2_txt the cancel label; swapping these
     * mappings would swap the two buttons.
     */
    @SerializedName(value = "button1_txt")
    @Nullable
    private String buttonConfirm;

    @SerializedName(value = "button2_txt")
    @Nullable
    private String buttonCancel;

    /**
     * Defaults to 0 when the key is absent, so a missing status cannot be told apart from an
     * explicit 0.
     */
    @SerializedName(value = "sign_status")
    private int sign_status;

    /**
     * Declared as int, so Gson accepts a number or a numeric string here; a non-numeric string
     * makes parsing throw.
     */
    @SerializedName(value = "error_no_msg")
    private int error_no_msg;

    //在服务端进行错误码的转换后，返回该字段
    @SerializedName(value = "cs_code")
    @Nullable
    private String csCode;

    @Nullable
    public final String getButtonCancel() {
        return buttonCancel;
    }

    @Nullable
    public final String getButtonConfirm() {
        return buttonConfirm;
    }

    @Nullable
    public final String getCsCode() {
        return csCode;
    }

    @Nullable
    public final String getDialogTitle() {
        return dialogTitle;
    }

    @Nullable
    public final String getDlgTitle() {
        return dlgTitle;
    }

    public final int getError_no_msg() {
        return error_no_msg;
    }

    @Nullable
    public final String getHint_msg() {
        return hint_msg;
    }

    @Nullable
    public final String getLayer_msg() {
        return layer_msg;
    }

    @Nullable
    public final String getNotice_msg() {
        return notice_msg;
    }

    public final int getSign_status() {
        return sign_status;
    }

    public final void setButtonCancel(@Nullable String buttonCancel) {
        this.buttonCancel = buttonCancel;
    }

    public final void setButtonConfirm(@Nullable String buttonConfirm) {
        this.buttonConfirm = buttonConfirm;
    }

    public final void setCsCode(@Nullable String csCode) {
        this.csCode = csCode;
    }

    public final void setDialogTitle(@Nullable String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public final void setDlgTitle(@Nullable String dlgTitle) {
        this.dlgTitle = dlgTitle;
    }

    public final void setError_no_msg(int error_no_msg) {
        this.error_no_msg = error_no_msg;
    }

    public final void setHint_msg(@Nullable String hint_msg) {
        this.hint_msg = hint_msg;
    }

    public final void setLayer_msg(@Nullable String layer_msg) {
        this.layer_msg = layer_msg;
    }

    public final void setNotice_msg(@Nullable String notice_msg) {
        this.notice_msg = notice_msg;
    }

    public final void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }
}

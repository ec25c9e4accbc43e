/*
 * Serializable dashcam install prompt, whose JSON keys confirmOption, denyOption and confirmUrl
 * map to confirm, cancel and url.
 */
package com.didiglobal.safetyToolkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashCamInstallConfirm implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("confirmOption")
    public String confirm;
    @SerializedName("denyOption")
    public String cancel;
    @SerializedName("confirmUrl")
    public String url;
}

/*
 * Holds a trip recording push: title, content, type, a close-button action id, and labels for the
 * all-order, this-order and cancel-order buttons; it has no logic.
 */
package com.didiglobal.driver.comp.velvebex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripRecordPushModel implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public String type;
    @SerializedName("close_button_action_id")
    public String closeButtonActionId;
    @SerializedName("all_order_button")
    public String allOrderButton;
    @SerializedName("this_order_button")
    public String thisOrderButton;
    @SerializedName("cancel_order_button")
    public String cancelOrderButton;

}

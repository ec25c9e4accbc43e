/*
 * Serializable Gson model of one button in a server-provided dialog, holding its event id, type,
 * action, a nodismiss flag and its label.
 */
package com.didiglobal.pay.valmerex.net.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class Button implements Serializable {
    @SerializedName("event_id")
    @Nullable
    private String eventId;
    @SerializedName("button_type")
    @Nullable
    private String buttonType;
    @SerializedName("action")
    @Nullable
    private String action;
    /**
     * This is a primitive int, so it reads 0 when the key is absent.
     */
    @SerializedName("nodismiss")
    private int nodismiss;
    @SerializedName("text")
    @Nullable
    private String text;

    /**
     * Each getter returns null when its JSON key was missing.
     */
    @Nullable
    public final String getEventId() {
        return this.eventId;
    }
    @Nullable
    public final String getButtonType() {
        return this.buttonType;
    }
    @Nullable
    public final String getAction() {
        return this.action;
    }
    @Nullable
    public final String getText() {
        return this.text;
    }
}

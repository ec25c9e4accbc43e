/*
 * Serializable Gson model of a pop-up: a title, body text and an ordered list of Button entries,
 * each read from its same-named JSON key; the setters let callers build or change one by hand.
 */
package com.didi.payment.pix.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CancelPopUp implements Serializable {

    /**
     * Null when the JSON lacks "buttons". getButtons returns this same list object, so a caller
     * that edits the returned list also changes this pop-up.
     */
    @SerializedName("buttons")
    @Nullable
    private List<Button> buttons;

    @SerializedName("popUpText")
    @Nullable
    private String popUpText;

    @SerializedName("popUpTitle")
    @Nullable
    private String popUpTitle;

    @Nullable
    public final List<Button> getButtons() {
        return this.buttons;
    }

    @Nullable
    public final String getPopUpText() {
        return this.popUpText;
    }

    @Nullable
    public final String getPopUpTitle() {
        return this.popUpTitle;
    }

    public final void setButtons(@Nullable List<Button> buttons) {
        this.buttons = buttons;
    }

    public final void setPopUpText(@Nullable String popUpText) {
        this.popUpText = popUpText;
    }

    public final void setPopUpTitle(@Nullable String popUpTitle) {
        this.popUpTitle = popUpTitle;
    }

}

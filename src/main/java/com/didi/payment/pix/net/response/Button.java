/*
 * Serializable Gson model of one button: a highlight flag, a link URL and a title, each read from
 * the JSON key of the same name and each null when that key is absent.
 */
package com.didi.payment.pix.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class Button implements Serializable {

    /**
     * A boxed Boolean, so null stays distinct from false; unboxing it straight into a boolean
     * throws NullPointerException when the key was missing.
     */
    @SerializedName("highLight")
    @Nullable
    private Boolean highLight;

    @SerializedName("linkUrl")
    @Nullable
    private String linkUrl;

    @SerializedName("title")
    @Nullable
    private String title;

    @Nullable
    public final Boolean getHighLight() {
        return this.highLight;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setHighLight(@Nullable Boolean highLight) {
        this.highLight = highLight;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

}

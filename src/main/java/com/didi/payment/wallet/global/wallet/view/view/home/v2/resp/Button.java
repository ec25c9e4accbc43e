/*
 * Serializable holder for a button with a link, text, title and a showCoin flag, all nullable.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class Button implements Serializable {

    @Nullable
    private String linkUrl;

    /**
     * Starts as false when the object is built through its constructor, so getShowCoin returns
     * false rather than null until changed. setShowCoin(null) can still make it null, so callers
     * that unbox it must check.
     */
    @Nullable
    private Boolean showCoin = false;

    @Nullable
    private String text;

    @Nullable
    private String title;

    @Nullable
    public final String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public final Boolean getShowCoin() {
        return showCoin;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setShowCoin(@Nullable Boolean showCoin) {
        this.showCoin = showCoin;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}

/*
 * Serializable holder for an account status: a status string, a link and a status message of type
 * PayEvleDex, each nullable and set or read only through plain accessors.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import com.didi.payment.base.view.PayEvleDex;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class AccountStatusMessage implements Serializable {
    @Nullable
    private String linkUrl;

    @Nullable
    private String status;

    /**
     * Unlike the two string fields, this holds a PayEvleDex object, stored by reference exactly as
     * the setter receives it.
     */
    @Nullable
    private PayEvleDex statusMessage;

    @Nullable
    public final String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }

    @Nullable
    public final PayEvleDex getStatusMessage() {
        return statusMessage;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setStatusMessage(@Nullable PayEvleDex statusMessage) {
        this.statusMessage = statusMessage;
    }
}

/*
 * Serializable pair of a nullable label and link for one button; DisposalSection uses it for its
 * cancel and confirm buttons.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BtnItem implements Serializable {

    @Nullable
    private String label;

    /**
     * Stored as given; nothing here checks that it is a valid link.
     */
    @Nullable
    private String link;

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }
}

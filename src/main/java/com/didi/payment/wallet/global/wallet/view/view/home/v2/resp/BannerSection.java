/*
 * Serializable holder for a banner group: a nullable title and a nullable list of BannerEntry
 * items.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BannerSection implements Serializable {

    @Nullable
    private List<BannerEntry> entryList;

    @Nullable
    private String title;

    @Nullable
    public final List<BannerEntry> getEntryList() {
        return entryList;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    /**
     * Stores the given list reference without copying, and getEntryList returns that same
     * reference, so changes made to the list show through this section.
     */
    public final void setEntryList(@Nullable List<BannerEntry> entryList) {
        this.entryList = entryList;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}

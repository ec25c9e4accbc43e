/*
 * Mutable, serializable holder for resource display state: three nullable lists of
 * ResourceStateData for banners, pop-ups and suspension, plus a nullable title and an int version.
 * Each getter returns the stored reference and each setter replaces it, with no copying or
 * validation, so callers share the very lists they pass in or read out.
 */
package com.didi.payment.base.finResource;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CommonResourceState implements Serializable {

    /**
     * All three lists and the title start null until a setter runs, so readers must handle null
     * separately from an empty list.
     */
    @Nullable
    private java.util.List<com.didi.payment.base.finResource.ResourceStateData> bannerState;
    @Nullable
    private java.util.List<com.didi.payment.base.finResource.ResourceStateData> popUpState;
    @Nullable
    private java.util.List<com.didi.payment.base.finResource.ResourceStateData> suspensionState;
    @Nullable
    private java.lang.String title;
    /**
     * Starts at 1 and changes only through setVersion.
     */
    private int version = 1;

    @Nullable
    public final java.util.List<com.didi.payment.base.finResource.ResourceStateData> getBannerState() {
        return bannerState;
    }

    @Nullable
    public final java.util.List<com.didi.payment.base.finResource.ResourceStateData> getPopUpState() {
        return popUpState;
    }

    @Nullable
    public final java.util.List<com.didi.payment.base.finResource.ResourceStateData> getSuspensionState() {
        return suspensionState;
    }

    @Nullable
    public final java.lang.String getTitle() {
        return title;
    }

    public final int getVersion() {
        return version;
    }

    public final void setBannerState(@Nullable()
    java.util.List<com.didi.payment.base.finResource.ResourceStateData> bannerState) {
        this.bannerState = bannerState;
    }

    public final void setPopUpState(@Nullable()
    java.util.List<com.didi.payment.base.finResource.ResourceStateData> popUpState) {
        this.popUpState = popUpState;
    }

    public final void setSuspensionState(@Nullable()
    java.util.List<com.didi.payment.base.finResource.ResourceStateData> suspensionState) {
        this.suspensionState = suspensionState;
    }

    public final void setTitle(@Nullable()
    java.lang.String title) {
        this.title = title;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    /**
     * Leaves every field at its declared default: null references and version 1.
     */
    public CommonResourceState() {
        super();
    }
}

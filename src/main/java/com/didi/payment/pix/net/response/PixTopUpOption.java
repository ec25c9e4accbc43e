/*
 * Serializable model of one top-up option: a currency, integer minimum and maximum values, a SKU
 * and a metadata string, each nullable and stored as given.
 */
package com.didi.payment.pix.net.response;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PixTopUpOption implements Serializable {

    @Nullable
    private String currency;
    /**
     * A boxed Integer, null when absent. The class stores minValue and maxValue as given, so any
     * ordering between them is up to whoever reads them.
     */
    @Nullable
    private Integer maxValue;
    /**
     * Kept as one opaque string; no part of it is parsed in this class.
     */
    @Nullable
    private String metadata;
    @Nullable
    private Integer minValue;
    @Nullable
    private String sku;

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    @Nullable
    public final Integer getMaxValue() {
        return this.maxValue;
    }

    @Nullable
    public final String getMetadata() {
        return this.metadata;
    }

    @Nullable
    public final Integer getMinValue() {
        return this.minValue;
    }

    @Nullable
    public final String getSku() {
        return this.sku;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setMaxValue(@Nullable Integer maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMetadata(@Nullable String metadata) {
        this.metadata = metadata;
    }

    public final void setMinValue(@Nullable Integer minValue) {
        this.minValue = minValue;
    }

    public final void setSku(@Nullable String sku) {
        this.sku = sku;
    }

}

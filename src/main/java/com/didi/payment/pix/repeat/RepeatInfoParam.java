/*
 * Mutable holder for a repeat setting, with one getter and one setter per field. No field is
 * validated or tied to another, so any combination can be stored, including all values left null.
 */
package com.didi.payment.pix.repeat;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class RepeatInfoParam {
    @Nullable
    private List<String> customDays;
    @Nullable
    private String cycleType;
    /**
     * A primitive, so it reads false until setEnable is called, while every other field starts as
     * null.
     */
    private boolean enable;
    @Nullable
    private String endByDay;
    /**
     * Boxed so that a count never set stays null rather than reading as zero.
     */
    @Nullable
    private Integer endByTimes;
    @Nullable
    private String endType;
    @Nullable
    private String firstDay;
    /**
     * Boxed like endByTimes, so null means no value was ever set.
     */
    @Nullable
    private Integer skip;

    @Nullable
    public final List<String> getCustomDays() {
        return this.customDays;
    }

    @Nullable
    public final String getCycleType() {
        return this.cycleType;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    @Nullable
    public final String getEndByDay() {
        return this.endByDay;
    }

    @Nullable
    public final Integer getEndByTimes() {
        return this.endByTimes;
    }

    @Nullable
    public final String getEndType() {
        return this.endType;
    }

    @Nullable
    public final String getFirstDay() {
        return this.firstDay;
    }

    @Nullable
    public final Integer getSkip() {
        return this.skip;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getCustomDays.
     */
    public final void setCustomDays( @Nullable List<String> customDays) {
        this.customDays = customDays;
    }

    public final void setCycleType( @Nullable String cycleType) {
        this.cycleType = cycleType;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setEndByDay( @Nullable String endByDay) {
        this.endByDay = endByDay;
    }

    public final void setEndByTimes( @Nullable Integer endByTimes) {
        this.endByTimes = endByTimes;
    }

    public final void setEndType( @Nullable String endType) {
        this.endType = endType;
    }

    public final void setFirstDay( @Nullable String firstDay) {
        this.firstDay = firstDay;
    }

    /**
     * Accepts null, zero or negative values without checks, so callers must check the range
     * themselves.
     */
    public final void setSkip( @Nullable Integer skip) {
        this.skip = skip;
    }
}

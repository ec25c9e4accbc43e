/*
 * Groups a distance unit, a metric flag and an optional threshold into one immutable options
 * value.
 */
package com.google.android.libraries.navigation.internal.routemodel;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

/**
 * Contains options for how to display distances and what distance units to use.
 */
public final class DistanceOptions {
    /**
     * Default with no threshold, KILOMETERS as the unit and metric set to false.
     */
    public static final DistanceOptions DEFAULT = new DistanceOptions(null, DistanceSettings.DistanceUnit.KILOMETERS, false);
    public final DistanceSettings.DistanceUnit unit;
    public final boolean metric;
    /**
     * Built with Optional.fromNullable, so a null constructor argument becomes an empty Optional.
     */
    public final Optional<Integer> threshold;

    public DistanceOptions(Integer threshold, DistanceSettings.DistanceUnit unit, boolean metric) {
        this.threshold = Optional.fromNullable(threshold);
        this.unit = unit;
        this.metric = metric;
    }
}

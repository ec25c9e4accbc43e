/*
 * A serializable value describing travel options: a name, a transit mode, a boolean flag and three
 * optional values. The constructors chain down to the six-argument one and fill in TRANSIT_AUTO,
 * false and Absent.INSTANCE for anything not given. Every instance built this way therefore has
 * its flag false and all three optionals absent.
 */
package com.google.android.libraries.navigation.internal.route7;

import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.ValueEquality;
import com.google.android.libraries.navigation.internal.routing.TransitRouting;

import java.io.Serializable;
import java.util.Arrays;

public final class TravelOptions implements Serializable {
    /**
     * The mode used when only a name, or nothing at all, is supplied.
     */
    private static final TransitRouting.TransitMode DEFAULT_TRANSIT_MODE = TransitRouting.TransitMode.TRANSIT_AUTO;

    private final TransitRouting.TransitMode transitMode;
    private final String name;
    private final boolean flag;
    private final Optional<String> primaryValue;
    private final Optional<String> secondaryValue;
    private final Optional<Float> floatValue;

    /**
     * The no-argument form leaves name null.
     */
    public TravelOptions() {
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TravelOptions) {
            TravelOptions travelOptions = (TravelOptions) obj;
            // Equality needs the name, transit mode, flag and all three optionals to match.
            return ValueEquality.equal(this.name, travelOptions.name) && ValueEquality.equal(this.transitMode, travelOptions.transitMode) && this.flag == travelOptions.flag && ValueEquality.equal(this.secondaryValue, travelOptions.secondaryValue) && ValueEquality.equal(this.floatValue, travelOptions.floatValue) && ValueEquality.equal(this.primaryValue, travelOptions.primaryValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode combines the listed fields in this order and accepts a null name, which
        // contributes 0.
        return Arrays.hashCode(new Object[]{this.name, this.transitMode, Boolean.valueOf(this.flag), this.secondaryValue, this.floatValue});
    }

    public TravelOptions(String name) {
        this(name, DEFAULT_TRANSIT_MODE);
    }

    private TravelOptions(String name, TransitRouting.TransitMode transitMode) {
        this(name, transitMode, false);
    }

    private TravelOptions(String name, TransitRouting.TransitMode transitMode, boolean flag) {
        // Fills the three optional values with Absent.INSTANCE and passes false for the flag to
        // the full constructor.
        this(name, transitMode, false, Absent.INSTANCE, Absent.INSTANCE, Absent.INSTANCE);
    }

    /**
     * Stores each reference exactly as given and performs no null checks.
     */
    private TravelOptions(String name, TransitRouting.TransitMode transitMode, boolean flag, Optional<String> primaryValue, Optional<String> secondaryValue, Optional<Float> floatValue) {
        this.name = name;
        this.transitMode = transitMode;
        this.flag = flag;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.floatValue = floatValue;
    }
}

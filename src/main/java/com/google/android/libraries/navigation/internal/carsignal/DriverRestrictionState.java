/*
 * An immutable value that holds five restriction flags and exposes them through the
 * RestrictionState getters, with value-based equals, hashCode and a readable toString. Equality
 * reads the other side through the getters of any RestrictionState, so an instance can equal a
 * different implementation that reports the same five flags.
 */
package com.google.android.libraries.navigation.internal.carsignal;

final class DriverRestrictionState extends RestrictionState {

    private final boolean keyboardRestricted;
    private final boolean configRestricted;
    private final boolean mapInteractionRestricted;
    private final boolean jpMapPanWhenZoomedRestricted;
    private final boolean limitedContentRestricted;

    /**
     * All five flags are fixed here and never change afterwards; the constructor is
     * package-private, so only this package can create instances.
     */
    DriverRestrictionState(boolean keyboardRestricted, boolean configRestricted, boolean mapInteractionRestricted, boolean jpMapPanWhenZoomedRestricted, boolean limitedContentRestricted) {
        this.keyboardRestricted = keyboardRestricted;
        this.configRestricted = configRestricted;
        this.mapInteractionRestricted = mapInteractionRestricted;
        this.jpMapPanWhenZoomedRestricted = jpMapPanWhenZoomedRestricted;
        this.limitedContentRestricted = limitedContentRestricted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RestrictionState, not only this class, and reads the other object's flags
        // through its getters.
        if (obj instanceof RestrictionState) {
            RestrictionState restrictionState = (RestrictionState) obj;
            // All five flags must match. A single difference, such as keyboardRestricted being
            // true on one side and false on the other, makes the result false.
            return this.keyboardRestricted == restrictionState.isKeyboardRestricted() && this.configRestricted == restrictionState.isConfigRestricted() && this.mapInteractionRestricted == restrictionState.isMapInteractionRestricted() && this.jpMapPanWhenZoomedRestricted == restrictionState.isJpMapPanWhenZoomedRestricted() && this.limitedContentRestricted == restrictionState.isLimitedContentRestricted();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the keyboard flag's value XOR 1000003. Each later flag, in declaration
        // order, then multiplies the running value by 1000003 and XORs in 1231 for true or 1237
        // for false, the values Boolean.hashCode gives, and int overflow simply wraps. Equal flag
        // sets always give equal hashes. Because of the fixed order, swapping the values of two
        // flags usually changes the result.
        return (((((((((this.keyboardRestricted ? 1231 : 1237) ^ 1000003) * 1000003) ^ (true != this.configRestricted ? 1237 : 1231)) * 1000003) ^ (true != this.mapInteractionRestricted ? 1237 : 1231)) * 1000003) ^ (true != this.jpMapPanWhenZoomedRestricted ? 1237 : 1231)) * 1000003) ^ (true != this.limitedContentRestricted ? 1237 : 1231);
    }

    @Override
    public final boolean isConfigRestricted() {
        return this.configRestricted;
    }

    @Override
    public final boolean isJpMapPanWhenZoomedRestricted() {
        return this.jpMapPanWhenZoomedRestricted;
    }

    @Override
    public final boolean isKeyboardRestricted() {
        return this.keyboardRestricted;
    }

    @Override
    public final boolean isLimitedContentRestricted() {
        return this.limitedContentRestricted;
    }

    @Override
    public final boolean isMapInteractionRestricted() {
        return this.mapInteractionRestricted;
    }

    @Override
    public final String toString() {
        boolean z = this.keyboardRestricted;
        boolean z2 = this.configRestricted;
        boolean z3 = this.mapInteractionRestricted;
        boolean z4 = this.jpMapPanWhenZoomedRestricted;
        boolean z5 = this.limitedContentRestricted;
        // 203 is only the starting capacity; StringBuilder grows if the text is longer, so
        // changing the labels needs no change here.
        StringBuilder sb = new StringBuilder(203);
        sb.append("DriverRestrictionState{keyboardRestricted=");
        sb.append(z);
        sb.append(", configRestricted=");
        sb.append(z2);
        sb.append(", mapInteractionRestricted=");
        sb.append(z3);
        sb.append(", jpMapPanWhenZoomedRestricted=");
        sb.append(z4);
        sb.append(", limitedContentRestricted=");
        sb.append(z5);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Immutable WalkWaypoint that pairs a required duration with an icon id that may be null, with
 * value equality, hashing and text. getLocation returns the duration and getName returns the icon
 * id.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.acd.c_2;

import java.util.Objects;

final class WalkingLegImpl extends WalkWaypoint {
    private final c_2 duration;
    private final String iconId;

    WalkingLegImpl(c_2 duration, String str) {
        // A null duration throws NullPointerException here, which lets equals and hashCode call it
        // without checks.
        this.duration = Objects.requireNonNull(duration, "Null duration");
        this.iconId = str;
    }

    @Override
    public final c_2 getLocation() {
        return this.duration;
    }

    @Override
    public final String getName() {
        return this.iconId;
    }

    @Override
    public final String toString() {
        String strValueOf = String.valueOf(this.duration);
        String str = this.iconId;
        // String.valueOf counts a null icon id as four characters, matching the "null" that append
        // writes.
        StringBuilder sb = new StringBuilder(strValueOf.length() + 29 + String.valueOf(str).length());
        sb.append("WalkingLeg{duration=");
        sb.append(strValueOf);
        sb.append(", iconId=");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        if (obj instanceof WalkWaypoint) {
            WalkWaypoint walkWaypoint = (WalkWaypoint) obj;
            // Matches any WalkWaypoint through its getters. Icon ids count as equal when both are
            // null.
            if (this.duration.equals(walkWaypoint.getLocation()) && ((str = this.iconId) == null ? walkWaypoint.getName() == null : str.equals(walkWaypoint.getName()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.duration.hashCode() ^ 1000003) * 1000003;
        String str = this.iconId;
        // A null icon id contributes 0 to the hash.
        return iHashCode ^ (str == null ? 0 : str.hashCode());
    }
}

/*
 * Holds the list of assisted driving intervals as a value object: the list is set once in the
 * constructor, and equality and hashing depend only on it.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.Objects;

final class ImmutableAssistedDrivingInformation extends AssistedDrivingInformation {
    private final ImmutableList<AssistedDrivingInterval> assistedDrivingIntervals;

    ImmutableAssistedDrivingInformation(
            ImmutableList<AssistedDrivingInterval> assistedDrivingIntervals) {
        // A null list is rejected here with a NullPointerException, so getAssistedDrivingIntervals
        // never returns null.
        Objects.requireNonNull(assistedDrivingIntervals, "Null assistedDrivingIntervals");
        this.assistedDrivingIntervals = assistedDrivingIntervals;
    }

    @Override
    public ImmutableList<AssistedDrivingInterval> getAssistedDrivingIntervals() {
        return assistedDrivingIntervals;
    }

    @Override
    public String toString() {
        return "AssistedDrivingInformation{"
                + "assistedDrivingIntervals="
                + assistedDrivingIntervals
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AssistedDrivingInformation with an equal interval list counts as equal, whatever its
        // concrete class.
        if (o instanceof AssistedDrivingInformation) {
            AssistedDrivingInformation that = (AssistedDrivingInformation) o;
            return this.assistedDrivingIntervals.equals(that.getAssistedDrivingIntervals());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The hash is 1000003 XORed with the list's hash.
        h *= 1000003;
        h ^= assistedDrivingIntervals.hashCode();
        return h;
    }
}

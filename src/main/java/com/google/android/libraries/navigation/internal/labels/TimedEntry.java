/*
 * Holds label groups for a grid cell, tagged with a location and a mutable timestamp. Equality and
 * hashing use only the location, while ordering uses only the timestamp, so two entries at one
 * location are equal even when they compare as different.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.GeoLocation;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.GroupContainer;

import java.util.Collection;

import org.joda.time.DateTime;

final class TimedEntry implements Comparable {
    public final IntPoint3 cell;
    private final GeoLocation location;
    public final Collection<GroupContainer.GroupList.Group2> labels;
    /**
     * Starts at epoch millisecond 0 and is public; compareTo reads it at each comparison.
     */
    public DateTime timestamp;

    public TimedEntry(GeoLocation location, IntPoint3 cell, Collection<GroupContainer.GroupList.Group2> labels) {
        this.location = location;
        this.cell = cell;
        this.timestamp = new DateTime(0L);
        this.labels = labels;
    }

    @Override
    public final boolean equals(Object o) {
        // The type check comes before the identity check, so null and objects of other types
        // return false.
        if (!(o instanceof TimedEntry)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        TimedEntry other = (TimedEntry) o;
        return this.location.equals(other.location);
    }

    private final int compareTimestamp(TimedEntry other) {
        return this.timestamp.compareTo(other.timestamp);
    }

    @Override
    public final int compareTo(Object obj) {
        return compareTimestamp((TimedEntry) obj);
    }

    @Override
    public final int hashCode() {
        return this.location.hashCode();
    }
}

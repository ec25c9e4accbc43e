/*
 * Wraps a Feature so that equality, hashing and ordering all rest on the feature's f field, and
 * collections treat two wrappers of the same f as one entry.
 */
package com.google.android.libraries.navigation.internal.tilecache;

import com.google.android.libraries.navigation.internal.abk.m_2;
import com.google.android.libraries.navigation.internal.proto.Feature;

final class FeatureEntry implements Comparable {

    public final Feature feature;

    FeatureEntry(Feature feature) {
        this.feature = feature;
    }

    private int compareById(FeatureEntry other) {
        return m_2.a(feature.f, other.feature.f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FeatureEntry)) {
            return false;
        }
        FeatureEntry other = (FeatureEntry) obj;
        return other.feature.f == feature.f;
    }

    @Override
    public final int hashCode() {
        long id = feature.f;
        // Folds the high 32 bits of the id onto the low 32 bits, giving the same value as
        // Long.hashCode(id).
        return (int)(id ^ id >>> 32);
    }

    @Override
    public final int compareTo(Object obj) {
        // Any argument that is not a FeatureEntry throws ClassCastException.
        return compareById((FeatureEntry)obj);
    }

}

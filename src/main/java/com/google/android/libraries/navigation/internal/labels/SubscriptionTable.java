/*
 * Records the batch index under which each itinerary was subscribed, and creates FeatureCollection
 * views tied to this table.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.ImmutableCollection;
import com.google.android.libraries.navigation.internal.aje.fm_2;
import com.google.android.libraries.navigation.internal.legend.Itinerary;

import java.util.Collection;

final class SubscriptionTable {
    public final fm_2<Itinerary> entries = new fm_2<>();

    public SubscriptionTable() {
        this.entries.a = 0;
    }

    final FeatureCollection openSubscription(ImmutableCollection<Itinerary> source) {
        return new FeatureCollection(this, source);
    }

    /**
     * Each itinerary goes into entries against the same subscription index; returns this so calls
     * can be chained.
     */
    final SubscriptionTable addEntries(int subscription, Collection<Itinerary> entries) {
        for (Itinerary entry : entries) {
            this.entries.a(entry, subscription);
        }
        return this;
    }
}

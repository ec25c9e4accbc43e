/*
 * Holds one batch of label request data: features, tags, layout queries, per-id state updates and
 * placements, plus a subscription table for itineraries. reset empties every list, the state map
 * and the table's entries together, so one instance can serve round after round.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.ImmutableCollection;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.labelmodel.LabelStateUpdate;
import com.google.android.libraries.navigation.internal.legend.Itinerary;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

import java.util.ArrayList;
import java.util.List;

public final class LabelRequestBatch {
    private final SubscriptionTable subscriptions = new SubscriptionTable();

    public final List<Feature> labels = new ArrayList();
    public final List<Object> tags = new ArrayList();
    public final List<com.google.android.libraries.navigation.internal.aak.ax_2<LayoutSpec>> queries = new ArrayList();
    public final com.google.android.libraries.navigation.internal.ajc.bf_2<LabelStateUpdate> states = new com.google.android.libraries.navigation.internal.ajc.bg_2<>();
    public final List<LabelPlacement> placements = new ArrayList();

    public final FeatureCollection subscribe(Itinerary itinerary) {
        // A null itinerary opens a subscription over an empty list instead of passing null on.
        return subscriptions.openSubscription(itinerary == null ? ImmutableList.of() : ImmutableList.of(itinerary));
    }

    public final void subscribeBatch(int batchIndex, ImmutableCollection<Itinerary> source) {
        // Every itinerary in source is recorded in the table against batchIndex.
        subscriptions.addEntries(batchIndex, source);
    }

    public final void reset() {
        subscriptions.entries.clear();
        queries.clear();
        states.clear();
        labels.clear();
        tags.clear();
        placements.clear();
    }

    public final void setState(int id, LabelStateUpdate update) {
        // Id 0 is ignored, so nothing is ever recorded for it. A non-null update goes in through
        // a(id, update). A null update calls the one-argument a only when b passes for the id;
        // otherwise it does nothing.
        if (id != 0) {
            if (update != null) {
                states.a(id, update);
            } else if (states.b(id)) {
                states.a(id);
            }
        }
    }
}

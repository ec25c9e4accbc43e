/*
 * Picks, for each map feature, the itinerary labels that may annotate it, keeping at most one
 * label per destination type. The constructor makes one pass over the label collection and drops
 * excluded, inapplicable, out-of-zoom and repeated-duration labels. It files each remaining label
 * either under its origin timestamp (keyed) or in a flat list that is tested against each feature
 * (unkeyed). collectLabels then merges the keyed map found under the feature's id with every
 * unkeyed label that matches the feature. matches stores each feature/label decision in the shared
 * GenerationalLabelCache.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.collect.bu_2;
import com.google.android.libraries.navigation.internal.ajc.dd_2;
import com.google.android.libraries.navigation.internal.ajd.an;
import com.google.android.libraries.navigation.internal.ajd.dp_2;
import com.google.android.libraries.navigation.internal.ajd.du_2;
import com.google.android.libraries.navigation.internal.ajd.ew_2;
import com.google.android.libraries.navigation.internal.filters.LabelFilters;
import com.google.android.libraries.navigation.internal.labels4.LabelFilter;
import com.google.android.libraries.navigation.internal.legend.Destination;
import com.google.android.libraries.navigation.internal.legend.Footer;
import com.google.android.libraries.navigation.internal.legend.Itinerary;
import com.google.android.libraries.navigation.internal.legend.Location;
import com.google.android.libraries.navigation.internal.legend.Origin;
import com.google.android.libraries.navigation.internal.spatialindex.RuleMatcher;
import com.google.android.libraries.navigation.internal.rendering.ZoomRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Assigns the {@link Itinerary} labels of a {@link FeatureCollection} to each {@link Feature},
 * keeping the best label per type.
 */
final class AnnotationMatcher {
    /**
     * Best keyed label per destination type, grouped under the origin timestamp. collectLabels
     * reads this with the feature id, so a keyed label reaches a feature only when the two values
     * are equal.
     */
    private final dp_2<SparseArray<Itinerary>> labelsByTile =
            new du_2<>();
    /**
     * Labels whose origin kind has bit 2 but not bit 1. Each one is tested against every feature
     * in collectLabels instead of being reached by key.
     */
    private final List<Itinerary> unkeyedLabels = new ArrayList<>();
    private final FeatureCollection source;
    private final GenerationalLabelCache rules;
    private final LabelFilter visibility;
    private final int zoom;
    /**
     * Chooses how matches tests a label: through the visibility filter when true, and through the
     * feature style's rule segments when false. When true, collectLabels also tries unkeyed labels
     * on features whose style has no segments.
     */
    private final boolean requireAll;

    /**
     * Chains three comparisons in this order: the keyed flag, then the minimum zoom derived from
     * the label's index in source and its stop count, then the duration. putBest treats a negative
     * result as b beating a.
     */
    private static int compareLabels(FeatureCollection source, Itinerary a, Itinerary b) {
        float aIndex = ZoomRange.minZoom(source.indexOf(a), a.stopCount);
        float bIndex = ZoomRange.minZoom(source.indexOf(b), b.stopCount);
        Origin aOrigin = a.origin;
        boolean aKeyed = ((aOrigin == null ? Origin.DEFAULT_INSTANCE : aOrigin).kind & 1) != 0;
        Origin bOrigin = b.origin;
        return bu_2.a
                .a(aKeyed, ((bOrigin == null ? Origin.DEFAULT_INSTANCE : bOrigin).kind & 1) != 0)
                .a(aIndex, bIndex)
                .a(a.duration, b.duration)
                .a();
    }

    /**
     * Keeps at most one label per destination type, and a missing destination counts under the
     * default instance's type. The candidate replaces the current holder only on a strictly
     * negative comparison, so on a tie the earlier label stays.
     */
    private static void putBest(FeatureCollection source, SparseArray<Itinerary> candidates,
            Itinerary candidate) {
        Destination destination = candidate.destination;
        int type = (destination == null ? Destination.DEFAULT_INSTANCE : destination).type;
        Itinerary bestLabel = candidates.get(type);
        if (bestLabel == null || compareLabels(source, bestLabel, candidate) < 0) {
            candidates.put(type, candidate);
        }
    }

    /**
     * Accepts zoom in the half-open range from minZoom(tier, stopCount) up to, but excluding,
     * maxZoom(tier, transferCount). For example, with bounds 10 and 15, zooms 10 through 14 pass
     * and zoom 15 fails.
     */
    private static boolean inRange(Itinerary label, int tier, int zoom) {
        float aIndex = ZoomRange.minZoom(tier, label.stopCount);
        float bIndex = ZoomRange.maxZoom(tier, label.transferCount);
        return aIndex <= (float) zoom && (float) zoom < bIndex;
    }

    private AnnotationMatcher(
            GenerationalLabelCache rules,
            FeatureCollection source,
            LabelFilter visibility,
            dd_2 styleListener,
            Set<Integer> exclusions,
            int zoom,
            boolean requireAll) {
        this.source = source;
        this.rules = rules;
        this.visibility = visibility;
        this.zoom = zoom;
        this.requireAll = requireAll;

        // Sized to the number of labels in source and shared across the whole pass, so the
        // duration check spans every tier.
        an uniqueLabels = new ew_2(source.size());
        for (FeatureIterator i = (FeatureIterator) source.iterator(); i.hasNext(); ) {
            Itinerary l = (Itinerary) i.next();
            // lastStamp is read right after next(), so it holds the tier of the label just
            // returned.
            int tier = i.lastStamp;
            Destination destination = l.destination;
            if (destination == null) {
                destination = Destination.DEFAULT_INSTANCE;
            }
            // Exclusion works by destination type, so a label without a destination is excluded
            // whenever the default instance's type is in the set.
            if (exclusions.contains(destination.type) || !LabelFilters.isApplicable(l,
                    styleListener)) {
                continue;
            }
            if (!inRange(l, tier, zoom)) {
                continue;
            }

            // Skip labels whose non-zero duration was already seen.
            boolean qualifies = l.duration == 0L || uniqueLabels.d(l.duration);
            if (!qualifies) {
                continue;
            }

            Origin origin = l.origin;
            // Bit 1 is tested before bit 2, so a label with both bits set is filed only as keyed.
            // A label with neither bit is not kept anywhere.
            if (((origin == null ? Origin.DEFAULT_INSTANCE : origin).kind & 1) != 0) {
                if (origin == null) {
                    origin = Origin.DEFAULT_INSTANCE;
                }
                // Group the label with the others of the same timestamp, keeping the best per type.
                long lanes = origin.timestamp;
                SparseArray<Itinerary> matches =
                        labelsByTile.c(lanes);
                // A null result starts a new per-type map seeded with this label. Otherwise
                // putBest decides whether the label displaces the one already held for its type.
                if (matches == null) {
                    matches = new SparseArray<>();
                    matches.put(destination.type, l);
                    this.labelsByTile.a(lanes, matches);
                } else {
                    putBest(source, matches, l);
                }
            } else if (((origin == null ? Origin.DEFAULT_INSTANCE : origin).kind & 2) != 0) {
                this.unkeyedLabels.add(l);
            }
        }
    }

    AnnotationMatcher(
            GenerationalLabelCache rules,
            FeatureCollection source,
            LabelFilter visibility,
            dd_2 styleListener,
            Set exclusions,
            int zoom,
            boolean requireAll,
            byte marker) {
        this(rules, source, visibility, styleListener, exclusions, zoom, requireAll);
    }

    /**
     * Returns the per-type labels for feature, or null when the feature should not be drawn. The
     * result can also be null while drawing when nothing matched. When unkeyed labels are added,
     * the result is a copy, so this method leaves the map held in labelsByTile unchanged.
     */
    final SparseArray<Itinerary> collectLabels(Feature feature) {
        boolean shouldDraw = feature.isAboveThreshold(this.zoom);
        long featureId = feature.getFeatureId();
        SparseArray<Itinerary> matches;

        // An id of 0 means the feature has no key, so only unkeyed labels can apply to it.
        if (featureId != 0) {
            matches = this.labelsByTile.c(featureId);
            // A feature below the zoom threshold is still drawn when any matched label's
            // destination footer has a non-zero height.
            if (!shouldDraw && matches != null) {
                for (int i = 0; i < matches.size(); i++) {
                    Destination destination = matches.valueAt(i).destination;
                    if (destination == null) {
                        destination = Destination.DEFAULT_INSTANCE;
                    }
                    Footer footer = destination.footer;
                    if (footer == null) {
                        footer = Footer.DEFAULT_INSTANCE;
                    }
                    if (footer.height != 0) {
                        shouldDraw = true;
                        break;
                    }
                }
            }
        } else {
            matches = null;
        }

        // Unkeyed labels are tried only when requireAll is set or the feature style has rule
        // segments. Otherwise, a feature that is not drawn returns null at once.
        if (this.requireAll || (feature.getStyle().segments.size() != 0)) {
            boolean first = true;
            for (Itinerary unkeyedLabel : this.unkeyedLabels) {
                if (matches(feature, unkeyedLabel)) {
                    if (!shouldDraw) {
                        Destination destination = unkeyedLabel.destination;
                        if (destination == null) {
                            destination = Destination.DEFAULT_INSTANCE;
                        }
                        Footer footer = destination.footer;
                        if (footer == null) {
                            footer = Footer.DEFAULT_INSTANCE;
                        }
                        if (footer.height != 0) {
                            shouldDraw = true;
                        }
                    }
                    // On the first match, the keyed map is cloned, or a new map is made, so later
                    // putBest calls write into a private copy. After that, matches is non-null and
                    // first is false, so no further copies are made.
                    if (first || matches == null) {
                        matches = matches != null ? matches.clone()
                                : new SparseArray<>();
                        first = false;
                    }
                    putBest(this.source, matches, unkeyedLabel);
                }
            }
        } else if (!shouldDraw) {
            return null;
        }
        return shouldDraw ? matches : null;
    }

    private boolean matches(Feature feature, Itinerary itinerary) {
        // The cache code minus one selects the path: code 1 falls through to compute the match,
        // code 2 returns a stored match, and any other code returns a stored mismatch.
        int cached = rules.lookup(feature.getPriority(), itinerary) - 1;
        switch (cached) {
            case 0:
                break;
            case 1:
                return true;
            default:
                return false;
        }
        Origin origin = itinerary.origin;
        Location location = (origin == null ? Origin.DEFAULT_INSTANCE : origin).location;
        if (location == null) {
            location = Location.DEFAULT_INSTANCE;
        }
        boolean matches =
                requireAll
                        ? this.visibility.accepts(feature, location)
                        : RuleMatcher.matchesRuleSet(feature.getStyle().segments, location);
        // The computed result is written back under the feature's priority, so later lookups for
        // the same priority and label skip the rule test.
        rules.store(feature.getPriority(), itinerary, matches);
        return matches;
    }
}

package com.google.android.libraries.navigation.internal.labels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups labels that share a key and hands each group to a placer.
 */
final class LabelGroupSorter {
    // Keyed labels accumulated for grouping before placement.
    private final List<Feature> keyedLabels;
    // Scratch list for the current group.
    private final List<Feature> sameKeyGroup;

    // Creates a sorter with default internal capacities.
    LabelGroupSorter() {
        this.keyedLabels = new ArrayList<>(200);
        this.sameKeyGroup = new ArrayList<>(4);
    }

    // Adds unkeyed labels to unkeyedLabels, sorts keyed labels by key, and places each group of equal keys.
    final void groupAndPlace(LabelBatchPlacer placer, List<Feature> labels, List<Feature> unkeyedLabels) {
        for (int index = 0; index < labels.size(); index++) {
            Feature label = labels.get(index);
            // Labels failing c() go to unkeyedLabels in input order; the rest are sorted and
            // grouped below.
            if (!label.getDescription().c()) {
                unkeyedLabels.add(label);
            } else {
                this.keyedLabels.add(label);
            }
        }
        // Sorting puts equal keys next to each other, so one scan finds each group, and
        // Collections.sort is stable, so a group keeps input order. Keys b, a, b give the groups
        // [a] then [b, b].
        Collections.sort(this.keyedLabels,
                (label1, label2) -> ((String) label1.getDescription().a())
                        .compareTo((String) label2.getDescription().a()));
        int start = 0;
        while (start < this.keyedLabels.size()) {
            int index;
            String key = (String) this.keyedLabels.get(start).getDescription().a();
            int groupEnd = start + 1;
            while (groupEnd < this.keyedLabels.size() && key.equals(this.keyedLabels.get(groupEnd).getDescription().a())) {
                groupEnd++;
            }
            // sameKeyGroup is reused for every group, so placeGroup must not keep the list after
            // returning.
            this.sameKeyGroup.clear();
            for (index = start; index < groupEnd; index++) {
                this.sameKeyGroup.add(this.keyedLabels.get(index));
            }
            placer.placeGroup(this.sameKeyGroup, unkeyedLabels);
            start = groupEnd;
        }
        // Cleared so the next call starts empty. unkeyedLabels is left to the caller.
        this.keyedLabels.clear();
    }
}

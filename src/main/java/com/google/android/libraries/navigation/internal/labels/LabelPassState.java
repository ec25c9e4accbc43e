/*
 * Tracks one layer's labels across a single labeling pass: the labels chosen at its start, those
 * recorded during it, and a reserve handed to the next pass. labelCount starts at the initial size
 * and grows only for labels that are new to the pass. canAdd admits a label while it is initial or
 * while the count is under the layer maximum.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.layout.LayoutSource;

import java.util.HashSet;
import java.util.Set;

final class LabelPassState {
  private final LayoutSource layoutSource;
  private final ImmutableSet<TimedEntry> initialLabels;
  private final Set<TimedEntry> addedLabels;
  private final ImmutableSet<TimedEntry> retainedLabels;
  private int labelCount;

  public LabelPassState(
      LayoutSource layoutSource, Set<TimedEntry> initialLabels, Set<TimedEntry> retainedLabels) {
    this.layoutSource = layoutSource;
    // The count is taken from the caller's set before copying, and a Set holds no duplicates, so
    // it equals the number of distinct initial labels.
    this.labelCount = initialLabels.size();
    this.initialLabels = ImmutableSet.copyOf(initialLabels);
    this.addedLabels = new HashSet<>();
    this.retainedLabels = ImmutableSet.copyOf(retainedLabels);
  }

  public Set<TimedEntry> getRetainedLabels() {
    // Returns a fresh mutable copy, so callers may add to it without touching this pass.
    return new HashSet<>(this.retainedLabels);
  }

  public Set<TimedEntry> getAllLabels() {
    // This is the union of added and initial labels; if either set is empty, the result is simply
    // the other set.
    Set<TimedEntry> allLabels = new HashSet<>(this.addedLabels);
    allLabels.addAll(this.initialLabels);
    return allLabels;
  }

  public void addLabel(TimedEntry label) {
    // Only labels new to this pass raise the count. Adding the same new label twice counts it
    // once.
    if (addedLabels.add(label) && !initialLabels.contains(label)) {
      labelCount++;
    }
  }

  public boolean canAdd(TimedEntry label) {
    // Initial labels are always admitted, even when the count is at the maximum. For example, a
    // maximum of 3 with 3 initial labels rejects every new label but keeps the old ones.
    return initialLabels.contains(label) || labelCount < layoutSource.getMaxLabels();
  }
}

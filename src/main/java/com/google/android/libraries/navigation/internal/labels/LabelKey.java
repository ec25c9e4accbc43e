package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.legend.Itinerary;

/** A key used to identify entries in the label cache. */
final class LabelKey {
  public int index;

  /** The feature for this label, compared by identity. */
  public Itinerary feature;

  LabelKey(int index, Itinerary feature) {
    this.index = index;
    this.feature = feature;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LabelKey) {
      LabelKey that = (LabelKey) o;
      // Features are compared by reference, so equal-valued but distinct features give different
      // keys.
      return this.index == that.index && this.feature == that.feature;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the identity hash to stay consistent with the reference comparison in equals.
    return index * 37 + System.identityHashCode(feature);
  }
}

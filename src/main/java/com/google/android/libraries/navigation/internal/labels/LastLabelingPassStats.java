/*
 * Immutable record of one labeling pass. It holds the label, callout, added, updated, removed and
 * placeable counts, plus start and end times in milliseconds, all exposed through Stats' getters.
 * equals accepts any Stats and compares all eight values through those getters, and hashCode folds
 * the same eight. LastLabelingPassStatsBuilder creates instances through the package-private
 * constructor that takes an extra byte.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.labels.LabelingStatistics.Stats;

final class LastLabelingPassStats extends Stats {
  private final int totalLabelCount;
  private final int totalCalloutCount;
  private final int addedLabelCount;
  private final int updatedLabelCount;
  private final int removedLabelCount;
  private final int placeableLabelsCount;
  private final long passStartTimeMillis;
  private final long passEndTimeMillis;

  /**
   * Private, so outside construction goes through the byte-taking overload that the builder calls.
   */
  private LastLabelingPassStats(
      int totalLabelCount,
      int totalCalloutCount,
      int addedLabelCount,
      int updatedLabelCount,
      int removedLabelCount,
      int placeableLabelsCount,
      long passStartTimeMillis,
      long passEndTimeMillis) {
    this.totalLabelCount = totalLabelCount;
    this.totalCalloutCount = totalCalloutCount;
    this.addedLabelCount = addedLabelCount;
    this.updatedLabelCount = updatedLabelCount;
    this.removedLabelCount = removedLabelCount;
    this.placeableLabelsCount = placeableLabelsCount;
    this.passStartTimeMillis = passStartTimeMillis;
    this.passEndTimeMillis = passEndTimeMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Stats implementation with matching values compares equal, not only this class.
    if (o instanceof Stats) {
      Stats that = (Stats) o;
      return this.totalLabelCount == that.getTotalLabelCount()
          && this.totalCalloutCount == that.getTotalCalloutCount()
          && this.addedLabelCount == that.getAddedLabelCount()
          && this.updatedLabelCount == that.getUpdatedLabelCount()
          && this.removedLabelCount == that.getRemovedLabelCount()
          && this.placeableLabelsCount == that.getPlaceableLabelsCount()
          && this.passStartTimeMillis == that.getPassStartTimeMillis()
          && this.passEndTimeMillis == that.getPassEndTimeMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in one field at a time, in declaration order; reordering
    // the steps changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= totalLabelCount;
    h$ *= 1000003;
    h$ ^= totalCalloutCount;
    h$ *= 1000003;
    h$ ^= addedLabelCount;
    h$ *= 1000003;
    h$ ^= updatedLabelCount;
    h$ *= 1000003;
    h$ ^= removedLabelCount;
    h$ *= 1000003;
    h$ ^= placeableLabelsCount;
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits. For example, 0x100000002
    // becomes 1 ^ 2 = 3.
    h$ ^= (int) ((passStartTimeMillis >>> 32) ^ passStartTimeMillis);
    h$ *= 1000003;
    h$ ^= (int) ((passEndTimeMillis >>> 32) ^ passEndTimeMillis);
    return h$;
  }

  // Package-private entry point used by the builder.
  LastLabelingPassStats(
      int totalLabelCount,
      int totalCalloutCount,
      int addedLabelCount,
      int updatedLabelCount,
      int removedLabelCount,
      int placeableLabelsCount,
      long passStartTimeMillis,
      long passEndTimeMillis,
      byte accessMarker) {
    // The byte is never read; it only distinguishes this signature from the private constructor.
    this(
        totalLabelCount,
        totalCalloutCount,
        addedLabelCount,
        updatedLabelCount,
        removedLabelCount,
        placeableLabelsCount,
        passStartTimeMillis,
        passEndTimeMillis);
  }

  @Override
  int getAddedLabelCount() {
    return addedLabelCount;
  }

  @Override
  int getPlaceableLabelsCount() {
    return placeableLabelsCount;
  }

  @Override
  int getRemovedLabelCount() {
    return removedLabelCount;
  }

  @Override
  int getTotalCalloutCount() {
    return totalCalloutCount;
  }

  @Override
  int getTotalLabelCount() {
    return totalLabelCount;
  }

  @Override
  int getUpdatedLabelCount() {
    return updatedLabelCount;
  }

  @Override
  long getPassEndTimeMillis() {
    // The end time is stored as given; nothing here checks it against the start time.
    return passEndTimeMillis;
  }

  @Override
  long getPassStartTimeMillis() {
    return passStartTimeMillis;
  }

  @Override
  public String toString() {
    return "LastLabelingPassStats{"
        + "totalLabelCount="
        + totalLabelCount
        + ", "
        + "totalCalloutCount="
        + totalCalloutCount
        + ", "
        + "addedLabelCount="
        + addedLabelCount
        + ", "
        + "updatedLabelCount="
        + updatedLabelCount
        + ", "
        + "removedLabelCount="
        + removedLabelCount
        + ", "
        + "placeableLabelsCount="
        + placeableLabelsCount
        + ", "
        + "passStartTimeMillis="
        + passStartTimeMillis
        + ", "
        + "passEndTimeMillis="
        + passEndTimeMillis
        + "}";
  }
}

/*
 * Collects the eight pass statistics through chained setters, each of which ORs one bit into
 * setFlags. build creates a LastLabelingPassStats only when all eight bits are set. Otherwise it
 * throws, naming every property that was never set.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.labels.LabelingStatistics.Stats;

final class LastLabelingPassStatsBuilder extends StatsBuilder {
  private long passEndTimeMillis;
  private int placeableLabelsCount;
  private long passStartTimeMillis;
  private int totalLabelCount;
  private int totalCalloutCount;
  private int addedLabelCount;
  private int updatedLabelCount;
  private int removedLabelCount;
  /**
   * Bits from 0x1 to 0x80 record which setters have run, starting with totalLabelCount at 0x1.
   */
  private byte setFlags;

  /**
   * Calling a setter again overwrites the stored value, and its bit stays set.
   */
  @Override
  StatsBuilder setAddedLabelCount(int addedLabelCount) {
    this.addedLabelCount = addedLabelCount;
    this.setFlags |= 0x4;
    return this;
  }

  @Override
  StatsBuilder setPassStartTimeMillis(long passStartTimeMillis) {
    this.passStartTimeMillis = passStartTimeMillis;
    this.setFlags |= 0x40;
    return this;
  }

  @Override
  StatsBuilder setRemovedLabelCount(int removedLabelCount) {
    this.removedLabelCount = removedLabelCount;
    this.setFlags |= 0x10;
    return this;
  }

  @Override
  StatsBuilder setTotalCalloutCount(int totalCalloutCount) {
    this.totalCalloutCount = totalCalloutCount;
    this.setFlags |= 0x2;
    return this;
  }

  @Override
  StatsBuilder setTotalLabelCount(int totalLabelCount) {
    this.totalLabelCount = totalLabelCount;
    this.setFlags |= 0x1;
    return this;
  }

  @Override
  StatsBuilder setUpdatedLabelCount(int updatedLabelCount) {
    this.updatedLabelCount = updatedLabelCount;
    this.setFlags |= 0x8;
    return this;
  }

  @Override
  StatsBuilder setPassEndTimeMillis(long passEndTimeMillis) {
    this.passEndTimeMillis = passEndTimeMillis;
    // The compound assignment narrows to byte, so only the low eight bits survive. This sets bit
    // 0x80, the sign bit of setFlags.
    this.setFlags |= 0xFFFFFF80;
    return this;
  }

  @Override
  StatsBuilder setPlaceableLabelsCount(int placeableLabelsCount) {
    this.placeableLabelsCount = placeableLabelsCount;
    this.setFlags |= 0x20;
    return this;
  }

  @Override
  Stats build() {
    // All eight flag bits set makes the byte equal to -1.
    if (this.setFlags != -1) {
      // Lists each unset property in bit order. For example, flags of 0x7F give the message
      // Missing required properties: passEndTimeMillis.
      StringBuilder missing = new StringBuilder();
      if ((this.setFlags & 0x1) == 0) {
        missing.append(" totalLabelCount");
      }
      if ((this.setFlags & 0x2) == 0) {
        missing.append(" totalCalloutCount");
      }
      if ((this.setFlags & 0x4) == 0) {
        missing.append(" addedLabelCount");
      }
      if ((this.setFlags & 0x8) == 0) {
        missing.append(" updatedLabelCount");
      }
      if ((this.setFlags & 0x10) == 0) {
        missing.append(" removedLabelCount");
      }
      if ((this.setFlags & 0x20) == 0) {
        missing.append(" placeableLabelsCount");
      }
      if ((this.setFlags & 0x40) == 0) {
        missing.append(" passStartTimeMillis");
      }
      if ((this.setFlags & 0x80) == 0) {
        missing.append(" passEndTimeMillis");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The (byte) 0 selects the package-private constructor; its value is unused.
    return new LastLabelingPassStats(
        this.totalLabelCount,
        this.totalCalloutCount,
        this.addedLabelCount,
        this.updatedLabelCount,
        this.removedLabelCount,
        this.placeableLabelsCount,
        this.passStartTimeMillis,
        this.passEndTimeMillis,
        (byte) 0);
  }
}

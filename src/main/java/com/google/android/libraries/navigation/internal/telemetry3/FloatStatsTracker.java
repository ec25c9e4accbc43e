/*
 * Accumulates a count, sum and sum of squares of float samples. toString derives the mean and
 * population standard deviation from them. toProto exports the three raw totals into Coordinates
 * fields.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.aak.al_2;
import com.google.android.libraries.navigation.internal.actions.Coordinates;

/**
 * A simple tracker for statistics on a list of floats.
 */
public final class FloatStatsTracker {
  private int count = 0;
  private float sum = 0.0f;
  private float sumSq = 0.0f;

  /** Provide the dump information as the corresponding proto. */
  public final Coordinates toProto() {
    Coordinates.Builder builder = (Coordinates.Builder) Coordinates.DEFAULT_INSTANCE.o();
    if (!builder.b.y()) {
      builder.o();
    }
    Coordinates withCount = (Coordinates) builder.b;
    withCount.bitField0_ |= 1;
    withCount.xCoord_ = this.count;
    if (!builder.b.y()) {
      builder.o();
    }
    Coordinates withSum = (Coordinates) builder.b;
    withSum.bitField0_ |= 2;
    withSum.yCoord_ = this.sum;
    if (!builder.b.y()) {
      builder.o();
    }
    Coordinates withSumSq = (Coordinates) builder.b;
    withSumSq.bitField0_ |= 4;
    withSumSq.xScale_ = this.sumSq;
    return (Coordinates) builder.m();
  }

  /** Information to provide as text. */
  @Override
  public final String toString() {
    float avg = this.count == 0 ? 0.0f : this.sum / this.count;
    // Uses sqrt(n*sumSq - sum^2)/n: samples 1 and 3 give n=2, sum=4, sumSq=10, so sqrt(20-16)/2 =
    // 1 and an average of 2; with no samples both are 0.
    float dev = this.count == 0
        ? 0.0f
        : (float)
            (Math.sqrt(this.count * this.sumSq - this.sum * this.sum)
                / this.count);
    return al_2.a("FLOAT_STATISTICS_TRACKER")
        .a("N", this.count)
        .a("SUM", this.sum)
        .a("SUM_SQUARES", this.sumSq)
        .a("AVG", avg)
        .a("DEV", dev)
        .toString();
  }

  /** Add a value to the collection. */
  public final void addSample(float val) {
    // Totals are floats, so large or many samples lose precision in sum and sumSq.
    this.count++;
    this.sum += val;
    this.sumSq += val * val;
  }
}

/*
 * Holds an immutable pair of ETAs: a typical value and an optional traffic-aware value. Instances
 * are made only through EtaEstimateBuilder, whose fields the constructor copies.
 * getTypicalEtaSeconds prefers the traffic value when one is present. getEtaWithTrafficSeconds
 * requires that value to be set.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.MoreObjects;
import com.google.android.libraries.navigation.internal.base.Objects;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Arrays;

/** Estimated time of arrival for a route. */
public class EtaEstimate {
  /** Typical estimated time-of-arrival, in seconds. */
  public final double typicalEtaSeconds;

  /** Estimated time-of-arrival with traffic, in seconds, if known. */
  public final Optional<Double> etaWithTrafficSeconds;

  /**
   * The fields are copied, so later changes to the builder do not affect an instance that was
   * already built.
   */
  EtaEstimate(EtaEstimateBuilder builder) {
    this.typicalEtaSeconds = builder.typicalEtaSeconds;
    this.etaWithTrafficSeconds = builder.etaWithTrafficSeconds;
  }

  /**
   * Estimated time-of-arrival.
   *
   * <p>Returns {@link #etaWithTrafficSeconds} if present, otherwise {@link #typicalEtaSeconds}.
   */
  public final double getTypicalEtaSeconds() {
    // Example: with typical 600 and traffic 720 this returns 720; when the traffic value is absent
    // it returns 600.
    return etaWithTrafficSeconds.isPresent() ? etaWithTrafficSeconds.get() : typicalEtaSeconds;
  }

  /** Estimated time-of-arrival with traffic; it must be present. */
  public final double getEtaWithTrafficSeconds() {
    // Fails the state precondition when no traffic value was set, so check presence first or use
    // getTypicalEtaSeconds.
    Preconditions.checkState(etaWithTrafficSeconds.isPresent());
    return etaWithTrafficSeconds.get();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EtaEstimate)) {
      return false;
    }
    EtaEstimate other = (EtaEstimate) obj;
    // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
    // the boxed Double.equals that hashCode relies on.
    return Objects.equal(
            etaWithTrafficSeconds, other.etaWithTrafficSeconds)
        && Double.compare(typicalEtaSeconds, other.typicalEtaSeconds) == 0;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {typicalEtaSeconds, etaWithTrafficSeconds});
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(EtaEstimate.class)
        .add("typicalEtaSeconds", typicalEtaSeconds)
        .add("etaWithTrafficSeconds", etaWithTrafficSeconds)
        .toString();
  }

  /** Builds an instance of {@code EtaEstimate}. */
  public static final class EtaEstimateBuilder {

    /**
     * This default is always overwritten, because the only constructor assigns the caller's value.
     */
    public double typicalEtaSeconds = -1.0;
    /**
     * Stays absent until setEtaWithTrafficSeconds is called; a second call replaces the earlier
     * value.
     */
    public Optional<Double> etaWithTrafficSeconds = (Optional<Double>) (Optional) Absent.INSTANCE;

    public EtaEstimateBuilder(double typicalEtaSeconds) {
      this.typicalEtaSeconds = typicalEtaSeconds;
    }

    public final EtaEstimateBuilder setEtaWithTrafficSeconds(double etaSeconds) {
      this.etaWithTrafficSeconds = Optional.of(etaSeconds);
      return this;
    }

    public final EtaEstimate build() {
      // Each call makes a new snapshot, so one builder can produce several estimates with
      // different traffic values.
      EtaEstimate etaEstimate = new EtaEstimate(this);
      return etaEstimate;
    }
  }

  public static EtaEstimateBuilder newBuilder(double typicalEtaSeconds) {
    return new EtaEstimateBuilder(typicalEtaSeconds);
  }
}

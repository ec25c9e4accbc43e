/*
 * Mutable builder for StyledPolylineStretch that follows the same pattern as the callout builder.
 * Setters chain, required references reject null on entry, and two bits in initBits record whether
 * setEnd and setStart ran. Unlike the callout builder, decorationCategory is required here; only
 * the restriction Envelope may stay null.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;

import java.util.Objects;

public final class StyledPolylineStretchBuilder extends RoadFeatureBuilder {
  private int startOffsetMeters;
  private int lengthMeters;
  private String decorationInstanceId;
  private Envelope decorationType;
  private DecorationType decorationCategory;
  /**
   * Bit 1 means setEnd ran and bit 2 means setStart ran.
   */
  private byte initBits;

  @Override
  public final RoadFeatureBuilder setFeatureType(DecorationType type) {
    this.decorationCategory = Objects.requireNonNull(type, "Null decorationCategory");
    return this;
  }

  @Override
  public final RoadFeatureBuilder setEnd(int end) {
    this.startOffsetMeters = end;
    this.initBits = (byte) (this.initBits | 1);
    return this;
  }

  @Override
  public final RoadFeatureBuilder setKey(String key) {
    this.decorationInstanceId = Objects.requireNonNull(key, "Null decorationInstanceId");
    return this;
  }

  @Override
  public final RoadFeatureBuilder setRestriction(Envelope restriction) {
    this.decorationType = restriction;
    return this;
  }

  @Override
  public final RoadFeatureBuilder setStart(int start) {
    this.lengthMeters = start;
    this.initBits = (byte) (this.initBits | 2);
    return this;
  }

  @Override
  public final RouteDecorationInput build() {
    if (this.initBits == 3
        && this.decorationInstanceId != null
        && this.decorationCategory != null) {
      return new StyledPolylineStretch(
          this.startOffsetMeters,
          this.lengthMeters,
          this.decorationInstanceId,
          this.decorationCategory,
          this.decorationType,
          (byte) 0);
    }
    // Lists each missing property. If only setStart and setKey ran, initBits is 2 and the message
    // reads "Missing required properties: startOffsetMeters decorationCategory".
    StringBuilder sb = new StringBuilder();
    if ((this.initBits & 1) == 0) {
      sb.append(" startOffsetMeters");
    }
    if ((this.initBits & 2) == 0) {
      sb.append(" lengthMeters");
    }
    if (this.decorationInstanceId == null) {
      sb.append(" decorationInstanceId");
    }
    if (this.decorationCategory == null) {
      sb.append(" decorationCategory");
    }
    throw new IllegalStateException("Missing required properties:" + sb);
  }
}

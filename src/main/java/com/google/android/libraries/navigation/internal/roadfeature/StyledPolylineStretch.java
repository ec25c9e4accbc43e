/*
 * Immutable value class for RouteDecorationInput that holds five fields: two ints, an id, a
 * category and an optional Envelope. StyledPolylineStretchBuilder creates it through the byte
 * constructor. The int fields are paired with accessors crosswise: getStart returns lengthMeters
 * and getEnd returns startOffsetMeters, matching the builder's setStart and setEnd. A value given
 * to setStart therefore comes back from getStart.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;

final class StyledPolylineStretch extends RouteDecorationInput {
  private final int startOffsetMeters;
  private final int lengthMeters;
  private final String decorationInstanceId;
  /**
   * Required: the builder rejects null, and equals and hashCode dereference it unchecked.
   */
  private final DecorationType decorationCategory;
  private final Envelope decorationType;

  private StyledPolylineStretch(
      int startOffsetMeters,
      int lengthMeters,
      String decorationInstanceId,
      DecorationType decorationCategory,
      Envelope decorationType) {
    this.startOffsetMeters = startOffsetMeters;
    this.lengthMeters = lengthMeters;
    this.decorationInstanceId = decorationInstanceId;
    this.decorationCategory = decorationCategory;
    this.decorationType = decorationType;
  }

  @Override
  public final int getStart() {
    return lengthMeters;
  }

  @Override
  public final int getEnd() {
    return startOffsetMeters;
  }

  @Override
  public final DecorationType getFeatureType() {
    return decorationCategory;
  }

  @Override
  public final Envelope getRestriction() {
    return decorationType;
  }

  @Override
  public final String getKey() {
    return decorationInstanceId;
  }

  @Override
  public final String toString() {
    return "StyledPolylineStretch{startOffsetMeters="
        + startOffsetMeters
        + ", lengthMeters="
        + lengthMeters
        + ", decorationInstanceId="
        + decorationInstanceId
        + ", decorationCategory="
        + decorationCategory
        + ", decorationType="
        + decorationType
        + "}";
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Accepts any RouteDecorationInput and compares through its accessors with the same crosswise
    // pairing. This keeps two instances built from identical setter calls equal.
    if (object instanceof RouteDecorationInput) {
      RouteDecorationInput that = (RouteDecorationInput) object;
      // Only decorationType may be null, and it equals only another null.
      return startOffsetMeters == that.getEnd()
          && lengthMeters == that.getStart()
          && decorationInstanceId.equals(that.getKey())
          && decorationCategory.equals(that.getFeatureType())
          && (decorationType == null
              ? that.getRestriction() == null
              : decorationType.equals(that.getRestriction()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same 1000003 multiply-and-XOR chain as StyledPolylineCallout over these five
    // fields. A null decorationType adds 0.
    return ((((startOffsetMeters ^ 1000003) * 1000003 ^ lengthMeters) * 1000003
        ^ decorationInstanceId.hashCode()) * 1000003
        ^ decorationCategory.hashCode()) * 1000003
        ^ (decorationType == null ? 0 : decorationType.hashCode());
  }

  /**
   * The builder's entry point; the byte is ignored.
   */
  StyledPolylineStretch(
      int startOffsetMeters,
      int lengthMeters,
      String decorationInstanceId,
      DecorationType decorationCategory,
      Envelope decorationType,
      byte b) {
    this(startOffsetMeters, lengthMeters, decorationInstanceId, decorationCategory, decorationType);
  }
}

/*
 * Immutable value holding a label's bounds: one primary Rect2 plus secondary and tertiary
 * as_2<Rect2> values, none of them null. equals compares the three fields through the
 * LabelAttention getters, and hashCode mixes them in the same order.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.geometry2.Rect2;

/**
 * Value class holding the bounds of a label.
 */
final class LabelAttentionData extends LabelAttention {
  LabelAttentionData(
      Rect2 primaryBounds,
      as_2<Rect2> secondaryBounds,
      as_2<Rect2> tertiaryBounds) {
    // Each argument is checked before it is stored, so no field is ever null. That is why equals
    // and hashCode call methods on the fields without null checks.
    if (primaryBounds == null) {
      throw new NullPointerException("Null primaryBounds");
    }
    this.primaryBounds = primaryBounds;
    if (secondaryBounds == null) {
      throw new NullPointerException("Null secondaryBounds");
    }
    this.secondaryBounds = secondaryBounds;
    if (tertiaryBounds == null) {
      throw new NullPointerException("Null tertiaryBounds");
    }
    this.tertiaryBounds = tertiaryBounds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LabelAttention can equal this object, since the other side's fields are read through its
    // abstract getters.
    if (o instanceof LabelAttention) {
      LabelAttention that = (LabelAttention) o;
      return this.primaryBounds.equals(that.getPrimaryBounds())
          && this.secondaryBounds.equals(that.getSecondaryBounds())
          && this.tertiaryBounds.equals(that.getTertiaryBounds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is XORed in after a multiply by 1000003. So the primary bounds
    // are mixed into 1000003, and that result is multiplied again before the secondary bounds go
    // in.
    int h = 1;
    h *= 1000003;
    h ^= this.primaryBounds.hashCode();
    h *= 1000003;
    h ^= this.secondaryBounds.hashCode();
    h *= 1000003;
    h ^= this.tertiaryBounds.hashCode();
    return h;
  }

  private final Rect2 primaryBounds;
  private final as_2<Rect2> secondaryBounds;
  private final as_2<Rect2> tertiaryBounds;

  @Override
  public Rect2 getPrimaryBounds() {
    return primaryBounds;
  }

  @Override
  public as_2<Rect2> getSecondaryBounds() {
    return secondaryBounds;
  }

  @Override
  public as_2<Rect2> getTertiaryBounds() {
    return tertiaryBounds;
  }

  @Override 
  public String toString() {
    return "LabelAttentionData{"
        + "primaryBounds=" + primaryBounds + ", "
        + "secondaryBounds=" + secondaryBounds + ", "
        + "tertiaryBounds=" + tertiaryBounds
        + "}";
  }
}

package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import java.util.Objects;

/**
 * Immutable pairing of a tie point and a justification, both required to be non-null at
 * construction, with value equality and a matching hash.
 */
final class LabelAnchorImpl extends LabelAnchor {
  private final LayoutSpec.TiePoint tiePoint;
  private final Annotation2.Justification justification;

  LabelAnchorImpl(LayoutSpec.TiePoint tiePoint, Annotation2.Justification justification) {
    this.tiePoint = Objects.requireNonNull(tiePoint, "Null tiePoint");
    this.justification = Objects.requireNonNull(justification, "Null justification");
  }

  @Override
  public final Annotation2.Justification getJustification() {
    return this.justification;
  }

  @Override
  public final LayoutSpec.TiePoint getTiePoint() {
    return this.tiePoint;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof LabelAnchor)) {
      return false;
    } else {
      // Compares through the getters, so this object can equal any LabelAnchor implementation that
      // reports the same tie point and justification.
      LabelAnchor that = (LabelAnchor)o;
      return this.tiePoint.equals(that.getTiePoint()) && this.justification.equals(that.getJustification());
    }
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003, the same multiplier used between fields; the hash depends only on the
    // two fields that equals compares.
    return (this.tiePoint.hashCode() ^ 0xf4243) * 1000003 ^ this.justification.hashCode();
  }
}

package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.collect.gm_2;
import com.google.android.libraries.navigation.internal.spatialindex.MarkerFlag;
import com.google.android.libraries.navigation.internal.spatialindex.PackedKey;

import java.util.Arrays;
import java.util.List;

/**
 * Pairs a polyline with optional per-vertex flags.
 */
public final class OverlayFeature {
  public final Polyline feature;
  public final PackedKey[] stickyFlags;

  /** Creates a new, unstyled overlay feature. */
  public OverlayFeature(Polyline polyline) {
    this(polyline, /* stickyFlags= */ (PackedKey[]) null);
  }

  /** Creates a new, styled overlay feature. */
  OverlayFeature(Polyline polyline, PackedKey[] stickyFlags) {
    this.feature = polyline;
    this.stickyFlags = stickyFlags;
  }

  /** Creates a new, styled overlay feature from packed longs. */
  OverlayFeature(Polyline polyline, long[] stickyFlagsLong) {
    this.feature = polyline;
    // A null long array throws here; only the PackedKey constructor accepts null flags.
    stickyFlags = new PackedKey[stickyFlagsLong.length];

    for (int i = 0; i < stickyFlagsLong.length; i++) {
      stickyFlags[i] = new PackedKey(stickyFlagsLong[i]);
    }
  }

  /** Returns whether the flag at {@code index} is marked sticky. */
  boolean isSticky(int index) {
    // Missing flags or an index past the end count as not sticky rather than failing.
    if (stickyFlags != null && index < stickyFlags.length) {
      return stickyFlags[index].hasFlag(MarkerFlag.STICKY);
    }
    return false;
  }

  /** Returns the feature's child geometry, including flags if present. */
  private List<OverlayFeature> splitFeatures(List<Polyline> childFeatures) {
    // Child flag ranges overlap: each child's range starts one entry before the previous child's
    // end. For children with 6 and 4 coordinate values (3 and 2 points), ranges are 0 to 3 and
    // then 2 to 4. If a range ends past the array, copyOfRange pads with null.
    List<OverlayFeature> result = gm_2.a(childFeatures.size());

    int beginIndex = 0;
    for (Polyline child : childFeatures) {
      int endIndex = beginIndex + child.coords.length / 2;
      result.add(
          new OverlayFeature(
              child, stickyFlags == null ? null : Arrays.copyOfRange(stickyFlags, beginIndex, endIndex)));

      // The next child polyline starts one entry before this one's end.
      beginIndex = endIndex - 1;
    }

    return result;
  }

  /**
   * Returns the feature's geometry, split into child polylines, with the matching flags.
   */
  List<OverlayFeature> getChildren() {
    return splitFeatures(feature.splitByFlags(-536870912));
  }

  /**
   * Returns the feature's geometry, split into child polylines, with the matching flags.
   */
  List<OverlayFeature> getChildren(boolean inPlace) {
    return splitFeatures(feature.split(inPlace));
  }

  /** Returns the long[] value of this PackedKey[]. */
  long[] toLongArray() {
    if (stickyFlags == null) {
      return null;
    }
    long[] result = new long[stickyFlags.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = stickyFlags[i].toLong();
    }
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof OverlayFeature) {
      OverlayFeature other = (OverlayFeature) obj;
      return feature.equals(other.feature) && Arrays.equals(stickyFlags, other.stickyFlags);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The flags array contributes by content, matching the Arrays.equals check in equals.
    return Arrays.hashCode(new Object[] {feature, Arrays.hashCode(stickyFlags)});
  }
}

/*
 * Collects a trip's id and path list, then build checks both and names every missing property in a
 * single exception.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class TripBuilderImpl extends TripBuilder {
  private long id;
  private ImmutableList<RoutePath> paths;
  /**
   * Bit 1 records that setId ran, because a primitive id has no null value to mark it as unset.
   */
  private byte initFlags;
  @Override
  public final TripBuilder setId(long id) {
    this.id = id;
    initFlags |= 1;
    return this;
  }
  @Override
  public final TripBuilder setPaths(ImmutableList<RoutePath> paths) {
    if (paths == null) {
      throw new NullPointerException("Null paths");
    }
    this.paths = paths;
    return this;
  }
  @Override
  final Trip build() {
    if (initFlags != 1
        || this.paths == null) {
      StringBuilder missing = new StringBuilder();
      if ((initFlags & 1) == 0) {
        missing.append(" id");
      }
      if (this.paths == null) {
        missing.append(" paths");
      }
      // With neither property set, the message ends in " id paths".
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new TripImpl(this.id, this.paths);
  }
}

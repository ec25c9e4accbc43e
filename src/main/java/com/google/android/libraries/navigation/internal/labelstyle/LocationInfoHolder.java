package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.locationinfo.LocationInfoSource;

/**
 * Holds a {@link LocationInfoSource} for supplying location builders.
 */
public interface LocationInfoHolder {
  /**
   * Returns the source that AnnotationBuilders uses to create LocationInfo2 builders.
   */
  LocationInfoSource getSource();

  void reset();
}

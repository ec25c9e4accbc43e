package com.google.android.libraries.navigation.internal.labels4;

import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.legend.TargetList;

/** A callback used to filter features. */
public interface LabelFilter {
  /**
   * Returns false if the {@code feature} should not be shown.
   *
   * @param feature the feature that may be rendered.
   * @param targetListMetadata metadata passed along with the feature.
   */
  boolean accepts(Feature feature, TargetList targetListMetadata);
}

package com.google.android.libraries.navigation.internal.labels4;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.ajc.dd_2;
import com.google.android.libraries.navigation.internal.extent.FeatureExtent;
import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/**
 * Defines an interface that can build text, icons, and other image-based labels.
 *
 * @see LocationInfo2
 * @see Feature
 */
public interface LabelFactory {
  /** Builds an object that can be used to render an image, given information about a location. */
  StyleSpec buildFromLocation(
      LocationInfo2 locationInfo, Feature feature, int zoomBucket);

  /**
   * Builds an object that can be used to render an image, given information about a location,
   * using the given styles.
   */
  StyleSpec buildFromLocationStyled(
      LocationInfo2 locationInfo,
      Feature feature,
      dd_2 styles,
      int zoomBucket);

  /** Builds an object that can be used to render an image, given information about a feature. */
  StyleSpec buildFromFeature(Feature feature, int zoomBucket);

  /**
   * Builds an object that can be used to render an image, given information about a feature,
   * using the given styles.
   */
  StyleSpec buildFromFeatureStyled(
      Feature feature, dd_2 styles, int zoomBucket);

  /** Returns a new StyleSpec based on the newRawText. */
  StyleSpec buildFromAnnotation(
      com.google.android.libraries.navigation.internal.legend.Annotation newRawText,
      Feature feature,
      int zoomBucket);

  /** Returns the extent of the given feature. */
  FeatureExtent getBounds(Feature spanningTree);

  /** Returns a map of integer keys to integer values for the feature. */
  ef_2<Integer, Integer> getStyleSizes(Feature feature);

  /** Returns the filter used to decide which features are shown. */
  LabelFilter getFilter();
}

package com.google.android.libraries.navigation.internal.labels4;

import com.google.android.libraries.navigation.internal.ajc.dc_2;
import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.labels.FeatureUtil;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/** Factory methods for labels4. */
public final class LabelFactories {

  /** Builds a styled renderable for the feature, using the feature's own style. */
  public static StyleSpec buildRenderable(
      LabelFactory factory, Feature feature, int style) {
    // The feature's own style list is converted before being handed over, so the caller's style
    // argument only serves as the zoom bucket passed to the factory.
    return factory.buildFromFeatureStyled(
        feature, dc_2.a(FeatureUtil.toList(feature.getStyle())), style);
  }
}

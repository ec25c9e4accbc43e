/*
 * Builds a test that passes a LayoutSpec only when it has a sort key found in the supplied
 * uniqueIds; the constructor simply hands its Polyline anchor to SnapTarget.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public final class IncidentIdFilter extends SnapTarget {

  public static ax_2<LayoutSpec> matchingIds(ex_2<Long> uniqueIds) {
    return input -> {
      Long sortId;
      if (LabelFeatures.hasSortKey(input)) {
        sortId = LabelFeatures.getSortKey(input);
      } else {
        // Inputs without a sort key fail the test before uniqueIds is consulted.
        return false;
      }
      return uniqueIds.contains(sortId);
    };
  }

  public IncidentIdFilter(Polyline anchor) {
    super(anchor);
  }
}

/*
 * Mutates and returns the given layout builder. It attaches a camera hint whose detail is a search
 * result label of type GENERIC_INTERACTIVE, then a response carrying the given style id. Each part
 * is built from a default instance.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.messages4.SearchResultLabel;
import com.google.android.libraries.navigation.internal.textproto.ResponseHolder;

/** Adds an interactive result label and a style id to a layout. */
final class StyleProtoFactory {

  public static LayoutSpec.Builder withStyle(
      LayoutSpec.Builder layout, int styleId
  ) {
    // The inner result label is built and set as the detail before the outer hint is built.
    CameraHint.CameraHintBuilder subParams = CameraHint.DEFAULT_INSTANCE.createBuilder();

    {
      SearchResultLabel.SearchResultLabelBuilder resultBuilder =
          SearchResultLabel.defaultInstance.createBuilder();
      {
        resultBuilder.addResultType(SearchResultLabel.ResultType.GENERIC_INTERACTIVE);
      }
      subParams.setDetail(resultBuilder.build());
    }
    LabelFeatures.withCameraHint(
        layout,
        subParams.build());

    ResponseHolder.Response2.ResponseBuilder xpBuilder =
        ResponseHolder.Response2.defaultInstance.createBuilder();
    {
      xpBuilder.setStyleId(styleId);
    }
    LabelFeatures.withResponse(
        layout,
        xpBuilder.build());

    // Returns the same builder that was passed in, so calls can be chained.
    return layout;
  }
}

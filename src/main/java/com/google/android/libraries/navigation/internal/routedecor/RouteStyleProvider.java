/*
 * Adapts RouteStyleSet.create to the RouteStylesFactory interface; each call builds a new,
 * unattached set of render targets from the given engine and resources.
 */
package com.google.android.libraries.navigation.internal.routedecor;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.decorations.RouteStyles;
import com.google.android.libraries.navigation.internal.decorations.RouteStylesFactory;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;

public final class RouteStyleProvider implements RouteStylesFactory {
  public RouteStyleProvider() {}

  @Override
  public final RouteStyles create(RenderEngine renderEngine, Resources resources) {
    return RouteStyleSet.create(renderEngine, resources);
  }
}

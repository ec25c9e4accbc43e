/*
 * Abstraction for producing a Renderable from a render engine and legend styles.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.render2.RenderEngine;

public interface RenderableFactory {
  Renderable create(RenderEngine renderEngine, LegendStyles legendStyles);
}

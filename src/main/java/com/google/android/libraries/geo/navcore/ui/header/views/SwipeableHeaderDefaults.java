/*
 * Exposes one shared default handler, a CueViewBinder using the default color resolver.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.color.ColorResolver;

/** Default attribute handlers. */
public final class SwipeableHeaderDefaults {
  /**
   * Built once at class load, so every reader shares this instance.
   */
  public static final AttributeHandler defaultEffect = new CueViewBinder(ColorResolver.DEFAULT);
}

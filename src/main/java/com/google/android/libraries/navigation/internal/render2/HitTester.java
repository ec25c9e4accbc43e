package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.rendering.RenderTarget;

/** Interface for implementing hit testers. */
public interface HitTester {
  /** Executes a hit test at the given coordinates. */
  boolean hitTest(OverlayHost host, float clickX, float clickY, Decoration.Alignment align, RenderTarget target);
}

package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.renderbase.TimeFormatter;

/**
 * A layer that content can be rendered into.
 */
public interface RenderTarget extends TimeFormatter {
  /** Defines the order of the component in the hierarchy. */
  int getDepth();

  void runOnRender(Runnable deathRow);

  SegmentInfo getSurface();
}

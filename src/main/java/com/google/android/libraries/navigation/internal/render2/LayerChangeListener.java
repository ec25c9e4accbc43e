package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.rendermode.RenderModeProto;

/** Listener to the changes of layers in render engine. */
public interface LayerChangeListener {
  /**
   * Callback when a layer changes.
   */
  void onChange(RenderModeProto.RenderMode2 type, int change);
}

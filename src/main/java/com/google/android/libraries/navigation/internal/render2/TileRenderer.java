/*
 * Takes Tickable render callbacks and renders a TileSource into an OpacityRenderer, given a
 * boolean flag and an Executor.
 */
package com.google.android.libraries.navigation.internal.render2;

import java.util.concurrent.Executor;

public interface TileRenderer {
  void addRenderCallback(Tickable callback);

  OpacityRenderer render(TileSource store, boolean preferThread, Executor handler);
}

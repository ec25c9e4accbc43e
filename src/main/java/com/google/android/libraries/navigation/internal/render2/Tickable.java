/*
 * Completion callback; OpacityRenderer extends it and TileRenderer accepts it.
 */
package com.google.android.libraries.navigation.internal.render2;

public interface Tickable {
  void onComplete();
}

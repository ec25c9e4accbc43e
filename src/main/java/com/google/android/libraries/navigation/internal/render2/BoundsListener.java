package com.google.android.libraries.navigation.internal.render2;

/**
 * Listener for bounds updates.
 */
public interface BoundsListener{
  void onBoundsChanged(BoundsPair boundsPair);
}

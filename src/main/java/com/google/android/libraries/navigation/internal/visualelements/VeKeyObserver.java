package com.google.android.libraries.navigation.internal.visualelements;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.navigation.internal.collect.Maps;

import java.util.EnumMap;

/**
 * Lifecycle observer that holds a {@link KeyValueSource}. The source is released when the owner
 * is destroyed.
 */
final class VeKeyObserver implements DefaultLifecycleObserver {

  /** The {@link KeyValueSource} to collect values from. */
  public KeyValueSource source = null;

  /** Resolve keys to values from the current {@link KeyValueSource}. */
  final EnumMap<VeKey, String> resolveKeys() {
    // Before a source is set, or after onDestroy, this falls through to an empty map, so callers
    // never see null from here.
    if (source != null) {
      return source.getKeyValues();
    }
    return Maps.newEnumMap(VeKey.class);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // After destroy, resolveKeys keeps working but returns an empty map.
    source = null;
  }
}

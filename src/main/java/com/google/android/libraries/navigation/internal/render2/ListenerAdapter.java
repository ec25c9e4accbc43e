package com.google.android.libraries.navigation.internal.render2;

/**
 * Adapter for {@link Listener} that ignores removals.
 */
public abstract class ListenerAdapter<T> implements Listener<T> {
  @Override
  public final void onRemoved(T element) {}
}

/*
 * Callback contract for binding lifecycle events on a view model of type V; NONE is a shared
 * zero-length array for callers that have no callbacks.
 */
package com.google.android.libraries.navigation.internal.bindings;

/** Basic binding callback */
public interface BindingCallback<V extends ChipItem> {
  @SuppressWarnings("unchecked")
  BindingCallback<?>[] NONE = new BindingCallback[0];

  void onStart();

  void onBind(AttributeHandler handler, V viewModel, boolean animate);

  void onVisibilityChanged(AttributeHandler handler, boolean beingShown);

  boolean isActive();
}

/*
 * Adapts a LayoutBuilder with a fixed view type to ContextFieldReaderBase, so each bind call asks
 * the builder for a fresh Output built from the given view model and context.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.content.Context;

/** Bridges an old-style binder to a context-based binder. */
@SuppressWarnings("rawtypes")
final class DeprecatedBinderAdapter implements ContextFieldReaderBase {
  DeprecatedBinderAdapter(LayoutBuilder view, int id) {
    this.binder = view;
    this.viewType = id;
  }

  @Override
  public final Object bind(ChipItem viewModel, Context context) {
    // Returns a new Output on each call; a builder that does not override populate makes this
    // throw.
    return bindOutput(viewModel, context);
  }

  private final LayoutBuilder.Output bindOutput(ChipItem viewModel, Context context) {
    return binder.createAdapter(viewType, viewModel, context);
  }

  private final LayoutBuilder binder;
  private final int viewType;
}

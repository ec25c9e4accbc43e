package com.google.android.libraries.navigation.internal.bindings;

import android.content.Context;

/** Base interface producing a value from a ViewModel and a context. */
@Deprecated
public interface ContextFieldReaderBase<V extends ChipItem, X> {

  /**
   * DeprecatedBinderAdapter implements this by returning a new LayoutBuilder.Output per call.
   */
  X bind(V viewModel, Context context);
}

/*
 * Mutable holder for a view-model supplier; BinderItem.of reads source only when no view model is
 * passed.
 */
package com.google.android.libraries.navigation.internal.bindings;

import com.google.android.libraries.navigation.internal.aak.Supplier;

public final class ValueHolder<T extends ChipItem> {
  public Supplier<T> source;
}

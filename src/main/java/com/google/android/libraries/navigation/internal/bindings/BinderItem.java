package com.google.android.libraries.navigation.internal.bindings;

import static com.google.android.libraries.navigation.internal.aak.Preconditions.checkNotNull;

import com.google.android.libraries.navigation.internal.aak.Suppliers;
import com.google.android.libraries.navigation.internal.aak.Supplier;

/** Specifies the binder and view model pair used by an item in a list. */
public abstract class BinderItem<T extends ChipItem> {
  /**
   * A non-null viewModel wins and source is ignored. Otherwise source must be non-null, and its
   * supplier is read once here, so reassigning it later does not affect this item.
   */
  public static <T extends ChipItem> BinderItem<T> of(
      LayoutBuilder<T> builder, T viewModel, ValueHolder<? extends T> source, boolean canRefresh) {
    Supplier<? extends T> supplier =
        viewModel != null ? Suppliers.ofInstance(viewModel) : checkNotNull(source).source;
    return new BinderItemImpl<T>(builder, supplier, canRefresh);
  }

  /** The view model associated with this item. */
  public final T getViewModel() {
    // The supplier is queried on each call, so source-backed items may return different models.
    return getViewModelSource().get();
  }

  /** The binder used with this item. */
  public abstract LayoutBuilder<T> getBinder();

  /** The view model source for this binder item. */
  abstract Supplier<? extends T> getViewModelSource();

  /** Whether the binder is enabled. */
  public abstract boolean isEnabled();
}

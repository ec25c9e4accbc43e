package com.google.android.libraries.navigation.internal.widgetcompat;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.bindings.ItemBinderFactory;

/**
 * Implements a {@link RecyclerView.RecycledViewPool} that hands views with a non-negative view type
 * to an {@link ItemBinderFactory} instead of pooling them itself.
 */
public final class RecyclingPool extends RecyclerView.RecycledViewPool {
  /** Holds the factory that will bootstrap additional binders. */
  private final ItemBinderFactory itemBinderFactory;

  /** Holds the binder adapter, which knows about binders and models. */
  private final BinderAdapter adapter;

  /**
   * Initializes a new instance of the {@link RecyclingPool} class. View holders are stored on their
   * views under {@link ViewTags#holderTag}.
   */
  RecyclingPool(ItemBinderFactory itemBinderFactory, BinderAdapter adapter) {
    this.itemBinderFactory = itemBinderFactory;
    this.adapter = adapter;
  }

  /**
   * A non-negative view type is served by the factory: a controller's view carries its holder
   * under holderTag. Returning null makes RecyclerView create a fresh holder.
   */
  @Override
  public RecyclerView.ViewHolder getRecycledView(int viewType) {
    // Numbers < 0 are marked as unrecyclable.
    if (!isRecyclable(viewType)) {
      return super.getRecycledView(viewType);
    }

    var binderType = adapter.getBinder(viewType);
    var controller = itemBinderFactory.getController(binderType, null, false);
    if (controller == null) {
      return null;
    }

    // A view without a holder tag cannot be reused as a ViewHolder, so its controller is released
    // and null is returned.
    var holder = controller.getView().getTag(ViewTags.holderTag);
    if (holder == null) {
      controller.release();
      return null;
    }

    return (RecyclerView.ViewHolder) holder;
  }

  @Override
  public void putRecycledView(RecyclerView.ViewHolder scrap) {
    // Cleared on both paths, so a reused view keeps no accessibility delegate from its last
    // binding.
    scrap.itemView.setAccessibilityDelegate(null);
    if (!isRecyclable(scrap.getItemViewType())) {
      super.putRecycledView(scrap);
      return;
    }

    // Tagging the holder onto its view lets getRecycledView recover it from the factory later.
    scrap.itemView.setTag(ViewTags.holderTag, scrap);
    itemBinderFactory.recycle(scrap.itemView);
  }

  /**
   * Neither the views held by the factory nor the superclass pool for negative view types are
   * dropped here.
   */
  @Override
  public void clear() {
    // Intentionally does nothing.
  }

  /**
   * Returns a value indicating whether or not a given view type is recyclable or not. Numbers < 0
   * are not recyclable.
   */
  private static boolean isRecyclable(int viewType) {
    return viewType >= 0;
  }
}

package com.google.android.libraries.navigation.internal.widgetcompat;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.adapter.BinderAdapterDelegate;
import com.google.android.libraries.navigation.internal.adapter.BinderViewHolder;
import com.google.android.libraries.navigation.internal.adapter.PrimaryItemListener;
import com.google.android.libraries.navigation.internal.adapter.SecondaryItemListener;
import com.google.android.libraries.navigation.internal.bindings.BinderItem;
import com.google.android.libraries.navigation.internal.bindings.ItemBinderFactory;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;

/** A recycler adapter that forwards all of its work to a {@link BinderAdapterDelegate}. */
public final class BinderAdapter extends RecyclerView.Adapter implements ListenerAware {
  /**
   * Every adapter callback forwards to this delegate.
   */
  public final BinderAdapterDelegate delegate;

  /** Initializes a new instance of the BinderAdapter class. */
  public BinderAdapter(ItemBinderFactory factory) {
    this.delegate = new BinderAdapterDelegate(factory);
    // Set in the constructor because RecyclerView.Adapter throws IllegalStateException if stable
    // ids change after an observer registers.
    setHasStableIds(true);
  }

  /**
   * Gets the binder type used for a particular view type. This is used to identify the binder to
   * use when creating a fresh instance.
   */
  public LayoutBuilder<?> getBinder(int viewType) {
    return delegate.getBinder(viewType);
  }

  /**
   * The holder keeps the binder type resolved for its view type.
   */
  private BinderViewHolder createHolder(ViewGroup parent, int viewType) {
    var view = delegate.createView(parent, viewType);
    return new BinderViewHolder(view, delegate.getBinder(viewType));
  }

  /**
   * Computes the range of items inserted or removed to go from the current item count to the size
   * of the given output.
   */
  public ChangeRange computeChanges(LayoutBuilder.Output output) {
    // Only counts are compared, so changes are assumed to sit at the end of the list. With 5 items
    // and output size 8: 3 inserted at 5. With 8 items and size 5: 3 deleted at 5. Equal counts
    // give all zeros, even if contents differ.
    int itemCount = getItemCount();
    int size = output.size();

    // First off, find out the range of elements inserted/removed.
    int start = 0;
    int insertedCount = 0, deletedCount = 0;

    if (itemCount != size) {
      // If not equal, we have two possibilities:
      if (itemCount < size) {
        // If we have less, we need to insert stuff.
        insertedCount = size - getItemCount();
        start = getItemCount();
      } else {
        // If we have more, we need to remove stuff.
        deletedCount = itemCount - size;
        // Equals size: removal begins right after the items that stay.
        start = getItemCount() - deletedCount;
      }
    }

    return new ChangeRange(insertedCount, deletedCount, start);
  }

  /** Adds the given binder item to this instance. */
  public void addItem(BinderItem<?> item) {
    delegate.addItem(item);
  }

  private void bind(BinderViewHolder holder, int position) {
    delegate.bind(holder.itemView, position);
  }

  private void attachHolder(BinderViewHolder holder) {
    delegate.onAttached(holder);
  }

  private void detachHolder(BinderViewHolder holder) {
    delegate.onDetached(holder);
  }

  private void recycleHolder(BinderViewHolder holder) {
    delegate.recycle(holder.itemView);
  }

  @Override
  public void setListener(PrimaryItemListener listener) {
    delegate.primaryListener = listener;
  }

  @Override
  public void setListener(SecondaryItemListener listener) {
    delegate.secondaryListener = listener;
  }

  @Override
  public int getItemCount() {
    return delegate.getItemCount();
  }

  @Override
  public long getItemId(int position) {
    return delegate.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    return delegate.getItemViewType(position);
  }

  /**
   * Holders must be BinderViewHolder instances as built by onCreateViewHolder. Any other type
   * throws ClassCastException here and in the attach, detach and recycle callbacks.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
    bind((BinderViewHolder) holder, index);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    attachHolder((BinderViewHolder) holder);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    detachHolder((BinderViewHolder) holder);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    recycleHolder((BinderViewHolder) holder);
  }
}

package com.google.android.libraries.navigation.internal.widgetcompat;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.adapter.PrimaryItemListener;
import com.google.android.libraries.navigation.internal.adapter.SecondaryItemListener;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;

/**
 * Forwards a call from the adapter to a single listener.
 *
 * <p>The instance for a view is stored on it under {@link ViewTags#listenerHubTag}.
 */
public final class ItemListenerHub implements PrimaryItemListener, SecondaryItemListener {
  /** Holds the recycler this hub attaches to. */
  private final RecyclerView recyclerView;

  /** Holds the first listener registered for events. */
  public PrimaryItemListener firstListener;

  /** Holds the second listener registered for events. */
  public SecondaryItemListener secondListener;

  /** Holds a reference to the touch listener in use. */
  private RecyclerView.OnItemTouchListener touchListener;

  /** Initializes a new instance of the {@link ItemListenerHub} class. */
  private ItemListenerHub(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the instance of the listener hub attached to the specified view, ensuring one is
   * created if need be.
   */
  public static ItemListenerHub forView(RecyclerView view) {
    // Throws ClassCastException if anything other than a hub is stored under listenerHubTag.
    var listener = (ItemListenerHub) view.getTag(ViewTags.listenerHubTag);
    if (listener == null) {
      listener = new ItemListenerHub(view);
      // The adapter is registered only when the hub is first created; an adapter set on the view
      // later is not registered here.
      listener.register(view.getAdapter());
      view.setTag(ViewTags.listenerHubTag, listener);
    }

    return listener;
  }

  /**
   * Events are dropped while secondListener is null.
   */
  @Override
  public void onSecondaryEvent(LayoutBuilder<?> binder, ChipItem model) {
    if (secondListener != null) {
      secondListener.onSecondaryEvent(binder, model);
    }
  }

  /** Registers as a listener for the specified adapter. */
  public void register(RecyclerView.Adapter<?> adapter) {
    // Adapters that do not implement ListenerAware are ignored. The casts choose the overload,
    // because this hub implements both listener types.
    if (adapter instanceof ListenerAware) {
      ListenerAware aware = (ListenerAware) adapter;
      aware.setListener((PrimaryItemListener) this);
      aware.setListener((SecondaryItemListener) this);
    }
  }

  /**
   * Events are dropped while firstListener is null.
   */
  @Override
  public void onPrimaryEvent(LayoutBuilder<?> binderType, ChipItem model) {
    if (firstListener != null) {
      firstListener.onPrimaryEvent(binderType, model);
    }
  }

  /**
   * Sets the given touch listener, replacing any existing listeners if there is one in use
   * currently.
   */
  public void setTouchListener(RecyclerView.OnItemTouchListener listener) {
    // Only the listener set through this method is removed; touch listeners added elsewhere stay.
    // Passing null just removes the current one.
    var current = touchListener;
    if (current != null) {
      recyclerView.removeOnItemTouchListener(current);
    }

    if (listener != null) {
      recyclerView.addOnItemTouchListener(listener);
    }

    touchListener = listener;
  }
}

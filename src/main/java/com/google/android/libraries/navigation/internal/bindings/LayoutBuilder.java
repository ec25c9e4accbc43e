package com.google.android.libraries.navigation.internal.bindings;

import static com.google.android.libraries.navigation.internal.aak.Preconditions.checkNotNull;

import android.content.Context;
import android.widget.ListAdapter;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;
import com.google.android.libraries.navigation.internal.aak.cm_2;
import com.google.android.libraries.navigation.internal.adapters.ListBinderAdapter;
import com.google.android.libraries.navigation.internal.adapters.PagerBinderAdapter;
import com.google.android.libraries.navigation.internal.binding.ChipComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Abstract layout view model binder. */
@SubclassesAreGetClassed
public abstract class LayoutBuilder<T extends ChipItem> {
  /**
   * Returns a new Output per call. The default populate throws, so this works only for subclasses
   * that override populate.
   */
  protected final Output createAdapter(int viewId, T viewModel, Context context) {
    Output output = new Output();
    populate(viewId, viewModel, context, output);
    return output;
  }

  static {
    Collections.synchronizedMap(new ArrayMap<>());
  }

  /**
   * equals and hashCode both rest on this identity, which is built from the runtime class and the
   * given keys.
   */
  public LayoutBuilder(Object... keys) {
    identity = new LayoutIdentity(getClass(), keys);
  }

  /**
   * Builders without keys share one empty array.
   */
  public LayoutBuilder() {
    this(NO_ARGS);
  }

  /** Returns a binder that populates an {@link Output} for the given view type. */
  @Deprecated
  public final ContextFieldReaderBase<T, Output> asAdapterBinder(int viewType) {
    return new DeprecatedBinderAdapter(this, viewType);
  }

  /**
   * Adds the items for a view model to the output.
   *
   * <p>This default implementation throws an exception, so subclasses that are used through
   * {@link #createAdapter} need to override it.
   *
   * @param viewType specifies the layout to create
   * @param viewModel the view model to bind
   * @param context the provider of the resources required to create the view
   * @param content the output receiving the items
   */
  public void populate(int viewType, T viewModel, Context context, Output content) {
    throw new cm_2(
        "If layoutViewBinderListAdapter() is called, one of the createLayoutListAdapter methods "
            + "needs to be overridden.");
  }

  private static boolean sameLayout(LayoutBuilder<?> a, LayoutBuilder<?> b) {
    return a.identity.equals(b.identity);
  }

  /** Returns the layout model of this binder. */
  public abstract ChipComponent<T> getLayoutModel();

  /**
   * Returns false when the layout class recorded in the identity implements LegacyMarker.
   */
  public final boolean isBindable() {
    return !LegacyMarker.class.isAssignableFrom(identity.layoutClass);
  }

  /** Returns the default ID. */
  protected static int getDefaultId() {
    return 4;
  }

  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof LayoutBuilder) && sameLayout(this, (LayoutBuilder<?>) obj);
  }

  @Override
  public final int hashCode() {
    return identity.hashCode();
  }

  @Override
  public String toString() {
    return identity.describe();
  }

  /** Build defining what a particular ViewModel gets bound to. */
  public static final class Output {
    /**
     * New outputs request change notification by default.
     */
    public Output() {
      this.notifyOnChange = true;
      this.items = new ArrayList<>();
    }

    /** Number of items to be populated with bound layouts. */
    public final int size() {
      return items.size();
    }

    /** Converts the binders in this set to a PagerAdapter. */
    public final PagerAdapter toPagerAdapter(ItemBinderFactory itemBinderFactory) {
      // Items are handed over in list order at call time, so items added to this Output later do
      // not reach the adapter.
      PagerBinderAdapter adapter = new PagerBinderAdapter(itemBinderFactory);
      for (BinderItem<?> item : items) {
        adapter.addItem(item);
      }
      return adapter;
    }

    /** Converts the binders in this set to a ListAdapter. */
    public final ListAdapter toListAdapter(ItemBinderFactory itemBinderFactory) {
      ListBinderAdapter adapter = new ListBinderAdapter(itemBinderFactory);
      for (BinderItem<?> item : items) {
        adapter.addItem(item);
      }
      return adapter;
    }

    /**
     * Null items are rejected here before reaching the list.
     */
    private final void addItem(BinderItem<?> item) {
      checkNotNull(item, "Null item provided");
      items.add(item);
    }

    public final <T extends ChipItem> void addBinding(LayoutBuilder<T> binder, T viewModel) {
      checkNotNull(binder, "Null layout provided");
      checkNotNull(viewModel, "Null viewModel provided");
      // The item gets a fixed view model, no source, and is refreshable.
      addItem(BinderItem.of(binder, viewModel, null, true));
    }

    public final void addItems(Iterable<? extends BinderItem<?>> items) {
      for (BinderItem<?> item : items) {
        addItem(item);
      }
    }

    /**
     * Each view model is checked as it is added, so a null partway through leaves the earlier
     * bindings in place.
     */
    public final <T extends ChipItem> void addBindings(
        LayoutBuilder<T> layoutBinder, Iterable<? extends T> viewModels) {
      for (T viewModel : viewModels) {
        addBinding(layoutBinder, viewModel);
      }
    }

    @Override
    public final boolean equals(Object obj) {
      // Equality is order-sensitive and compares only the item lists; notifyOnChange is ignored.
      if (obj instanceof Output) {
        Output other = (Output) obj;
        return other.items.equals(items);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return items.hashCode();
    }

    public boolean notifyOnChange;
    public final List<BinderItem<?>> items;
  }

  private static final Object[] NO_ARGS = new Object[0];
  public final LayoutIdentity identity;
}

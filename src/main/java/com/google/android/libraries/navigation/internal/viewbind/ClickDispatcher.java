/*
 * Wraps a bound click delegate so that each click runs with a logging node set on the bound view.
 * The view type is resolved from the owner's logger and state key, set before the delegate runs
 * and cleared afterwards. The delegate is either a plain OnClickListener or a
 * ChipItem.ViewListener that also receives the binding's current item. In both cases the call is
 * skipped while the binding holds no item.
 */
package com.google.android.libraries.navigation.internal.viewbind;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.logging2.ShapeHelper;
import com.google.android.libraries.navigation.internal.mode.Origin;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;

/** An {@link View.OnClickListener} that applies logging code around click handler. */
@SuppressWarnings("unchecked")
/* package */ final class ClickDispatcher implements View.OnClickListener {
  ClickDispatcher(
      ViewPropertyBinder owner, View view, Object delegate, BindingTarget viewBinding) {
    this.owner = owner;
    this.view = view;
    this.delegate = delegate;
    this.viewBinding = viewBinding;
  }

  private final ViewPropertyBinder owner;
  private final View view;
  private final Object delegate;
  private final BindingTarget viewBinding;

  @Override
  public final void onClick(View view) {
    // Set logging UI path.
    FrameworkTextKey viewType =
        ShapeHelper.resolveState(
            ViewPropertyBinder.getLogger(owner), view, ViewPropertyBinder.getStateKey(owner));
    Origin origin = Origin.I_AM_THE_FRAMEWORK;
    // The node is attached to the bound view held in the field, while the type was resolved from
    // the clicked view passed in.
    ShapeHelper.setLoggingNode(origin, this.view, viewType);

    boolean result = false;
    if (delegate instanceof View.OnClickListener) {
      // Only dispatch while the binding still holds an item.
      if (viewBinding.item != null) {
        ((View.OnClickListener) delegate).onClick(view);
      }
      // A null item still counts as handled, so the click is dropped quietly instead of reaching
      // the exception below.
      result = true;
    } else if (delegate instanceof ChipItem.ViewListener) {
      ChipItem item = viewBinding.item;
      if (item != null) {
        ((ChipItem.ViewListener) delegate).onClick(item, view);
      }
      result = true;
    }
    // The node is cleared before the type check throws, so an unsupported delegate does not leave
    // it set.
    ShapeHelper.setLoggingNode(origin, this.view, null);
    if (!result) {
      throw new RuntimeException("Can't apply method to an unsupported type.");
    }
  }
}

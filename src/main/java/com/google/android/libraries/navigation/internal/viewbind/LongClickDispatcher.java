package com.google.android.libraries.navigation.internal.viewbind;

import android.view.View;

import com.google.android.libraries.navigation.internal.logging2.ShapeHelper;
import com.google.android.libraries.navigation.internal.mode.Origin;
import com.google.android.libraries.navigation.internal.navstate.UnitEnum;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;
import com.google.android.libraries.navigation.internal.route.ViewState;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.telemetry3.TriggerEvent;

/** A {@link View.OnLongClickListener} that applies logging code around long-click handler. */
@SuppressWarnings("unchecked")
/* package */ final class LongClickDispatcher implements View.OnLongClickListener {
  LongClickDispatcher(ViewPropertyBinder owner, View view, Object delegate) {
    this.owner = owner;
    this.view = view;
    this.listener = delegate;
  }

  private final ViewPropertyBinder owner;
  private final View view;
  private final Object listener;

  @Override
  public final boolean onLongClick(View view) {
    // Set logging info if it's available.
    ChipAccessibilityInfo chipAccessibilityInfo = ShapeHelper.getViewSession(view);
    // This default key is logged whenever there is no session info, it is NONE, or the view has no
    // state.
    FrameworkTextKey viewType = FrameworkTextKey.FRAMEWORK_KEY;
    if (chipAccessibilityInfo != null && !chipAccessibilityInfo.equals(ChipAccessibilityInfo.NONE))
    {
      ViewState viewState = ShapeHelper.getViewData(view);
      if (viewState != null) {
        viewType = ViewPropertyBinder.getLogger(owner).resolveKey(viewState,
            new TriggerEvent(UnitEnum.LONG_PRESS), chipAccessibilityInfo);
      }
    }
    Origin origin = Origin.I_AM_THE_FRAMEWORK;
    // The logging node goes on the bound view, while session and state lookups use the view passed
    // in. It is cleared again after the delegate returns.
    ShapeHelper.setLoggingNode(origin, this.view, viewType);

    // The click counts as handled only when the delegate is an OnLongClickListener, and the
    // delegate's own return value is passed on. Any other delegate gets false, so the framework does
    // its default long-press handling.
    boolean result = false;
    if (listener instanceof View.OnLongClickListener) {
      result = ((View.OnLongClickListener) listener).onLongClick(view);
    }

    ShapeHelper.setLoggingNode(origin, this.view, null);

    return result;
  }
}

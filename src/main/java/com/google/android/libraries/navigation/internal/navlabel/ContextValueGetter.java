/*
 * Context-aware binding that picks the label container's height resource from the current display
 * mode; NavLabelDescriptor binds it through BindingFactory.inContext.
 */
package com.google.android.libraries.navigation.internal.navlabel;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.bindings.DisplayModes;
import com.google.android.libraries.navigation.internal.labelstate.NavLabelState;
import com.google.android.libraries.navigation.internal.navres.LabelDimens;
import com.google.android.libraries.navigation.internal.styles.ResourceValues;

/**
 * Resolves the label height for the display mode of the given context.
 */
public final class ContextValueGetter implements ContextFieldReaderBase {
  @Override
  public final Object get(ChipItem item, Context context) {
    NavLabelState state = (NavLabelState) item;
    // Either the alternate or the expanded mode selects labelHeightAlternate; any other mode,
    // where both checks are false, gets labelHeightDefault. The item's own values do not affect
    // the result.
    return DisplayModes.isAlternateMode(context) || DisplayModes.isExpandedMode(context)
        ? ResourceValues.dimension(LabelDimens.labelHeightAlternate)
        : ResourceValues.dimension(LabelDimens.labelHeightDefault);
  }

  /**
   * Shared instance; the private constructor below keeps it the only one.
   */
  public static final ContextValueGetter INSTANCE = new ContextValueGetter();

  private ContextValueGetter() {
  }
}

/*
 * Exposes an ItemState's UE3 parameters, computed with a spec fixed at construction;
 * ListItemLayout creates one instance per buildLayout call, passing its emptyDrawable, and binds
 * it to ParamKey.UE3_PARAMS.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the UE3 parameters of an ItemState.
public final class SpecValueSource implements PropertyBinding<ChipItem, Object> {

  public SpecValueSource(Optional spec) {
    this.spec = spec;
  }

  @Override
  public final Object get(ChipItem item) {
    // Each call hands the same stored spec to getUe3Params, so every item bound through this
    // instance is given that one spec.
    return ((ItemState) item).getUe3Params(spec);
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }

  // Passed to the item when computing its UE3 parameters.
  private Optional spec;
}

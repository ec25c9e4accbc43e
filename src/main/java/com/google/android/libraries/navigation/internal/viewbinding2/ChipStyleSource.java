/*
 * Supplies a ChipComponent typed to a ChipItem subtype, so callers get a chip style without
 * building it.
 */
package com.google.android.libraries.navigation.internal.viewbinding2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.binding.ChipComponent;

public interface ChipStyleSource<T extends ChipItem> {
  public abstract ChipComponent<T> getStyle();
}

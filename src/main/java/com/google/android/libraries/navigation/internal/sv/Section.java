/*
 * Value type grouping section items. builder() starts with an empty item list, so items default to
 * none.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class Section {
  // Items which embody this section.
  public abstract ImmutableList<SectionItem> getItems();

  public static SectionBuilder builder() {
    return new SectionBuilderImpl().setItems(ImmutableList.of());
  }
}

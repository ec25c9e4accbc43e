/*
 * Builder contract in which addSection appends a single item, not a section, to the list from
 * sectionsBuilder and returns the builder for chaining.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class SectionBuilder {
  abstract ImmutableList.Builder<SectionItem> sectionsBuilder();

  public final SectionBuilder addSection(SectionItem value) {
    this.sectionsBuilder().add(value);
    return this;
  }

  public abstract Section build();
}

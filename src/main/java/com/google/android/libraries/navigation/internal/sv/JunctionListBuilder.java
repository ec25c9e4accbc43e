/*
 * Builder contract that accumulates junctions in the order addJunction is called, appending each
 * to the list supplied by junctionsBuilder.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class JunctionListBuilder {
  abstract ImmutableList.Builder<Junction> junctionsBuilder();

  public final JunctionListBuilder addJunction(Junction junction) {
    junctionsBuilder().add(junction);
    return this;
  }

  public abstract JunctionList build();
}

/*
 * Builder contract where turns are added one at a time: addTurn appends to the list from
 * turnsBuilder and returns this builder.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class JunctionBuilder {
  public abstract JunctionBuilder setAngle(float value);

  abstract ImmutableList.Builder<Turn> turnsBuilder();

  public final JunctionBuilder addTurn(Turn turn) {
    turnsBuilder().add(turn);
    return this;
  }

  public abstract Junction build();
}

/*
 * Value type for a junction's turns and angle. builder() starts from no turns and an angle of 0.0,
 * so either may be left unset.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class Junction {
  public static JunctionBuilder builder() {
    return new JunctionBuilderImpl().setTurns(ImmutableList.of()).setAngle(0.0f);
  }

  public abstract ImmutableList<Turn> getTurns();

  public abstract float getAngle();
}

/*
 * Value type exposing an immutable, ordered list of junctions.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class JunctionList {
  public abstract ImmutableList<Junction> getJunctions();
}

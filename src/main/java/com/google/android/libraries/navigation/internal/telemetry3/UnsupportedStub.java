/*
 * A TrackedItem placeholder on which every call fails at run time. Subclasses can override only
 * equals, hashCode and toString, since the three accessors are final.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.keys.Key;

/**
 * Implements our interface with every method throwing {@link NoSuchMethodError}.
 */
public class UnsupportedStub implements TrackedItem {

  @Override
  public final Key getKey() {
    throw new NoSuchMethodError();
  }

  @Override
  public final String getName() {
    throw new NoSuchMethodError();
  }

  @Override
  public final String getLabel() {
    throw new NoSuchMethodError();
  }

  @Override
  public boolean equals(Object object) {
    // Because this throws, instances cannot be stored in hash-based collections or checked for
    // equality.
    throw new NoSuchMethodError();
  }

  @Override
  public int hashCode() {
    throw new NoSuchMethodError();
  }

  @Override
  public String toString() {
    throw new NoSuchMethodError();
  }
}

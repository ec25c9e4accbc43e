package com.google.android.libraries.navigation.internal.resources2;

/** Represents a dimension spec that resolves to a gravity value. */
public interface GravitySpec extends DimensionSpec {
  /** Gets the gravity of this instance. See {@link android.view.Gravity} for documentation. */
  int getGravity();
}

package com.google.android.libraries.navigation.internal.resources2;

/** Something that can be active or inactive. */
public interface Toggle {
  /** Returns whether this toggle is active. */
  boolean isActive();
}

package com.google.android.libraries.navigation.internal.mu;

/**
 * Derive from this class instead of implementing {@link d_2} directly,
 * since it avoids the need to override describeContents().
 */
public abstract class a_2 implements d_2 {
  /**
   * Final, so every subclass reports no special contents such as file descriptors.
   */
  @Override
  public final int describeContents() {
    return 0;
  }
}

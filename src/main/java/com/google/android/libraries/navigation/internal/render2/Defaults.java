package com.google.android.libraries.navigation.internal.render2;

/** Handle with a no-op default instance. */
public interface Defaults extends Lifecycle2 {
  /** Default instance. */
  Defaults DEFAULT = new NoOpHandle();
}

package com.google.android.libraries.navigation.internal.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Hooks for entering and leaving labeled sections; both hooks do nothing.
 */
public final class Tracer {
  private static final List<Tracer> instances = new ArrayList<>();

  /**
   * Has no effect; calls to enter and exit may be added or removed without changing behavior.
   */
  public static void enter(String label) {
  }

  public static void exit(String label) {
  }
  
}

package com.google.android.libraries.navigation.internal.vf;

/** States of {@link u_2}. */
final class w_2 {
  // Initial state.
  public static final int a = 1;
  // Entered through u_2.a(int); u_2.a(long) then returns 6.
  public static final int b = 2;
  // Reset to a by u_2.a(pv.d_2, pw.d_2).
  public static final int c = 3;
  /**
   * This lists every state in declaration order.
   */
  private static final int[] d = a();

  private static int[] a() {
    return new int[] {a, b, c};
  }
}

/*
 * Checked exception that b_2 throws when a query fails with SQLiteException.
 */
package com.google.android.libraries.navigation.internal.hj;

public final class c_2 extends f {

  c_2(Throwable cause) {
    super(cause);
  }
}

/*
 * Declares a class with two public fields and a dispatch method a(int, Object). For request
 * numbers 1 through 7 it returns or sets a memoized byte, calls the inherited a, builds a new
 * instance or Builder, returns the default instance, or returns a shared PARSER object. Any other
 * number throws.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class ConnectivityQuery extends ap_2<ConnectivityQuery, ConnectivityQuery.Builder>
    implements cl_2 {
  /**
   * This is a reference field, so it is null in a new instance until assigned.
   */
  public ParkingSessionDetails network_;
  public int count_;
  private byte memoizedIsInitialized = 2;
  private static volatile ct_2<ConnectivityQuery> PARSER;
  private ConnectivityQuery() {
  }

  @Override
  protected final Object a(
      int method, Object arg) {
    switch (method - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        // A non-null arg of any type counts as 1: passing a String stores 1 and passing null
        // stores 0.
        this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
        return null;
      case 2:
        Object[] objects = new Object[]{
            "",
            ""
        };
        String info = "";
        return a(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ConnectivityQuery();
      case 4:
        return new ConnectivityQuery.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<ConnectivityQuery> p = PARSER;
        if (p == null) {
          synchronized (ConnectivityQuery.class) {
            p = PARSER;
            if (p == null) {
              p = PARSER = new ap_2.a_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return p;
    }
    throw new UnsupportedOperationException();
  }

  public static final ConnectivityQuery DEFAULT_INSTANCE = new ConnectivityQuery();

  static {
    // Runs once at class load, after DEFAULT_INSTANCE is assigned.
    a(ConnectivityQuery.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends ap_2.b_2<ConnectivityQuery, ConnectivityQuery.Builder> implements cl_2 {
    Builder() {
      super(ConnectivityQuery.DEFAULT_INSTANCE);
    }
  }
}

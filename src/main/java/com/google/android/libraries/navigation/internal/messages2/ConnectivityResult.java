/*
 * Declares a class with a ParkingSessionDetails and an int. Its a(int, Object) turns request
 * numbers 1 to 7 into memoized-byte reads and writes, an inherited call, new instances or
 * Builders, the default instance, or one PARSER object made lazily. The default instance is
 * created and handed on at class load.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class ConnectivityResult extends ap_2<ConnectivityResult, ConnectivityResult.Builder>
    implements cl_2 {
  public ParkingSessionDetails network_;
  public int count_;
  private byte memoizedIsInitialized = 2;
  private static volatile ct_2<ConnectivityResult> PARSER;
  private ConnectivityResult() {
  }

  @Override
  protected final Object a(
      int method, Object arg) {
    // Subtracting 1 makes request 1 case 0; a request of 0 becomes -1, matches no case and throws.
    switch (method - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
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
        return new ConnectivityResult();
      case 4:
        return new ConnectivityResult.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<ConnectivityResult> p = PARSER;
        if (p == null) {
          // Locking on the class object serializes creation; the inner null check keeps a second
          // thread from replacing a PARSER object already stored.
          synchronized (ConnectivityResult.class) {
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

  public static final ConnectivityResult DEFAULT_INSTANCE = new ConnectivityResult();

  static {
    a(ConnectivityResult.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends ap_2.b_2<ConnectivityResult, ConnectivityResult.Builder> implements cl_2 {
    Builder() {
      super(ConnectivityResult.DEFAULT_INSTANCE);
    }
  }
}

/*
 * Declares a class with no fields whose dispatch method a(int, Object) answers seven numbered
 * requests with fixed results, a fresh instance or Builder, the shared default instance, or a
 * PARSER object created once and then reused.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ConnectivityEmpty extends ap_2<ConnectivityEmpty, ConnectivityEmpty.Builder>
    implements cl_2 {
  private static volatile ct_2<ConnectivityEmpty> PARSER;
  private ConnectivityEmpty() {
  }

  @Override
  protected final Object a(
      int method, Object arg) {
    switch (method - 1) {
      case 0:
        // With no fields to check, this always returns 1 and no memoized byte is kept.
        return (byte)1;
      case 1:
        // The argument is ignored because there is no state to record.
        return null;
      case 2:
        Object[] objects = new Object[]{
        };
        String info = "";
        return a(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ConnectivityEmpty();
      case 4:
        return new ConnectivityEmpty.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<ConnectivityEmpty> p = PARSER;
        if (p == null) {
          synchronized (ConnectivityEmpty.class) {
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

  public static final ConnectivityEmpty DEFAULT_INSTANCE = new ConnectivityEmpty();

  static {
    // Runs after DEFAULT_INSTANCE is set, since static initializers run in source order, so the
    // inherited a never receives null here.
    a(ConnectivityEmpty.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends ap_2.b_2<ConnectivityEmpty, ConnectivityEmpty.Builder> implements cl_2 {
    Builder() {
      super(ConnectivityEmpty.DEFAULT_INSTANCE);
    }
  }
}

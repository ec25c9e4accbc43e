/*
 * Declares Request2, a message type with no fields that extends ap_2.c_2 rather than ap_2, and its
 * Builder built on ap_2.d_2. Its a method handles the same numbered operations as the other
 * message types here, except that case 2 hands ap_2.a a null where the others pass an object
 * array.
 */
package com.google.android.libraries.navigation.internal.request3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RequestProto {

  public static final class Request2 extends ap_2.c_2<Request2, Request2.Builder> {
    private Request2() {
    }

    public static final class Builder extends ap_2.d_2<Request2, Builder> {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Runtime hooks, chosen by the operation number passed in by the message runtime.
    @Override
    protected final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // The flag starts at 2 before anything is recorded. A null argument stores 0, any other
          // argument stores 1, and case 0 returns the stored byte.
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          return ap_2.a(DEFAULT_INSTANCE, "", null);
        case 3:
          return new Request2();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          ct_2<Request2> parser = PARSER;
          if (parser == null) {
            synchronized (Request2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public static final Request2 DEFAULT_INSTANCE = new Request2();
    private static volatile ct_2<Request2> PARSER;
    private byte memoizedIsInitialized = 2;

    static {
      ap_2.a(Request2.class, DEFAULT_INSTANCE);
    }
  }
}

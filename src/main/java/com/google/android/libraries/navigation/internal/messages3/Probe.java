/*
 * Implements a message type with no fields, shaped around one DEFAULT_INSTANCE made at class load.
 * The dispatch method a returns a new Probe, a Builder seeded from the default, the default
 * itself, a parser created once under a lock, or the byte 1, and throws for any other request.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Probe extends ap_2<Probe, Probe.Builder> implements
    cl_2 {
  private Probe() {}
  @Override
  protected final Object a(
      int method,
      Object arg0) {
    // For example, a request of 6 becomes case 5 and returns DEFAULT_INSTANCE, the same object
    // each time.
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Probe();
      }
      case 4: { // new builder
        return new Probe.Builder();
      }
      case 2: { // message info
        final Object[] objects = new Object[] {
        };
        final String info =
          "";
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // lazily created parser
        ct_2<Probe> parser = PARSER;
        if (parser == null) {
          synchronized (Probe.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
              // The write to the volatile field publishes the fully built parser to other threads.
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder extends
      ap_2.b_2<Probe, Probe.Builder>
      implements cl_2 {
    Builder() {
      // The package-private constructor always starts from DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<Probe> PARSER;
  public static final Probe DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Probe();
    com.google.android.libraries.navigation.internal.agt.ap_2.a(Probe.class, DEFAULT_INSTANCE);
  }
}

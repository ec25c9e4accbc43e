/*
 * Declares a message type with no fields; one default instance, made when the class loads, seeds
 * every builder and the parser. The method a maps each numbered request to a new object, the
 * default, the parser or a constant, and rejects anything else.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Heartbeat extends ap_2<Heartbeat, Heartbeat.Builder> implements
    cl_2 {
  private Heartbeat() {}
  @Override
  protected final Object a(
      int method,
      Object arg0) {
    // Cases are shifted down by one: request 4 lands on case 3 and returns a fresh Heartbeat, and
    // request 5 lands on case 4 and returns a new builder.
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Heartbeat();
      }
      case 4: { // new builder
        return new Heartbeat.Builder();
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
        // Copies the volatile field into a local so the common path reads it only once.
        ct_2<Heartbeat> parser = PARSER;
        if (parser == null) {
          synchronized (Heartbeat.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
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
        // Stores nothing and returns null.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder extends
      ap_2.b_2<Heartbeat, Heartbeat.Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<Heartbeat> PARSER;
  public static final Heartbeat DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Heartbeat();
    com.google.android.libraries.navigation.internal.agt.ap_2.a(Heartbeat.class, DEFAULT_INSTANCE);
  }
}

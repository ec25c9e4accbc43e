/*
 * Defines a message type with no fields, whose operation method a serves indices 1 to 7. In order,
 * these return a constant byte, null, the result of ap_2.a on the default instance, a new message,
 * a new builder, the shared default instance, or the parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Heartbeat extends ap_2<Heartbeat, Heartbeat.HeartbeatBuilder> implements cl_2 {
  private Heartbeat() {
  }
  public static final class HeartbeatBuilder extends ap_2.b_2<Heartbeat, HeartbeatBuilder> implements cl_2 {
    HeartbeatBuilder() {
      super(Heartbeat.DEFAULT_INSTANCE);
    }
  }
  // Generated message operations, selected by index.
  @SuppressWarnings("unchecked")
  @Override
  protected final Object a(int methodToInvoke, Object arg) {
    return switch (methodToInvoke - 1) {
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
      case 3 -> new Heartbeat();
      case 4 -> new HeartbeatBuilder(); 
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        // PARSER is read into ret once, and the second null check under the class lock stops two
        // racing threads from each building a parser.
        ct_2<Heartbeat> ret = PARSER;
        if (ret == null) {
          synchronized (Heartbeat.class) {
            ret = PARSER;
            if (ret == null) {
              ret = new ap_2.a_2<Heartbeat>(DEFAULT_INSTANCE);
              PARSER = ret;
            }
          }
        }
        yield ret;
      }
      default -> throw new UnsupportedOperationException();
    };
  }
  public static final Heartbeat DEFAULT_INSTANCE = new Heartbeat();

  static {

    // This block sees a non-null DEFAULT_INSTANCE because that field's initializer comes before it
    // in the source.
    ap_2.a(Heartbeat.class, DEFAULT_INSTANCE);
  }
  private static volatile ct_2<Heartbeat> PARSER;
}

/*
 * Defines TollMessage, a message with an int index and a Marker toll. It is built on ap_2.c_2
 * rather than ap_2 directly, and its Builder is built on ap_2.d_2. Its dispatch method a switches
 * on op itself, so cases 1 to 7 line up with the op numbers the other messages reach through op
 * minus 1. The initialization flag is cached and reads 2 until op 2 sets it.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** A generated protocol buffer message that accepts extensions. */
public final class TollMessage
    extends ap_2.c_2<TollMessage, TollMessage.Builder> {
  public static final TollMessage DEFAULT_INSTANCE;
  /**
   * Only op 2 changes this, to 0 or 1.
   */
  private byte memoizedIsInitialized = 2;

  static {
    TollMessage defaultInstance = new TollMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(TollMessage.class, defaultInstance);
  }

  private TollMessage() {}

  public int index;
  public Marker toll;

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int op, Object arg) {
    // No offset is subtracted here, so op 1 hits case 1 directly; op 0 and values above 7 throw.
    switch (op) {
      case 1:
        return memoizedIsInitialized;
      case 2:
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 3:
        // Two entries, the same count as the public fields.
        Object[] objects =
            new Object[] {
              "", "",
            };
        java.lang.String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      case 4:
        return new TollMessage();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        // The parser is made once, under the class lock, and reused from the volatile field
        // afterward.
        ct_2<TollMessage> parser = PARSER;
        if (parser == null) {
          synchronized (TollMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends ap_2.d_2<TollMessage, TollMessage.Builder> {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<TollMessage> PARSER;
}

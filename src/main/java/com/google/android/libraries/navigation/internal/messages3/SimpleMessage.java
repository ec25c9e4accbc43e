/*
 * Defines a message type with no fields. It answers operation numbers 1 to 7 through a and throws
 * for any other number. It builds one DEFAULT_INSTANCE during class initialization for builders to
 * start from, and creates its parser once, lazily.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SimpleMessage extends ap_2<
    SimpleMessage, SimpleMessage.Builder> implements cl_2 {
  private SimpleMessage() {}
  public static final class Builder extends
      ap_2.b_2<
          SimpleMessage, SimpleMessage.Builder> implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);}}
  @Override
  protected final Object a(
      int method, Object arg0) {
    // Operation numbers are one-based.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      // Calls the inherited static a with an empty array, since this type has no fields. A new
      // array is made each call.
      case 2: {
          Object[] objects = new Object[]{ };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new SimpleMessage();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // A local copy reads the volatile field once on the fast path.
        ct_2<SimpleMessage> parser = PARSER;
        if (parser == null) {
          synchronized (SimpleMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<SimpleMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // A call with 0 becomes -1 and ends here, as does any number above 7.
      default: {
        throw new UnsupportedOperationException();
      }}}
  public static final SimpleMessage DEFAULT_INSTANCE;
  static {
    SimpleMessage defaultInstance = new SimpleMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(SimpleMessage.class, defaultInstance);}
  private static volatile ct_2<SimpleMessage> PARSER;}

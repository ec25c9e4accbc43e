/*
 * Defines a message type with no instance fields. Its dispatch method a returns per-operation
 * results, from a byte flag to a lazily built, shared parser. DEFAULT_INSTANCE is made once in the
 * static initializer and seeds every Builder.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StubMessage extends ap_2<
    StubMessage, StubMessage.Builder> implements cl_2 {
  private StubMessage() {}
  public static final class Builder extends
      ap_2.b_2<
          StubMessage, StubMessage.Builder> implements cl_2 {
    /**
     * Reading DEFAULT_INSTANCE here forces StubMessage's static initializer to finish first.
     */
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
      case 2: {
          Object[] objects = new Object[]{ };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new StubMessage();
      }
      case 4: {
        return new Builder();
      }
      // Always the same object, unlike the fresh one from case 3.
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ct_2<StubMessage> parser = PARSER;
        if (parser == null) {
          // Double-checked locking with the volatile PARSER: one parser, seen by all threads.
          synchronized (StubMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<StubMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }}}
  public static final StubMessage DEFAULT_INSTANCE;
  static {
    StubMessage defaultInstance = new StubMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(StubMessage.class, defaultInstance);}
  private static volatile ct_2<StubMessage> PARSER;}

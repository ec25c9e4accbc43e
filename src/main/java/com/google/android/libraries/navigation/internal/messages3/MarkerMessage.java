/*
 * Defines a message type with no fields. It serves operation numbers through a: a byte flag, null,
 * a call to the inherited static a, new instances, builders, the shared DEFAULT_INSTANCE, or a
 * lazily built parser. The DEFAULT_INSTANCE is made once in the static initializer and seeds each
 * Builder.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class MarkerMessage extends ap_2<
    MarkerMessage, MarkerMessage.Builder> implements cl_2 {
  private MarkerMessage() {}
  public static final class Builder extends
      ap_2.b_2<
          MarkerMessage, MarkerMessage.Builder> implements cl_2 {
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
      // No fields, so the array passed to the inherited static a is empty.
      case 2: {
          Object[] objects = new Object[]{ };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new MarkerMessage();
      }
      // A new Builder each call, each seeded from DEFAULT_INSTANCE.
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ct_2<MarkerMessage> parser = PARSER;
        // Double-checked locking, with the volatile PARSER, yields one parser for all threads.
        if (parser == null) {
          synchronized (MarkerMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<MarkerMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // Out-of-range numbers, such as 0 or 8, throw.
      default: {
        throw new UnsupportedOperationException();
      }}}
  public static final MarkerMessage DEFAULT_INSTANCE;
  static {
    MarkerMessage defaultInstance = new MarkerMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(MarkerMessage.class, defaultInstance);}
  private static volatile ct_2<MarkerMessage> PARSER;}

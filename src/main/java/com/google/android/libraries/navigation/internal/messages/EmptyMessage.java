/*
 * Defines a message type with no fields whose one behavior is the operation method a. Every
 * builder, the parser and the static block below start from the single DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements cl_2 {
  private EmptyMessage() {
  }
  public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage, EmptyMessageBuilder> implements cl_2 {
    /**
     * The constructor is package-private, so code outside this package gets a builder only through
     * operation 5, which lands on case 4.
     */
    EmptyMessageBuilder() {
      super(EmptyMessage.DEFAULT_INSTANCE);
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
      case 3 -> new EmptyMessage();
      case 4 -> new EmptyMessageBuilder(); 
      // Unlike case 3, this returns the same object on every call, so callers get a shared
      // instance rather than a fresh one.
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        ct_2<EmptyMessage> ret = PARSER;
        if (ret == null) {
          synchronized (EmptyMessage.class) {
            ret = PARSER;
            if (ret == null) {
              ret = new ap_2.a_2<EmptyMessage>(DEFAULT_INSTANCE);
              PARSER = ret;
            }
          }
        }
        yield ret;
      }
      default -> throw new UnsupportedOperationException();
    };
  }
  public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

  static {

    ap_2.a(EmptyMessage.class, DEFAULT_INSTANCE);
  }
  /**
   * It is volatile so that a parser published by one thread is fully visible to threads that skip
   * the lock.
   */
  private static volatile ct_2<EmptyMessage> PARSER;
}

/*
 * Defines a message type with no fields, all of whose behavior sits in the operation method a.
 * Builders, the lazily built parser and the static block each start from the one shared
 * DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Acknowledgment extends ap_2<Acknowledgment, Acknowledgment.AcknowledgmentBuilder> implements cl_2 {
  private Acknowledgment() {
  }
  public static final class AcknowledgmentBuilder extends ap_2.b_2<Acknowledgment, AcknowledgmentBuilder> implements cl_2 {
    AcknowledgmentBuilder() {
      super(Acknowledgment.DEFAULT_INSTANCE);
    }
  }
  // Generated message operations, selected by index.
  @SuppressWarnings("unchecked")
  @Override
  protected final Object a(int methodToInvoke, Object arg) {
    // Subtracting one maps operation 1 to case 0 and operation 7 to case 6, so any other value,
    // such as 0 or 8, reaches default and throws UnsupportedOperationException.
    return switch (methodToInvoke - 1) {
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
      case 3 -> new Acknowledgment();
      case 4 -> new AcknowledgmentBuilder(); 
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        ct_2<Acknowledgment> ret = PARSER;
        if (ret == null) {
          synchronized (Acknowledgment.class) {
            ret = PARSER;
            if (ret == null) {
              ret = new ap_2.a_2<Acknowledgment>(DEFAULT_INSTANCE);
              PARSER = ret;
            }
          }
        }
        yield ret;
      }
      default -> throw new UnsupportedOperationException();
    };
  }
  /**
   * It is declared above the static block so that it is already set when that block runs, because
   * Java runs static initializers in source order.
   */
  public static final Acknowledgment DEFAULT_INSTANCE = new Acknowledgment();

  static {

    ap_2.a(Acknowledgment.class, DEFAULT_INSTANCE);
  }
  private static volatile ct_2<Acknowledgment> PARSER;
}

/*
 * Defines a message that carries a failure type number and a bit field, along with the FailureType
 * enum whose numbers it accepts. The base class calls a(...) with an operation number, and the
 * switch turns each number into a constant, a fresh instance, a builder, the shared default
 * instance or a lazily built parser. The field-table operation passes FailureType's verifier along
 * with the table. The static block creates the default instance and registers it before
 * DEFAULT_INSTANCE is set, and the builder constructor depends on that field.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class FailureMessage extends ap_2<FailureMessage, FailureMessage.FailureMessageBuilder> implements
    cl_2 {
  /**
   * Assigned once in the static block; each builder and the parser are constructed from this
   * instance.
   */
  public static final FailureMessage DEFAULT_INSTANCE;
  public int bitField0;
  /**
   * Holds the raw number rather than the enum, so reading it back goes through
   * FailureType.forNumber, which returns null for unknown numbers.
   */
  public int failureType;
  public static final class FailureMessageBuilder extends ap_2.b_2<FailureMessage, FailureMessageBuilder> implements
      cl_2 {
    FailureMessageBuilder() {
      super(FailureMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int what, Object arg) {
    // Operation numbers 1 to 7 land on cases 0 to 6; 0, negatives and anything above 7 reach the
    // default branch and throw.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // The verifier is passed along so the base class has a way to check failure type
          // numbers.
          Object[] os = new Object[]{"", "", FailureType.internalValueVerifier()};
          return ap_2.a(DEFAULT_INSTANCE, "", os);
        }
      case 3:
        {
          return new FailureMessage();
        }
      case 4:
        {
          return new FailureMessageBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Double-checked locking: the volatile field is read once without the lock, then re-read
          // under the class lock, so racing threads build at most one parser and later calls skip
          // locking.
          ct_2<FailureMessage> parser_ = parser;
          if (parser_ == null) {
            synchronized (FailureMessage.class) {
              parser_ = parser;
              if (parser_ == null) {
                parser_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                parser = parser_;
              }
            }
          }
          return parser_;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private FailureMessage() {
  }

  public enum FailureType implements aw_2 {
    OTHER_FAILURE(0),
    NETWORK_FAILURE(1),
    OFFLINE_FAILURE(2),
    ;

    public final int value;

    FailureType(int value) {
      this.value = value;
    }

    /**
     * An unknown number such as 3 or -1 returns null rather than throwing, so callers must handle
     * null.
     */
    public static FailureType forNumber(int value) {
      switch (value) {
        case 0: return OTHER_FAILURE;
        case 1: return NETWORK_FAILURE;
        case 2: return OFFLINE_FAILURE;
        default: return null;
      }
    }

    @Override
    public final int a() {
      return value;
    }

    @Override
    public final String toString() {
      // For NETWORK_FAILURE this gives "<class name>@<identity hash in hex> number=1
      // name=NETWORK_FAILURE"; the hex part is the identity hash, not the value.
      return "<" + FailureType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + value + " name=" + name() + ">";
    }

    public static ay_2 internalValueVerifier() {
      return FailureTypeVerifier.INSTANCE;
    }
  }

  static {
    FailureMessage defaultInstance = new FailureMessage();
    // Registers the new instance under FailureMessage.class before publishing it in the field.
    ap_2.a(FailureMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * Null until the parser operation first runs; volatile so a parser published under the lock is
   * seen by the unlocked read.
   */
  private static volatile ct_2<FailureMessage> parser;

}

/*
 * Defines a message type with no instance fields and a nested Algorithm enum numbered 0 to 2. All
 * message behavior runs through the overridden a(op, arg): an empty info array, fresh instances
 * and builders, the shared DEFAULT_INSTANCE set by the static block, and a parser created once.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * Encryption message without fields; declares the encryption algorithm values.
 */
public final class EncryptionSpec extends ap_2<EncryptionSpec, EncryptionSpec.Builder>
    implements cl_2 {

  /**
   * Algorithm names.
   */
  public enum Algorithm implements aw_2 {
    UNSPECIFIED(0x00000000),
    NONE(0x00000001),
    AES_GCM(0x00000002),
    ;

    public final int number;

    Algorithm(int number) {
      this.number = number;
    }

    /**
     * Mixes in the identity hash, e.g. NONE prints ...@<hex> number=1 name=NONE, so the text
     * varies between runs.
     */
    @Override
    public final String toString() {
      return "<" + Algorithm.class.getName() + "@" + Integer.toHexString(System.identityHashCode(
          this)) + " number=" + number + " name=" + name() + ">";
    }

    @Override
    public final int a() {
      return number;
    }
  }

  @Override
  protected final Object a(int op, Object arg) {
    // op is shifted down by one: op 1 reaches case 0, op 7 reaches case 6, and op 0 or op 8
    // throws.
    switch (op - 1) {
      // No state is kept, so case 0 always answers 1 and case 1 ignores arg.
      case 0: // GET_MEMOIZED_IS_INITIALIZED
        return (byte) 1;
      case 1: // SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // BUILD_MESSAGE_INFO
        {
          Object[] objects = new Object[]{};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        }
      case 3: // NEW_MUTABLE_INSTANCE
        return new EncryptionSpec();
      case 4: // NEW_BUILDER
        return new Builder();
      case 5: // GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // GET_PARSER
        {
          // Reads the volatile field once; only a thread still seeing null under the class lock
          // creates the parser, and later calls skip the lock.
          ct_2<EncryptionSpec> parser = PARSER;
          if (parser == null) {
            synchronized (EncryptionSpec.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<EncryptionSpec>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Builder for EncryptionSpec.
   */
  public static final class Builder
      extends ap_2.b_2<EncryptionSpec, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    EncryptionSpec defaultInstance = new EncryptionSpec();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(EncryptionSpec.class, defaultInstance);
  }

  private EncryptionSpec() {
  }

  private static volatile ct_2<EncryptionSpec> PARSER;

  public static final EncryptionSpec DEFAULT_INSTANCE;
}

/*
 * Holds an int count and a ParkingSessionDetails reference. Its a method maps numbered requests to
 * the initialization byte, schema arguments, fresh instances and builders, DEFAULT_INSTANCE and a
 * lazily created parser. The default instance comes from the field initializer, which runs before
 * the trailing static block because static initializers run in source order.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

/** Contains primitive int + one reference. */
public final class IntWithRefThree extends ap_2<IntWithRefThree, IntWithRefThree.Builder>
    implements cl_2 {

  private static volatile ct_2<IntWithRefThree> PARSER;

  public static final IntWithRefThree DEFAULT_INSTANCE = new IntWithRefThree();

  public int count;

  public ParkingSessionDetails ref;

  /**
   * Stored per instance, so DEFAULT_INSTANCE and each fresh instance start at 2 independently;
   * case 1 writes 0 for a null obj and 1 for a non-null one.
   */
  private byte memoizedIsInitialized = 2;

  public static final class Builder
      extends ap_2.b_2<IntWithRefThree, Builder>
      implements cl_2 {
    Builder() {
      super(IntWithRefThree.DEFAULT_INSTANCE);
    }
  }

  private IntWithRefThree() {}

  // Answers the runtime by request index: initialization state, schema, new objects, default
  // instance and parser.
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
        this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
        return null;
      case 2:
        return a(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", ""});
      case 3:
        return new IntWithRefThree();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<IntWithRefThree> parser = PARSER;
        if (parser == null) {
          synchronized (IntWithRefThree.class) {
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

  static {
    // Runs after the DEFAULT_INSTANCE initializer, so the instance passed here is never null.
    a(IntWithRefThree.class, DEFAULT_INSTANCE);
  }
}

/*
 * Defines a message type with a public int field and a public ParkingSessionDetails field. Its
 * method a answers integer operation codes. Class initialization builds DEFAULT_INSTANCE before
 * the static block hands it to the inherited static a, and every Builder and the parser are seeded
 * from it. Code 7 creates one parser lazily and shares it across threads.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

/** A protocol buffer message with an int field and a nested message field. */
public final class CountedMessageB
    extends ap_2<CountedMessageB, CountedMessageB.Builder>
    implements cl_2 {
  /** Builder class for constructing CountedMessageB instances. */
  public static final class Builder
      extends ap_2.b_2<CountedMessageB, CountedMessageB.Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object a(int methodToInvoke, Object arg) {
    switch (methodToInvoke) {
      case 1:
        return memoizedIsInitialized;
      case 2:
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);

        return null;
      case 3:
        {
          Object[] fields = {"", ""};
          return a(DEFAULT_INSTANCE, "", fields);
        }
      case 4:
        return new CountedMessageB();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        {
          ct_2 parser = PARSER;
          if (parser == null) {
            synchronized (CountedMessageB.class) {
              // Reading PARSER again under the class lock lets a thread that lost the race reuse
              // the parser already stored, so only one is ever built.
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }

  /** The default instance of this type. */
  public static final CountedMessageB DEFAULT_INSTANCE = new CountedMessageB();

  /**
   * Volatile, so a thread taking the unlocked fast path in code 7 sees the parser only after it is
   * fully constructed.
   */
  private static volatile ct_2<CountedMessageB> PARSER;

  private byte memoizedIsInitialized = 2;
  public int count_;

  public ParkingSessionDetails detail_;

  private CountedMessageB() {

  }

  static {
    a(CountedMessageB.class, DEFAULT_INSTANCE);
  }
}

/*
 * Defines a message type with no instance fields, whose method a answers integer operation codes.
 * DEFAULT_INSTANCE is built during class initialization before the static block hands it to the
 * inherited static a. Every Builder and the lazily created, thread-shared parser are seeded from
 * it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** An empty protocol buffer message. */
public final class EmptyMessageA
    extends ap_2<EmptyMessageA, EmptyMessageA.Builder>
    implements cl_2 {
  /** Builder class for constructing EmptyMessageA instances. */
  public static final class Builder
      extends ap_2.b_2<EmptyMessageA, EmptyMessageA.Builder>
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
        // With no state to check, code 1 always answers 1, and code 2 below stores nothing.
        return (byte) 1;
      case 2:
        return null;
      case 3:
        {
          Object[] fields = new Object[0];
          return a(DEFAULT_INSTANCE, "", fields);
        }
      case 4:
        return new EmptyMessageA();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        {
          ct_2 parser = PARSER;
          if (parser == null) {
            synchronized (EmptyMessageA.class) {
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
  public static final EmptyMessageA DEFAULT_INSTANCE = new EmptyMessageA();

  private static volatile ct_2<EmptyMessageA> PARSER;

  private EmptyMessageA() {

  }

  static {
    a(EmptyMessageA.class, DEFAULT_INSTANCE);
  }
}

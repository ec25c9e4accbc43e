/*
 * A type with no fields based on ap_2. The index-driven method a supplies new instances and
 * builders, the single DEFAULT_INSTANCE, and a parser that is created on first request and reused
 * afterwards.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class EmptyStateMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<
    EmptyStateMessage, EmptyStateMessage.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private EmptyStateMessage() {
  }

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // Only indices 1 through 7 are handled, each shifted down by one. Index 1 returns the byte 1,
    // while a negative index hits default and throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] fieldInfo = new Object[]{
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        // Allocates a separate instance per call and leaves DEFAULT_INSTANCE untouched.
        return new EmptyStateMessage();
      case 4:
        return new EmptyStateMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<EmptyStateMessage> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyStateMessage.class) {
              parser = PARSER;
              if (parser == null) {
                // Built around DEFAULT_INSTANCE while the class lock is held, so only one thread
                // ever constructs it.
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<EmptyStateMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<EmptyStateMessage, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final EmptyStateMessage DEFAULT_INSTANCE = new EmptyStateMessage();

  /**
   * Null until index 7 is first requested; it is volatile so that a parser written under the lock
   * is fully visible to readers that take no lock.
   */
  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<EmptyStateMessage> PARSER;

  static {
    com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyStateMessage.class, DEFAULT_INSTANCE);
  }
}

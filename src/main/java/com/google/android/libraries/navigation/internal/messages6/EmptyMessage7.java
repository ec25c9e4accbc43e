/*
 * Provides a message type with no fields and one default instance, which the static initializer
 * creates and registers under its class. The overridden a(i, obj) is the single switch that hands
 * out that instance, fresh instances, builders, message info built from an empty object array, and
 * a parser made lazily from the default instance. Builders are seeded with the same default
 * instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class EmptyMessage7
    extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite<EmptyMessage7, EmptyMessage7.EmptyMessageBuilder>
    implements com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder {
  private EmptyMessage7() {}

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    // Shifting by one maps i = 1 to case 0, so valid selectors run from 1 to 7 and anything else,
    // including 0, throws.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = new Object[0];
        return newMessageInfo(defaultInstance, "", objArr);
      case 3:
        return new EmptyMessage7();
      case 4:
        return new EmptyMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        com.google.android.libraries.navigation.internal.style.Parser parser2 = parser;
        // Double-checked locking on the volatile field: the local copy avoids a second volatile
        // read, and the re-check under the class lock keeps racing threads from each storing a
        // different parser.
        if (parser2 == null) {
          synchronized (EmptyMessage7.class) {
            parser2 = parser;
            if (parser2 == null) {
              parser2 = new DefaultInstanceBasedParser<>(
                  defaultInstance);
              parser = parser2;
            }
          }
        }
        return parser2;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /** A builder for {@code EmptyMessage7} messages. */
  public static final class EmptyMessageBuilder
      extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite.Builder<EmptyMessage7, EmptyMessageBuilder>
      implements com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder {

    EmptyMessageBuilder() {
      super(defaultInstance);
    }
  }

  private static volatile com.google.android.libraries.navigation.internal.style.Parser<EmptyMessage7>
      parser;
  public static final EmptyMessage7 defaultInstance;

  static {
    EmptyMessage7 emptyMessage = new EmptyMessage7();
    defaultInstance = emptyMessage;
    registerDefaultInstance(EmptyMessage7.class, emptyMessage);
  }
}

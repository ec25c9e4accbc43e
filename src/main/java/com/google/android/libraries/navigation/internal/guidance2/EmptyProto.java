/*
 * Defines a message with no fields: its message info gets an empty object array. A static
 * initializer creates and registers the shared default instance. On request, dynamicMethod returns
 * new instances, builders, that default instance or a parser created on first use. With nothing
 * that could be required, the initialized state it reports is always 1.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyProto extends ProtoMessage<EmptyProto, EmptyProto.EmptyBuilder> implements
    MessageLiteOrBuilder {
  public static final EmptyProto DEFAULT_INSTANCE;
  /**
   * Null until the first parser request; volatile so the locked creation in case 6 is seen by
   * other threads.
   */
  private static volatile Parser2<EmptyProto> PARSER;

  static {
    EmptyProto defaultInstance = new EmptyProto();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(EmptyProto.class, defaultInstance);
  }

  private EmptyProto() {
  }

  // Cases in order: memoized-initialized get and set, message info, new instance,
  // new builder, default instance, parser.
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Nothing can be missing in a message without fields, so case 0 returns a constant 1 and case
    // 1 ignores arg.
    byte initialized = 1;
    int operation = methodToInvoke - 1;
    switch (operation) {
      case 0:
        return Byte.valueOf(initialized);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[0];
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmptyProto();
      case 4:
        return new EmptyProto.EmptyBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The second read under the lock keeps two racing threads from each creating their own
        // parser.
        Parser2 parser = PARSER;
        if (parser == null) {
          synchronized (EmptyProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class EmptyBuilder
      extends ProtoMessage.GeneratedBuilder<EmptyProto, EmptyProto.EmptyBuilder>
      implements MessageLiteOrBuilder {

    /**
     * Seeds the base builder with the empty default instance; the builder has no setters because
     * there are no fields.
     */
    EmptyBuilder() {
      super(EmptyProto.DEFAULT_INSTANCE);
    }
  }
}

/*
 * Defines a message with three public int fields named first, second and third, all zero on the
 * default instance. A static block creates and registers that default instance before use.
 * dynamicMethod answers the base class's numbered requests: initialized state, message info, new
 * instance, builder, default instance and a lazily built parser. No field is required, so the
 * initialized state is always 1.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TripleIntMessage extends ProtoMessage<TripleIntMessage, TripleIntMessage.TripleIntBuilder> implements
    MessageLiteOrBuilder {
  public static final TripleIntMessage DEFAULT_INSTANCE;
  /**
   * Null until case 6 first runs; volatile so the parser built under the lock is fully visible to
   * other threads.
   */
  private static volatile Parser2<TripleIntMessage> PARSER;
  public int first;
  public int second;
  public int third;

  static {
    TripleIntMessage defaultInstance = new TripleIntMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TripleIntMessage.class, defaultInstance);
  }

  private TripleIntMessage() {
  }

  // Cases in order: memoized-initialized get and set, message info, new instance,
  // new builder, default instance, parser.
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Code 1 selects case 0, which returns a constant 1 because there is nothing to check; case 1
    // ignores arg.
    byte initialized = 1;
    int operation = methodToInvoke - 1;
    switch (operation) {
      case 0:
        return Byte.valueOf(initialized);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[3];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TripleIntMessage();
      case 4:
        return new TripleIntMessage.TripleIntBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The unlocked read keeps later calls lock-free, and the re-read under the lock stops a
        // second parser from being created.
        Parser2 parser = PARSER;
        if (parser == null) {
          synchronized (TripleIntMessage.class) {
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

  public static final class TripleIntBuilder
      extends ProtoMessage.GeneratedBuilder<TripleIntMessage, TripleIntMessage.TripleIntBuilder>
      implements MessageLiteOrBuilder {

    /**
     * The builder adds no setters and starts from the default instance, so it begins with all
     * three ints at zero.
     */
    TripleIntBuilder() {
      super(TripleIntMessage.DEFAULT_INSTANCE);
    }
  }
}

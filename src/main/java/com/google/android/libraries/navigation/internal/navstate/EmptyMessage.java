/*
 * Protobuf-lite message type with no fields: it declares no instance data, and the schema array it
 * hands the runtime is empty. dispatch supplies the default instance, fresh instances, a builder,
 * and a parser built once on demand from the default instance. The Builder also starts from that
 * default.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyMessage extends
 GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder>
 implements MessageLiteOrBuilder{

  private static volatile Parser<EmptyMessage> PARSER;
  public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

  static {
    GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
  }

  // Operations requested by the protobuf runtime, numbered from 1.
  @Override
  protected final Object dispatch(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Always answers 1 (initialized), since no field can be missing; the setter in case 1
        // therefore has nothing to record.
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // A zero-length array is passed, not null, which matches a schema with no entries.
        Object[] objects = new Object[0];
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new EmptyMessage();
      case 4:
        return new EmptyMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the volatile field makes a published parser visible to all
        // threads, and the re-read under the lock lets only the first caller create it.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
   * Private, so instances come only from the default field and from dispatch case 3.
   */
  private EmptyMessage() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessage.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(EmptyMessage.DEFAULT_INSTANCE);
    }
  }
}

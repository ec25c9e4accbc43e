/*
 * Declares a fieldless message type whose behaviour all runs through dynamicMethod, the single
 * entry point the ProtoMessage base class calls with a request number. Class initialization builds
 * and registers DEFAULT_INSTANCE before any builder exists, and each builder is seeded from that
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyHeader extends
    ProtoMessage<EmptyHeader, EmptyHeader.EmptyHeaderBuilder> implements
    MessageLiteOrBuilder {
  private EmptyHeader() {
  }

  public static final class EmptyHeaderBuilder extends
      GeneratedBuilder<
      EmptyHeader, EmptyHeader.EmptyHeaderBuilder>
      implements MessageLiteOrBuilder {
    EmptyHeaderBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    switch (method - 1) {
      // With no fields there is nothing that could be missing, so the state is the constant 1, and
      // case 1 ignores its argument.
      case 0: { // get memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
      case 2: { // build message info
        Object[] objects = new Object[] {
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: { // new mutable instance
        return new EmptyHeader();
      }
      case 4: { // new builder
        return new EmptyHeaderBuilder();
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser2<EmptyHeader> parser =
            PARSER;
        // Double-checked locking: the unlocked read of the volatile field skips the lock once a
        // parser exists, and the re-read under the lock keeps racing threads from each making one.
        if (parser == null) {
            synchronized (EmptyHeader.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<EmptyHeader>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }



  private static volatile Parser2<EmptyHeader> PARSER;

  public static final EmptyHeader DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyHeader();
    ProtoMessage.registerDefaultInstance(EmptyHeader.class, DEFAULT_INSTANCE);
  }

}

/*
 * Holds AckMessage, a fieldless message that keeps one byte per instance behind its a(i, obj)
 * switch. Selector 2 writes 0 or 1 into that byte depending on whether obj is null, and selector 1
 * reads it back. The other selectors return the shared default instance, new instances or
 * builders, message info from an empty array, or a lazily created parser guarded by double-checked
 * locking.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;

public final class AckTypes {
  /** A message without fields that tracks its own initialization state. */
  public static final class AckMessage
      extends GeneratedMessageLite<AckTypes.AckMessage, AckTypes.AckMessage.AckMessageBuilder>
      implements MessageLiteOrBuilder {
    private AckMessage() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          // Returns the stored byte, which stays 2 until selector 2 has run on this instance.
          return this.memoizedInitialized;
        case 1:
          // Only 0 or 1 is ever stored: a null obj gives 0 and any other object gives 1, and the
          // content of obj is otherwise ignored.
          this.memoizedInitialized = (byte) (obj == null ? 0 : 1);
          return null;
        case 2:
          Object[] objArr = {};
          return newMessageInfo(defaultInstance, "", objArr);
        case 3:
          return new AckMessage();
        case 4:
          return new AckMessageBuilder();
        case 5:
          return defaultInstance;
        case 6:
          com.google.android.libraries.navigation.internal.style.Parser parser2 = parser;
          if (parser2 == null) {
            synchronized (AckMessage.class) {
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

    /** A builder for overlay messages. */
    public static final class AckMessageBuilder
        extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite.Builder<AckMessage, AckMessageBuilder>
        implements MessageLiteOrBuilder {
      AckMessageBuilder() {
        super(defaultInstance);
      }
    }

    private static volatile com.google.android.libraries.navigation.internal.style.Parser<AckMessage>
        parser;
    public static final AckMessage defaultInstance;

    static {
      AckMessage ackMessage = new AckMessage();
      defaultInstance = ackMessage;
      registerDefaultInstance(AckMessage.class, ackMessage);
    }

    /**
     * Starts at 2, a value selector 2 never writes, so reading 2 shows that no write has happened
     * on this instance.
     */
    private byte memoizedInitialized = 2;
  }
}

/*
 * Defines VoiceStatus, a protocol-buffer-style message with a state number and an index, together
 * with its State enum and Builder. ProtoMessage code calls dispatch with an operation number to
 * get a flag, message info, a new instance, a builder, the default instance or a parser. The State
 * verifier checks state values. One default instance is created and registered when the class
 * loads.
 */
package com.google.android.libraries.navigation.internal.voice;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class VoiceMessages {
  public static final class VoiceStatus extends
      ProtoMessage<VoiceStatus, VoiceStatus.Builder> implements
      MessageLiteOrBuilder {
    /**
     * Numbers 0 to 4 are the values the state field stores; forNumber maps them back.
     */
    public enum State
        implements
        EnumLite {
      IDLE(0),
      LISTENING(1),
      RECORDING(2),
      PROCESSING(3),
      PLAYING_TTS(4),;

      @Override
      public final int getNumber() {
        return this.value;
      }

      @Override
      public final String toString() {
        // Prints the class name, identity hash, number and name, for example number=2
        // name=RECORDING.
        return "<" + State.class.getName() + "@"
            + Integer.toHexString(System.identityHashCode(this)) + " number="
            + this.value + " name=" + name() + ">";
      }

      public static State forNumber(int value) {
        switch (value) {
          case 0: {
            return IDLE;
          }
          case 1: {
            return LISTENING;
          }
          case 2: {
            return RECORDING;
          }
          case 3: {
            return PROCESSING;
          }
          case 4: {
            return PLAYING_TTS;
          }
          default: {
            // An unknown number gives null instead of an exception, which StateVerifier relies on.
            return null;
          }
        }
      }

      public static EnumVerifier getVerifier() {
        return StateVerifier.INSTANCE;
      }

      private State(int value) {
        this.value = value;
      }

      private final int value;
    }

    private VoiceStatus() {
    }

    /**
     * Stores a State number as a raw int, not the enum.
     */
    public int state;

    public int index;


    @Override
    protected final Object dispatch(int method, Object param) {
      // Shifted by one, so operation 1 maps to case 0; operations below 1 or above 7 throw.
      switch (method - 1) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // The State verifier goes into the objects array so stored state values can be checked.
          Object[] objects = new Object[] {"", "", State.getVerifier()};
          return ProtoMessage.newMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  objects);
        }
        case 3: {
          return new VoiceStatus();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<VoiceStatus> parser = PARSER;
          // Double-checked locking: the volatile PARSER is read without the lock, then checked
          // again inside it, so racing threads build one parser.
          if (parser == null) {
            synchronized (VoiceStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    public static final VoiceStatus DEFAULT_INSTANCE;
    static {
      VoiceStatus defaultInstance = new VoiceStatus();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(
          VoiceStatus.class, defaultInstance);
    }

    private static volatile Parser<VoiceStatus> PARSER;

    public static final class Builder extends
        ProtoMessage.GeneratedBuilder<
            VoiceStatus, VoiceStatus.Builder>
        implements
        MessageLiteOrBuilder {
      /**
       * Each builder starts from the shared default instance.
       */
      Builder() {
        super(VoiceStatus.DEFAULT_INSTANCE);
      }
    }

  }
}

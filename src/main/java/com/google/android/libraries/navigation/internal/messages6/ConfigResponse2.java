/*
 * Declares a fieldless message type that is driven entirely by a dispatch method, which the
 * ProtoMessage base invokes with numbered operations. The class-load block builds and registers
 * one default instance. Each builder starts from that instance, and the parser is created from it
 * lazily.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ConfigResponse2
    extends ProtoMessage<ConfigResponse2, ConfigResponse2.ConfigResponseBuilder>
    implements MessageLiteOrBuilder {
  public static final class ConfigResponseBuilder
      extends ProtoMessage.GeneratedBuilder<ConfigResponse2, ConfigResponseBuilder>
      implements MessageLiteOrBuilder {
    ConfigResponseBuilder() {
      super(ConfigResponse2.DEFAULT_INSTANCE);
    }
  }

  public static final ConfigResponse2 DEFAULT_INSTANCE;
  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch works on method - 1, so dynamicMethod(3, x) lands in case 2 and returns the value
    // of newMessageInfo. Any number outside 1 to 7 throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        // A constant 1 stands in for memoized state because this type keeps none, and case 1
        // likewise ignores its argument.
        return ((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {

            };
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new ConfigResponse2();
      case 4:
        return new ConfigResponseBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<ConfigResponse2> localParser = parser;
        // Checked again under the class lock so that only one InstanceParser is stored, even when
        // callers race.
        if (localParser == null) {
          synchronized (ConfigResponse2.class) {
            localParser = parser;
            if (localParser == null) {
              localParser = new InstanceParser<>(DEFAULT_INSTANCE);
              parser = localParser;
            }
          }
        }
        return localParser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private ConfigResponse2() {}
  private static volatile Parser2<ConfigResponse2> parser;

  static {
    DEFAULT_INSTANCE = new ConfigResponse2();
    ProtoMessage.registerDefaultInstance(ConfigResponse2.class, DEFAULT_INSTANCE);
  }
}

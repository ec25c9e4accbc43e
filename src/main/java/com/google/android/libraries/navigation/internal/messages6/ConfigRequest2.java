/*
 * Defines a message type with no fields. All of its behaviour comes from one dispatch method that
 * the ProtoMessage base calls with an operation number. A default instance is built at class load
 * and registered. Every builder starts from it, and a parser is made from it on first demand.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ConfigRequest2
    extends ProtoMessage<ConfigRequest2, ConfigRequest2.ConfigRequestBuilder>
    implements MessageLiteOrBuilder {
  public static final class ConfigRequestBuilder
      extends ProtoMessage.GeneratedBuilder<ConfigRequest2, ConfigRequestBuilder>
      implements MessageLiteOrBuilder {
    ConfigRequestBuilder() {
      super(ConfigRequest2.DEFAULT_INSTANCE);
    }
  }

  public static final ConfigRequest2 DEFAULT_INSTANCE;
  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Operation numbers shift down by 1, so dynamicMethod(7, x) reaches case 6 and returns the
    // parser, while 0 or 8 fall through to the exception.
    switch (method - 1) {
      case 0:
        // No field holds state here, so operation 1 always reports 1 and operation 2 stores
        // nothing.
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
        return new ConfigRequest2();
      case 4:
        return new ConfigRequestBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<ConfigRequest2> localParser = parser;
        // Reads the volatile field once, then rechecks under the class lock so that callers who
        // race all get one parser.
        if (localParser == null) {
          synchronized (ConfigRequest2.class) {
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

  private ConfigRequest2() {}
  private static volatile Parser2<ConfigRequest2> parser;

  static {
    DEFAULT_INSTANCE = new ConfigRequest2();
    ProtoMessage.registerDefaultInstance(ConfigRequest2.class, DEFAULT_INSTANCE);
  }
}

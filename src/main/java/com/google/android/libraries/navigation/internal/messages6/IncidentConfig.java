/*
 * Defines a message with two public int fields, version and intervalSeconds, on top of
 * ProtoMessage. A registered DEFAULT_INSTANCE seeds the builder, and a numbered dynamicMethod
 * dispatcher serves the base class. Unlike the fieldless message types, this one builds its
 * message info from a two-entry object array.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class IncidentConfig extends
    ProtoMessage<IncidentConfig, IncidentConfig.IncidentConfigBuilder> implements
    MessageLiteOrBuilder {
  private IncidentConfig() {
  }

  public static final class IncidentConfigBuilder extends
      GeneratedBuilder<
      IncidentConfig, IncidentConfig.IncidentConfigBuilder>
      implements MessageLiteOrBuilder {
    IncidentConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // Cases 0 and 1 keep no per-instance state: reading gives 1, and a write discards arg.
    switch (method - 1) {
      case 0: { // get memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
      case 2: { // build message info
        Object[] objects = new Object[] {
          "",
          "",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: { // new mutable instance
        return new IncidentConfig();
      }
      case 4: { // new builder
        return new IncidentConfigBuilder();
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser2<IncidentConfig> parser =
            PARSER;
        // Only the first caller that still finds PARSER null under the class lock creates the
        // DefaultParser; every later caller returns that same object.
        if (parser == null) {
            synchronized (IncidentConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<IncidentConfig>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }



  public int version;
  /**
   * Field initializers run for every new instance, so DEFAULT_INSTANCE and each instance made by
   * request 4 start with 0x78 here rather than 0.
   */
  public int intervalSeconds = 0x78;

  private static volatile Parser2<IncidentConfig> PARSER;

  public static final IncidentConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IncidentConfig();
    ProtoMessage.registerDefaultInstance(IncidentConfig.class, DEFAULT_INSTANCE);
  }

}

/*
 * Message with two boolean flags and an int priority, which start at the Java defaults false,
 * false and 0 because the constructor sets nothing. dynamicMethod returns, by int code, field info
 * with no verifier, new instances and builders, the default instance registered in the static
 * block, and a parser created once.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Settings2 extends ProtoMessage<Settings2, Settings2.SettingsBuilder>
    implements MessageLiteOrBuilder {

  private static volatile Parser2<Settings2> parser;
  public static final Settings2 DEFAULT_INSTANCE;
  public boolean enabled;
  public boolean visible;
  public int priority;

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // Code 1 yields the byte 1 and code 2 yields null; codes outside 1 to 7, such as 0, throw
    // UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object obj1[] = {
            "", "", ""
        };
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);
      case 3:
        return new Settings2();
      case 4:
        return new SettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2 parser1 = parser;
        if (parser1 == null) {
          // Locks on this class's own object, so creating the parser here never contends with the
          // other message types.
          synchronized (Settings2.class) {
            parser1 = parser;
            if (parser1 == null) {
              parser1 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
              parser = parser1;
            }
          }
        }
        return parser1;
    }
    throw new UnsupportedOperationException();
  }

  static {
    ProtoMessage.registerDefaultInstance(
        com.google.android.libraries.navigation.internal.camera4.Settings2.class,
        DEFAULT_INSTANCE = new Settings2());
  }

  private Settings2() {
  }

  public static final class SettingsBuilder
      extends ProtoMessage.GeneratedBuilder<Settings2, SettingsBuilder>
      implements MessageLiteOrBuilder {

    SettingsBuilder() {
      super(Settings2.DEFAULT_INSTANCE);
    }
  }

}

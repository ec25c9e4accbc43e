/*
 * Defines a settings message of three booleans, two ints and two strings. Its a method dispatches
 * numbered requests to schema arguments, new instances, builders, the default instance and a
 * lazily created parser. No initialization byte is kept, so request 1 always answers 1 and request
 * 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Includes primitives and two strings. */
public final class SettingsMessage
    extends ap_2<SettingsMessage, SettingsMessage.Builder>
    implements cl_2 {
  private static volatile ct_2<SettingsMessage> PARSER;

  public boolean enabledA;
  public boolean enabledB;
  public boolean enabledC;
  public int flags;
  /**
   * Set to 10 rather than 0, so DEFAULT_INSTANCE and every instance from case 3 start with
   * threshold 10.
   */
  public int threshold = 10;

  /**
   * name and label are non-null in every new instance, DEFAULT_INSTANCE included.
   */
  public String name = "";

  public String label = "";

  public static final class Builder
      extends ap_2.b_2<
          SettingsMessage,
          Builder>
      implements cl_2 {
    Builder() {
      super(SettingsMessage.DEFAULT_INSTANCE);
    }
  }

  private SettingsMessage() {}

  // Answers the runtime by request index: initialization state, schema, new objects, default
  // instance and parser.
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Seven entries, equal in count to the seven instance fields above.
        return a(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "", "", "", "", "",
            });
      case 3:
        return new SettingsMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<SettingsMessage> parser = PARSER;
        if (parser == null) {
          synchronized (SettingsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final SettingsMessage DEFAULT_INSTANCE;
  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(SettingsMessage.class, defaultInstance);
  }
}

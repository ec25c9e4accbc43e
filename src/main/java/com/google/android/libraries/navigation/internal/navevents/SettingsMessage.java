/*
 * Holds a kind int, a nested CounterState payload and a mode that starts at 1. The a(int, Object)
 * dispatcher follows the same seven-id layout as the other types here, with a four-slot
 * description array that ends in ModeType's verifier.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.directions.ModeType;

public final class SettingsMessage extends ap_2<SettingsMessage, SettingsMessage.Builder> implements cl_2
{
  public int kind;
  /**
   * Left null until it is set, and DEFAULT_INSTANCE keeps it null.
   */
  public CounterState payload;
  /**
   * Starts at 1 rather than 0, so a fresh message and DEFAULT_INSTANCE both report mode 1 until it
   * is changed.
   */
  public int mode = 1;

  private SettingsMessage()
  {
  }

  public static final class Builder extends ap_2.b_2<SettingsMessage, SettingsMessage.Builder> implements cl_2
  {
    Builder()
    {
      super(SettingsMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int methodId, Object cls) {
    byte i;
    Object[] objects;
    switch (methodId - 1) {
    case 0:
      i = 1;
      return Byte.valueOf(i);
    case 1:
      return null;
    case 2:
      objects = new Object[4];
      objects[0] = "";
      objects[1] = "";
      objects[2] = "";
      objects[3] = ModeType.getVerifier();
      return a(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new SettingsMessage();
    case 4:
      return new Builder();
    case 5:
      return DEFAULT_INSTANCE;
    // Reads PARSER without the lock first; only a null result takes the SettingsMessage class lock
    // and re-checks before building the parser.
    case 6:		ct_2<SettingsMessage> parser = PARSER;
      if (parser == null) {
        Class lockClass = SettingsMessage.class;
        synchronized (lockClass)
        {
          parser = PARSER;
          if (parser == null) {
        	  PARSER = parser = new ap_2.a_2(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<SettingsMessage> PARSER;
  public static final SettingsMessage DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new SettingsMessage();

    a(SettingsMessage.class, DEFAULT_INSTANCE);
  }
}

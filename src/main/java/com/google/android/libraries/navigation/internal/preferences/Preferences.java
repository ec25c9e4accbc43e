/*
 * Defines a message type carrying two flags and an int mode, and links it to FlagMessage through a
 * static extension built at class load. A single numbered selector method returns a fixed status
 * byte, field-table info, new instances, a builder, the default instance, or a lazily built shared
 * parser.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class Preferences
  extends ap_2<Preferences, Preferences.PreferencesBuilder>
  implements cl_2
{
  public static final ap_2.h<FlagMessage, Preferences> extension;
  public static final Preferences DEFAULT_INSTANCE;
  private static volatile ct_2<Preferences> PARSER;
  /**
   * Public and mutable, and left at Java defaults, so a fresh instance has animated and compact
   * false and mode 0.
   */
  public boolean animated;
  public boolean compact;
  public int mode;
  
  static
  {
    Preferences localPreferences = new Preferences();
    DEFAULT_INSTANCE = localPreferences;
    ap_2.a(Preferences.class, localPreferences);
    // Runs after DEFAULT_INSTANCE is set and passed to ap_2.a, because that same instance is
    // handed in twice here.
    extension = ap_2.a(FlagMessage.defaultInstance, localPreferences, localPreferences, null, 462018071, en_2.MESSAGE, Preferences.class);
  }
  
  private Preferences() {}
  
  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int paramInt, Object paramObject)
  {
    switch (paramInt - 1)
    {
    default: 
      throw new UnsupportedOperationException();
    // Case 0 always yields 1 and case 1 ignores paramObject, so this type keeps no initialization
    // state of its own.
    case 0: 
      return Byte.valueOf((byte)1);
    case 1: 
      return null;
    case 2: 
      return ap_2.a(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
    case 3: 
      return new Preferences();
    case 4: 
      return new PreferencesBuilder();
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      ct_2<Preferences> parser = PARSER;
      if (parser == null) {
        synchronized (Preferences.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
  }
  
  public static final class PreferencesBuilder
    extends ap_2.b_2<Preferences, PreferencesBuilder>
    implements cl_2
  {
    PreferencesBuilder()
    {
      super(Preferences.DEFAULT_INSTANCE);
    }
  }
}

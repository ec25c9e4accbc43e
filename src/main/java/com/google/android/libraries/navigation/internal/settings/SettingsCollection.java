/*
 * Defines a message holding a list of Settings2 entries, with a shared default instance, a builder
 * seeded from it and a parser created once on demand. Dispatch case 3 puts Settings2.class in the
 * table given to ap_2.a, matching the list's element type. Like Settings2, it keeps a per-object
 * initialization byte that case 2 writes and case 1 reads.
 */
package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class SettingsCollection extends ap_2<SettingsCollection, SettingsCollection.SettingsCollectionBuilder> implements cl_2
{
  public static final SettingsCollection DEFAULT_INSTANCE;
  private byte memoizedIsInitialized;
  private static volatile ct_2<SettingsCollection> PARSER;
  public bk_2<Settings2> items;

  private SettingsCollection()
  {
    this.memoizedIsInitialized = 2;
    // Every new instance, the default one included, starts with the same cx_2.a reference, cast
    // through the raw type to fit bk_2<Settings2>.
    this.items = (bk_2<Settings2>) (bk_2) cx_2.a;
  }

  public static final class SettingsCollectionBuilder extends ap_2.b_2<SettingsCollection, SettingsCollectionBuilder>
    implements cl_2
  {
    SettingsCollectionBuilder()
    {
      super(SettingsCollection.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int method, Object arg)
  {
    switch (method)
    {
    default:
        throw new UnsupportedOperationException();
    case 1:
        return this.memoizedIsInitialized;
    case 2:
        this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
        return null;
    case 3:
        Object[] objects = new Object[] { "", Settings2.class};
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
    case 4:
        return new SettingsCollection();
    case 5:
        return new SettingsCollectionBuilder();
    case 6:
        return DEFAULT_INSTANCE;
    case 7:
      ct_2 parser;
      parser = PARSER;
      if (parser == null)
      {
        synchronized (SettingsCollection.class)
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

  static
  {
    // The constructor reads no static state, so creating the default inside the static block
    // works; SettingsCollectionBuilder's constructor later passes this instance to super.
    SettingsCollection instance = new SettingsCollection();
    DEFAULT_INSTANCE = instance;
    ap_2.a(SettingsCollection.class, instance);
  }
}

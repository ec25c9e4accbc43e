/*
 * Defines a message type with no fields, a memo byte, a builder seeded from the default instance
 * and a lazily created parser. Its static block comes after the a method. Because static
 * initializers run in textual order, parser is first set to null, and then the default instance is
 * created and passed to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * A message named Toggle.
 */
public final class Toggle extends
    ap_2<Toggle, Toggle.Builder>
    implements cl_2
{
  public static final Toggle DEFAULT_INSTANCE;
  private static volatile ct_2<Toggle> parser = null;
  /**
   * Starts at 2 on every instance, including the default one; a(2, arg) rewrites it to 0 when arg
   * is null and to 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  public static final class Builder extends
      ap_2.b_2<Toggle, Toggle.Builder>
      implements cl_2
  {
    Builder()
    {
      super(Toggle.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int i, Object arg)
  {
    int initialized = 1;
    switch (i - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        {
          Object obj = arg;
          initialized = obj == null ? 0 : initialized;
          this.memoizedIsInitialized = (byte) (initialized);
          return null;
        }
      case 2:
        {
          // Toggle declares no fields, and the array passed here has no entries.
          Object[] objects = new Object[0];

          return ap_2.a(DEFAULT_INSTANCE,
              "", objects);
        }
      case 3:
        return new Toggle();
      case 4:
        return new  Toggle.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The Toggle.class lock is taken only while parser is null, and the re-read inside it
          // keeps a single parser even under concurrent first calls.
          ct_2 result = parser;
          if (result == null) {
            synchronized (Toggle.class)
                {
              result = parser;
              if (result == null) {
                result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                parser = result;
              }
            }
          }
          return result;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  static
  {
    Toggle toggle = new Toggle();
    DEFAULT_INSTANCE = toggle;
    ap_2.a(Toggle.class, DEFAULT_INSTANCE);
  }

  private Toggle()
  {
  }

}

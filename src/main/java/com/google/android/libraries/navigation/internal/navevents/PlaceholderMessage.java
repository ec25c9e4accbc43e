/*
 * A message type with no fields whose a(int, Object) dispatcher returns directly for each
 * methodId. Id 1 gives the byte 1, 2 gives null, 3 gives the base a(...) result for
 * DEFAULT_INSTANCE with an empty string and a null array, 4 a new instance, 5 a new Builder, 6
 * DEFAULT_INSTANCE and 7 the parser. Ids outside 1 to 7, including 0, throw
 * UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PlaceholderMessage extends ap_2<PlaceholderMessage, PlaceholderMessage.Builder> implements cl_2
{

  private PlaceholderMessage()
  {
  }

  public static final class Builder extends ap_2.b_2<PlaceholderMessage, PlaceholderMessage.Builder> implements cl_2
  {
    Builder()
    {
      super(PlaceholderMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int methodId, Object cls) {
    switch (methodId - 1) {
    case 0:      return Byte.valueOf((byte) 1);
    case 1:      return null;
    case 2:      return a(DEFAULT_INSTANCE, "", null);
    case 3:      return new PlaceholderMessage();
    case 4:      return new Builder();
    case 5:      return DEFAULT_INSTANCE;
    case 6:
	    	 // Creates the parser under the PlaceholderMessage class lock only when the re-read
	    	 // still finds null, so every caller gets the same parser.
	    	 ct_2<PlaceholderMessage> parser = PARSER;
      if (parser == null) {
        Class lockClass = PlaceholderMessage.class;
        synchronized (lockClass)
        {
          parser = PARSER;
          if (parser == null) {
            PARSER = new ap_2.a_2(DEFAULT_INSTANCE);
            parser = PARSER;
          }
        }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<PlaceholderMessage> PARSER;
  public static final PlaceholderMessage DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PlaceholderMessage();

    a(PlaceholderMessage.class, DEFAULT_INSTANCE);
  }
}

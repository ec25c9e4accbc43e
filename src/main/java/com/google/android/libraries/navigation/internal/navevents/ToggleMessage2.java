/*
 * Holds an int level and three booleans (active, ready and closed), all starting at zero or false.
 * The a(int, Object) dispatcher sets result in each case and returns once at the end, and unknown
 * ids throw from the default branch.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ToggleMessage2 extends ap_2<ToggleMessage2, ToggleMessage2.Builder>
  implements cl_2
{
  public int level;
  public boolean active;
  public boolean ready;
  public boolean closed;

  private ToggleMessage2()
  {
  }

  public static final class Builder extends ap_2.b_2<ToggleMessage2, ToggleMessage2.Builder>
    implements cl_2
  {
    Builder()
    {
      super(ToggleMessage2.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int methodId, Object cls) {
    Object result;
    switch (methodId - 1) {
    case 0:
      byte one = 1;
      result = Byte.valueOf(one);
      break;
    case 1:
      Object empty = null;
      result = empty;
      break;
    case 2:
      // Holds four empty-string slots and no verifier, unlike ResponseMessage's array.
      Object[] objects = new Object[4];
      objects[0] = "";
      objects[1] = "";
      objects[2] = "";
      objects[3] = "";
      result = a(DEFAULT_INSTANCE, "", objects);
      break;
    case 3:
      ToggleMessage2 message = new ToggleMessage2();
      result = message;
      break;
    case 4:
      Builder builder = new Builder();
      result = builder;
      break;
    case 5:
      result = DEFAULT_INSTANCE;
      break;
    case 6:
      // Creates the parser lazily under the ToggleMessage2 class lock; if another thread already
      // set PARSER, the else branch returns that parser instead of building a second one.
      ct_2 parser = PARSER;
      if (parser == null) {
        Class lockClass = ToggleMessage2.class;
        synchronized (lockClass) {
          ct_2 current = PARSER;
          if (current == null) {
        	  PARSER = new ap_2.a_2(DEFAULT_INSTANCE);
            parser = PARSER;
          }
          else {
            parser = current;
          }
        }
      }
      result = parser;
      break;
    default:
      throw new UnsupportedOperationException();
    }
    return result;
  }

  private static volatile ct_2<ToggleMessage2> PARSER;
  /**
   * Assigned in the static block before the base a(Class, instance) registration, and passed to
   * every new Builder.
   */
  public static final ToggleMessage2 DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ToggleMessage2();

    a(ToggleMessage2.class, DEFAULT_INSTANCE);
  }
}

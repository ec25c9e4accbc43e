/*
 * A message type with no fields, tied to its base class through DEFAULT_INSTANCE and the a(int,
 * Object) dispatcher. Each case stores into result and breaks, so one return at the end serves
 * every id, and unknown ids fall through to the default throw.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage2 extends ap_2<EmptyMessage2, EmptyMessage2.Builder>
  implements cl_2
{
  public static final EmptyMessage2 DEFAULT_INSTANCE;
  private static volatile ct_2<EmptyMessage2> PARSER;

  private EmptyMessage2()
  {
  }

  public static final class Builder extends ap_2.b_2<EmptyMessage2, EmptyMessage2.Builder>
    implements cl_2
  {
    Builder()
    {
      super(EmptyMessage2.DEFAULT_INSTANCE);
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
      String str = "";
      Object[] objects = null;
      // With no fields, the base a(...) receives a null array rather than an empty one.
      result = a(DEFAULT_INSTANCE, str, objects);
      break;
    case 3:
      EmptyMessage2 message = new EmptyMessage2();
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
      // Creates the parser lazily with double-checked locking; if another thread set PARSER first,
      // the locked re-read finds it and that existing parser is returned.
      ct_2 parser = PARSER;
      if (parser == null) {
        Class lockClass = EmptyMessage2.class;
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

  static {
    // The instance is assigned before registration, so DEFAULT_INSTANCE is already non-null when
    // the base a(Class, instance) receives it.
    EmptyMessage2 instance = new EmptyMessage2();
    DEFAULT_INSTANCE = instance;
    a(EmptyMessage2.class, instance);
  }
}

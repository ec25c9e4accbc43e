/*
 * Defines a message type that declares no data fields and answers generic operations 1 to 7
 * through the switch in a. Alongside it are the default instance a, the builder a_2 and a parser
 * built on first request.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bv_2
  extends ap_2<bv_2, bv_2.a_2>
  implements cl_2
{
  /**
   * Volatile, so threads reading the parser without the lock see it only after it is fully
   * constructed and published.
   */
  private static volatile ct_2<bv_2> b;
  public static final bv_2 a = new bv_2();
  
  static
  {
    ap_2.a(bv_2.class, a);
  }
  
  // Answers the generated-message operations, selected by index.
  @Override
  protected final Object a(int operation, Object argument)
  {
    switch (operation - 1)
    {
    case 0: 
      return (byte) 1;
    case 1: 
      return null;
    case 2: 
    {
      Object[] objects = new Object[0];
      return ap_2.a(a, "", objects);
    }
    case 3: 
      return new bv_2();
    case 4: 
      return new a_2();
    case 5: 
      return a;
    case 6: 
    {
      // Lazily creates the shared parser.
      ct_2 parser = b;
      if (parser == null)
      {
        synchronized (bv_2.class)
        {
          parser = b;
          if (parser == null)
          {
            parser = new ap_2.a_2<>(a);
            b = parser;
          }
        }
      }
      return parser;
    }
    // Any number outside 1 to 7 lands here. For example, 8 becomes case 7 and throws.
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  private bv_2() {}
  
  public static final class a_2
    extends ap_2.b_2<bv_2, a_2>
    implements cl_2
  {
    a_2()
    {
      super(bv_2.a);
    }
  }
}

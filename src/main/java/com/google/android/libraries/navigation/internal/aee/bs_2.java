package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * Defines a message type with three int fields b, c and d and a boolean e, and answers its generic
 * operations 1 to 7 through the switch in a. It also keeps the default instance a, the builder a_2
 * and a parser created once on demand.
 */
public final class bs_2
  extends ap_2<bs_2, bs_2.a_2>
  implements cl_2
{
  private static volatile ct_2<bs_2> f;
  public static final bs_2 a = new bs_2();
  public int b;
  public int c;
  public int d;
  public boolean e;
  
  static
  {
    ap_2.a(bs_2.class, a);
  }
  
  // Answers the generated-message operations, selected by index.
  @Override
  protected final Object a(int operation, Object argument)
  {
    switch (operation - 1)
    {
    case 0: 
      // Operation 1 always answers 1 here, because no byte is kept for operation 2 to update, and
      // operation 2 ignores its argument.
      return (byte) 1;
    case 1: 
      return null;
    case 2: 
    {
      // Operation 3 passes these four entries, together with the default instance a, to ap_2.a and
      // returns that call's result unchanged.
      Object[] objects = { "", "", "", "" };
      return ap_2.a(a, "", objects);
    }
    case 3: 
      return new bs_2();
    case 4: 
      return new a_2();
    case 5: 
      return a;
    case 6: 
    {
      // Lazily creates the shared parser.
      ct_2 parser = f;
      if (parser == null)
      {
        synchronized (bs_2.class)
        {
          parser = f;
          if (parser == null)
          {
            parser = new ap_2.a_2<>(a);
            f = parser;
          }
        }
      }
      return parser;
    }
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  private bs_2() {}
  
  public static final class a_2
    extends ap_2.b_2<bs_2, a_2>
    implements cl_2
  {
    a_2()
    {
      super(bs_2.a);
    }
  }
}

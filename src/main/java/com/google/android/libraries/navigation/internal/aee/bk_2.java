/*
 * Defines a message type holding an int b, a bi_2 c, a map d from String to bf_2, and a byte f
 * that records the outcome of operation 2. The switch in a answers every generic operation for
 * numbers 1 to 7, and the type also carries the default instance a, the builder a_2 and a parser
 * built once on demand.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class bk_2
  extends ap_2<bk_2, bk_2.a_2>
  implements cl_2
{
  private static volatile ct_2<bk_2> e;
  public static final bk_2 a = new bk_2();
  public int b;
  public bi_2 c;
  public ce_2<String, bf_2> d = (ce_2<String, bf_2>) ce_2.a;
  /**
   * Starts at 2, a value operation 2 never writes. Until operation 2 runs, operation 1 answers 2;
   * after it, operation 1 answers 0 if the argument was null and 1 otherwise.
   */
  private byte f = 2;
  
  static
  {
    ap_2.a(bk_2.class, a);
  }
  
  private bk_2() {}
  
  // Answers the generated-message operations, selected by index.
  @Override
  protected final Object a(int operation, Object argument)
  {
    int initializedValue = 1;
    switch (operation - 1)
    {
    case 0: 
      return f;
    case 1: 
      f = (byte) (argument == null ? 0 : initializedValue);
      return null;
    case 2: 
    {
      Object[] objects = { "", "", "", b_2.a };
      return ap_2.a(a, "", objects);
    }
    case 3: 
      return new bk_2();
    case 4: 
      return new a_2();
    case 5: 
      return a;
    case 6: 
    {
      // Lazily creates the shared parser.
      ct_2 parser = e;
      if (parser == null)
      {
        synchronized (bk_2.class)
        {
          parser = e;
          if (parser == null)
          {
            parser = new ap_2.a_2<>(a);
            e = parser;
          }
        }
      }
      return parser;
    }
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public static final class a_2
    extends ap_2.b_2<bk_2, a_2>
    implements cl_2
  {
    a_2()
    {
      super(bk_2.a);
    }
  }
  
  // Default entry of the map field d.
  private static final class b_2
  {
    /**
     * Kept in a nested holder class, so this entry is created only when it is first read, which
     * happens when operation 3 builds its object array.
     */
    public static final cc_2<String, bf_2> a = cc_2.a(en_2.STRING, "", en_2.MESSAGE, bf_2.a);
  }
}

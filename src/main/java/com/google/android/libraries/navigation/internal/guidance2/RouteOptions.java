/*
 * Defines a message pairing two RouteOption entries, first and second, with a RouteRequest and a
 * version number, plus the nested RouteOption message that carries a code, a LatLng2 location and
 * start and end indices. Each class has its own default instance, builder and parser, all reached
 * through its own a(int, Object) dispatcher. The outer class records an initialization byte
 * through case 2, while RouteOption always answers 1 and keeps none.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.LatLng2;

public final class RouteOptions extends ap_2<RouteOptions, RouteOptions.RouteOptionsBuilder> implements cl_2
{
  public static final RouteOptions DEFAULT_INSTANCE;
  private static volatile ct_2<RouteOptions> PARSER;
  public RouteRequest entries;
  public RouteOption first;
  private byte memoizedIsInitialized;
  public RouteOption second;
  public int version;

  private RouteOptions()
  {
    // 2 marks that case 2 has not yet run; after a(2, null) case 1 reports 0, and after a(2, x)
    // with x non-null it reports 1.
    this.memoizedIsInitialized = 2;
  }

  public static final class RouteOptionsBuilder extends ap_2.b_2<RouteOptions, RouteOptionsBuilder>
    implements cl_2
  {
    RouteOptionsBuilder()
    {
      super(RouteOptions.DEFAULT_INSTANCE);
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
        Object[] objects = new Object[] { "", "", "", "" };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
    case 4:
        return new RouteOptions();
    case 5:
        return new RouteOptionsBuilder();
    case 6:
        return DEFAULT_INSTANCE;
    case 7:
      ct_2 parser;
      // Reads the volatile field once into a local, so once a parser exists the path costs one
      // read and takes no lock.
      parser = PARSER;
      if (parser == null)
      {
        synchronized (RouteOptions.class)
        {
          // Checked again under the class lock because another thread may have stored a parser
          // between the first check and entering the lock, so at most one parser is ever stored.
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
    RouteOptions instance = new RouteOptions();
    DEFAULT_INSTANCE = instance;
    ap_2.a(RouteOptions.class, instance);
  }

  public static final class RouteOption extends ap_2<RouteOption, RouteOption.RouteOptionBuilder>
    implements cl_2
  {
    public static final RouteOption DEFAULT_INSTANCE;
    private static volatile ct_2<RouteOption> PARSER;
    public int code;
    public int endIndex;
    public LatLng2 location;
    public int startIndex;

    @Override
    protected final Object a(int method, Object arg)
    {
      switch (method)
      {
      default:
          throw new UnsupportedOperationException();
      case 1:
          return Byte.valueOf((byte) 1);
      case 2:
          return null;
      case 3:
          Object[] objects = new Object[] { "", "", "", "" };
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 4:
          return new RouteOption();
      case 5:
          return new RouteOptionBuilder();
      case 6:
          return DEFAULT_INSTANCE;
      case 7:
        ct_2 parser;
        parser = PARSER;
        if (parser == null)
        {
          synchronized (RouteOption.class)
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
      // RouteOption's static block runs on its own first use, apart from the outer class, and must
      // set DEFAULT_INSTANCE before RouteOptionBuilder passes it to super.
      RouteOption instance = new RouteOption();
      DEFAULT_INSTANCE = instance;
      ap_2.a(RouteOption.class, instance);
    }

    private RouteOption()
    {
    }

    public static final class RouteOptionBuilder extends ap_2.b_2<RouteOption, RouteOptionBuilder>
      implements cl_2
    {
      RouteOptionBuilder()
      {
        super(RouteOption.DEFAULT_INSTANCE);
      }
    }
  }
}

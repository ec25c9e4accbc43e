/*
 * Defines a message type with two flags, a priority, a style number and a nested ExtraOptions
 * message, linked to FlagMessage by a static extension. Unlike the plainer types, both it and
 * ExtraOptions keep a per-instance initialization byte that selector 2 sets and selector 1 reads.
 * Field-table info for this type includes RenderingStyle's value map, whose verifier accepts only
 * style numbers 0 to 3. RenderingStyle converts between those numbers and its constants.
 */
package com.google.android.libraries.navigation.internal.rendering;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class RenderingOptions
  extends ap_2<RenderingOptions, RenderingOptions.RenderingOptionsBuilder>
  implements cl_2
{
  public static final ap_2.h<FlagMessage, RenderingOptions> extension;
  public static final RenderingOptions DEFAULT_INSTANCE;
  private static volatile ct_2<RenderingOptions> PARSER;
  /**
   * 2 means no result recorded yet; selector 2 overwrites it with 0 or 1, and selector 1 returns
   * whatever is stored.
   */
  private byte memoizedIsInitialized = 2;
  public boolean active;
  public boolean enabled;
  /**
   * Null until assigned, since nothing in this class initializes it.
   */
  public ExtraOptions extras;
  public int priority;
  public int style;
  
  static
  {
    RenderingOptions localRenderingOptions = new RenderingOptions();
    DEFAULT_INSTANCE = localRenderingOptions;
    ap_2.a(RenderingOptions.class, localRenderingOptions);
    // Created last so the instance passed in is already DEFAULT_INSTANCE and already handed to
    // ap_2.a.
    extension = ap_2.a(FlagMessage.defaultInstance, localRenderingOptions, localRenderingOptions, null, 421707520, en_2.MESSAGE, RenderingOptions.class);
  }
  
  private RenderingOptions() {}
  
  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int paramInt, Object paramObject)
  {
    switch (paramInt - 1)
    {
    default: 
      throw new UnsupportedOperationException();
    case 0: 
      return Byte.valueOf(this.memoizedIsInitialized);
    case 1: 
      // Only the nullness of paramObject matters: a(2, null) stores 0, after which a(1, null)
      // returns 0; any non-null argument stores 1.
      if (paramObject == null) {
        this.memoizedIsInitialized = 0;
      } else {
        this.memoizedIsInitialized = 1;
      }
      return null;
    case 2: 
      // RenderingStyle.internalGetValueMap() returns the shared RenderingStyleVerifier, so the
      // table carries a check that accepts only style numbers 0 to 3.
      return ap_2.a(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", RenderingStyle.internalGetValueMap(), "" });
    case 3: 
      return new RenderingOptions();
    case 4: 
      return new RenderingOptionsBuilder();
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      // Double-checked locking: the volatile PARSER read avoids locking once a parser is set, and
      // the second read inside the lock stops two threads from each building one.
      ct_2<RenderingOptions> parser = PARSER;
      if (parser == null) {
        synchronized (RenderingOptions.class)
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
  
  public static final class ExtraOptions
    extends ap_2<ExtraOptions, ExtraOptions.ExtraOptionsBuilder>
    implements cl_2
  {
    public static final ExtraOptions DEFAULT_INSTANCE;
    private static volatile ct_2<ExtraOptions> PARSER;
    /**
     * Same convention as the outer class, where 2 means unrecorded, tracked separately for each
     * ExtraOptions instance.
     */
    private byte memoizedIsInitialized = 2;
    
    static
    {
      ExtraOptions localExtraOptions = new ExtraOptions();
      DEFAULT_INSTANCE = localExtraOptions;
      ap_2.a(ExtraOptions.class, localExtraOptions);
    }
    
    private ExtraOptions() {}
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int paramInt, Object paramObject)
    {
      switch (paramInt - 1)
      {
      default: 
        throw new UnsupportedOperationException();
      case 0: 
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1: 
        if (paramObject == null) {
          this.memoizedIsInitialized = 0;
        } else {
          this.memoizedIsInitialized = 1;
        }
        return null;
      case 2: 
        return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3: 
        return new ExtraOptions();
      case 4: 
        return new ExtraOptionsBuilder();
      case 5: 
        return DEFAULT_INSTANCE;
      case 6: 
        ct_2<ExtraOptions> parser = PARSER;
        if (parser == null) {
          synchronized (ExtraOptions.class)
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
    
    public static final class ExtraOptionsBuilder
      extends ap_2.b_2<RenderingOptions.ExtraOptions, ExtraOptionsBuilder>
      implements cl_2
    {
      ExtraOptionsBuilder()
      {
        super(ExtraOptions.DEFAULT_INSTANCE);
      }
    }
  }
  
  public static final class RenderingOptionsBuilder
    extends ap_2.b_2<RenderingOptions, RenderingOptionsBuilder>
    implements cl_2
  {
    RenderingOptionsBuilder()
    {
      super(RenderingOptions.DEFAULT_INSTANCE);
    }
  }
  
  /**
   * Each constant carries a fixed int, and forNumber and a() convert between the int and the
   * constant in both directions.
   */
  public static enum RenderingStyle
    implements aw_2
  {
    RENDERING_STYLE_UNKNOWN(0),
    LOCAL_UNIVERSAL(1),
    MAPS(2),
    MAPS_WITH_HEATMAP(3);
    
    public final int number;
    
    private RenderingStyle(int paramInt1)
    {
      this.number = paramInt1;
    }
    
    public static RenderingStyle forNumber(int paramInt)
    {
      // The nested checks run from 0 upward; any number outside 0 to 3, such as 4 or -1, yields
      // null rather than throwing, so callers must handle null.
      if (paramInt != 0)
      {
        if (paramInt != 1)
        {
          if (paramInt != 2)
          {
            if (paramInt != 3) {
              return null;
            }
            return MAPS_WITH_HEATMAP;
          }
          return MAPS;
        }
        return LOCAL_UNIVERSAL;
      }
      return RENDERING_STYLE_UNKNOWN;
    }
    
    public static ay_2 internalGetValueMap()
    {
      return RenderingStyleVerifier.INSTANCE;
    }
    
    @Override
    public final int a()
    {
      return this.number;
    }
    
    @Override
    public final String toString()
    {
      // Output has the form <class name@identity hash in hex number=2 name=MAPS>; the hash differs
      // between runs, so the string suits logs, not comparisons.
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("<");
      localStringBuilder.append(RenderingStyle.class.getName());
      localStringBuilder.append('@');
      localStringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
      localStringBuilder.append(" number=");
      localStringBuilder.append(this.number);
      localStringBuilder.append(" name=");
      localStringBuilder.append(name());
      localStringBuilder.append('>');
      return localStringBuilder.toString();
    }
  }
}

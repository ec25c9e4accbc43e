/*
 * Defines a message type holding a zoom int and a nested StyleRequestDetails message with a level
 * and a visibility flag, and links StyleRequest to FlagMessage through a static extension. Each
 * type has one default instance passed to ap_2.a at class load, a builder constructed around it,
 * and a numbered selector method. That method returns a fixed status byte, field-table info, new
 * instances, a builder, the default instance, or a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.stylerequest;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class StyleRequest
  extends ap_2<StyleRequest, StyleRequest.StyleRequestBuilder>
  implements cl_2
{
  public static final ap_2.h<FlagMessage, StyleRequest> extension;
  public static final StyleRequest DEFAULT_INSTANCE;
  private static volatile ct_2<StyleRequest> PARSER;
  /**
   * Null on a new instance, so readers must check it before dereferencing; zoom likewise starts at
   * 0.
   */
  public StyleRequestDetails details;
  public int zoom;
  
  static
  {
    StyleRequest localStyleRequest = new StyleRequest();
    DEFAULT_INSTANCE = localStyleRequest;
    ap_2.a(StyleRequest.class, localStyleRequest);
    // Created after the ap_2.a call so the instance passed in is already DEFAULT_INSTANCE.
    extension = ap_2.a(FlagMessage.defaultInstance, localStyleRequest, localStyleRequest, null, 394071029, en_2.MESSAGE, StyleRequest.class);
  }
  
  private StyleRequest() {}
  
  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int paramInt, Object paramObject)
  {
    // Selector 1 always yields 1, and selector 2 ignores paramObject and returns null, so no
    // initialization state is kept; numbers outside 1 to 7 throw UnsupportedOperationException.
    switch (paramInt - 1)
    {
    default: 
      throw new UnsupportedOperationException();
    case 0: 
      return Byte.valueOf((byte)1);
    case 1: 
      return null;
    case 2: 
      return ap_2.a(DEFAULT_INSTANCE, "", new Object[] { "", "" });
    case 3: 
      return new StyleRequest();
    case 4: 
      return new StyleRequestBuilder();
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      // A volatile read, then a second read under the class lock, so concurrent first calls share
      // one parser instead of each building their own.
      ct_2<StyleRequest> parser = PARSER;
      if (parser == null) {
        synchronized (StyleRequest.class)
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
  
  public static final class StyleRequestBuilder
    extends ap_2.b_2<StyleRequest, StyleRequestBuilder>
    implements cl_2
  {
    StyleRequestBuilder()
    {
      super(StyleRequest.DEFAULT_INSTANCE);
    }
  }
  
  public static final class StyleRequestDetails
    extends ap_2<StyleRequestDetails, StyleRequestDetails.StyleRequestDetailsBuilder>
    implements cl_2
  {
    public static final StyleRequestDetails DEFAULT_INSTANCE;
    private static volatile ct_2<StyleRequestDetails> PARSER;
    /**
     * Java defaults apply: level is 0 and visible is false until set.
     */
    public int level;
    public boolean visible;
    
    static
    {
      StyleRequestDetails localStyleRequestDetails = new StyleRequestDetails();
      DEFAULT_INSTANCE = localStyleRequestDetails;
      ap_2.a(StyleRequestDetails.class, localStyleRequestDetails);
    }
    
    private StyleRequestDetails() {}
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int paramInt, Object paramObject)
    {
      // Same 1-based selection as StyleRequest: a(5, null) returns a new
      // StyleRequestDetailsBuilder.
      switch (paramInt - 1)
      {
      default: 
        throw new UnsupportedOperationException();
      case 0: 
        return Byte.valueOf((byte)1);
      case 1: 
        return null;
      case 2: 
        return ap_2.a(DEFAULT_INSTANCE, "", new Object[] { "", "" });
      case 3: 
        return new StyleRequestDetails();
      case 4: 
        return new StyleRequestDetailsBuilder();
      case 5: 
        return DEFAULT_INSTANCE;
      case 6: 
        // Locks on StyleRequestDetails.class, separate from the outer class lock, so the two
        // parsers are created independently.
        ct_2<StyleRequestDetails> parser = PARSER;
        if (parser == null) {
          synchronized (StyleRequestDetails.class)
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
    
    public static final class StyleRequestDetailsBuilder
      extends ap_2.b_2<StyleRequest.StyleRequestDetails, StyleRequestDetailsBuilder>
      implements cl_2
    {
      StyleRequestDetailsBuilder()
      {
        super(StyleRequestDetails.DEFAULT_INSTANCE);
      }
    }
  }
}

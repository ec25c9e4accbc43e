/*
 * Defines a message type with no fields. One default instance is built when the class loads and
 * passed to ap_2.a with the class. Everything else goes through one numbered selector method,
 * which returns a fixed status byte, field-table info, a fresh instance, a builder, the default
 * instance, or a lazily built parser that all callers share.
 */
package com.google.android.libraries.navigation.internal.emptyrequest;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyRequest
  extends ap_2<EmptyRequest, EmptyRequest.EmptyRequestBuilder>
  implements cl_2
{
  public static final EmptyRequest DEFAULT_INSTANCE;
  private static volatile ct_2<EmptyRequest> PARSER;
  
  static
  {
    // Assigned to DEFAULT_INSTANCE before the ap_2.a call, so the object passed there is the same
    // one the selector and builders later use.
    EmptyRequest localEmptyRequest = new EmptyRequest();
    DEFAULT_INSTANCE = localEmptyRequest;
    ap_2.a(EmptyRequest.class, localEmptyRequest);
  }
  
  private EmptyRequest() {}
  
  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int paramInt, Object paramObject)
  {
    // Selectors are 1-based: a(7, null) lands on case 6 and returns the parser, while 0 or 8 falls
    // to default and throws.
    switch (paramInt - 1)
    {
    default: 
      throw new UnsupportedOperationException();
    case 0: 
      return Byte.valueOf((byte)1);
    case 1: 
      return null;
    case 2: 
      return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
    case 3: 
      return new EmptyRequest();
    case 4: 
      return new EmptyRequestBuilder();
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      ct_2<EmptyRequest> parser = PARSER;
      if (parser == null) {
        synchronized (EmptyRequest.class)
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
  
  public static final class EmptyRequestBuilder
    extends ap_2.b_2<EmptyRequest, EmptyRequestBuilder>
    implements cl_2
  {
    EmptyRequestBuilder()
    {
      super(EmptyRequest.DEFAULT_INSTANCE);
    }
  }
}

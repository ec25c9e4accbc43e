/*
 * Defines RequestProtoMessage, a fieldless message, and a static extensionField built from Route's
 * default instance and this message's default instance. The dispatcher returns a fixed init state
 * of 1, ignores the store request and passes an empty array to the inherited a, while
 * RequestProtoBuilder starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

/** Container class for protos */
public final class RequestProtoHolder {

  public static final class RequestProtoMessage
      extends ap_2<RequestProtoMessage, RequestProtoMessage.RequestProtoBuilder>
      implements cl_2 {

    public static final RequestProtoMessage DEFAULT_INSTANCE = new RequestProtoMessage();
    private static volatile ct_2<RequestProtoMessage> PARSER;

    static {
      ap_2.a(RequestProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int i, Object object) {
      ct_2<RequestProtoMessage> parser;
      // For example i = 6 maps to case 5 and returns DEFAULT_INSTANCE itself, not a new message.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {};
          return a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new RequestProtoMessage();
        case 4:
          return new RequestProtoBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          parser = PARSER;
          if (parser == null) {
            synchronized (RequestProtoMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return parser;
    }

    private RequestProtoMessage() {}

    public static final class RequestProtoBuilder
        extends ap_2.b_2<RequestProtoMessage, RequestProtoBuilder>
        implements cl_2 {

      RequestProtoBuilder() {
        super(RequestProtoMessage.DEFAULT_INSTANCE);
      }
    }

    /**
     * Initialized after DEFAULT_INSTANCE and the static block, since static initializers run in
     * textual order, so the default instance it receives twice is non-null. The call also gets
     * null, the number 312, en_2.MESSAGE and this class. Reading Route.DEFAULT_INSTANCE here makes
     * the Route class initialize first.
     */
    public static final ap_2.h<RoutingOuterClass.Route, RequestProtoMessage> extensionField =
        ap_2.a(
            RoutingOuterClass.Route.DEFAULT_INSTANCE,
            DEFAULT_INSTANCE,
            DEFAULT_INSTANCE,
            null,
            312,
            en_2.MESSAGE,
            RequestProtoMessage.class);
  }
}

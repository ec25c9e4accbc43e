/*
 * Defines a message with a count and two nested message references, start of type RouteSegment2
 * and end of type NavigationStep, served through dynamicMethod like the other messages here.
 * Unlike the empty messages, it keeps a per-instance memoized initialized byte, which case 1
 * writes and case 0 reads back. The registered DEFAULT_INSTANCE seeds builders and the parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Endpoints extends ProtoMessage<Endpoints,
Endpoints.EndpointsBuilder> implements MessageLiteOrBuilder {
  private Endpoints() {}

  public static final class EndpointsBuilder
      extends GeneratedBuilder<Endpoints, EndpointsBuilder>
      implements MessageLiteOrBuilder {
    EndpointsBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Generated-message operations, dispatched by index (offset by one).
    switch (method - 1) {
      case 3:
        return new Endpoints();
      case 4:
        return new EndpointsBuilder();
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          String info =
              "";
          return ProtoMessage.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Same double-checked pattern on Endpoints.class: read the volatile field, lock, read
          // again, create only if it is still null.
          Parser2<Endpoints> parser = PARSER;
          if (parser == null) {
            synchronized (Endpoints.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<Endpoints>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        return memoizedIsInitialized;
      case 1:
        // A null argument records 0 and any non-null argument records 1; for example, passing
        // Boolean.FALSE still stores 1, because only nullness is tested.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public int count;

  public NavigationStepProto.RouteSegment2 start;

  public NavigationStepProto.NavigationStep end;

  public static final Endpoints DEFAULT_INSTANCE = new Endpoints();

  static {
    ProtoMessage.registerDefaultInstance(Endpoints.class, DEFAULT_INSTANCE);
  }

  /**
   * Starts at 2, a value neither branch of case 1 produces, so a fresh instance reports 2 until
   * case 1 has run once.
   */
  private byte memoizedIsInitialized = (byte) 2;

  private static volatile Parser2<Endpoints> PARSER;
}

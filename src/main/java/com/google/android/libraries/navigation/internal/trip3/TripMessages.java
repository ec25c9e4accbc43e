/*
 * Groups message types under one holder class; the only member shown is RoutePartMessage, which
 * pairs a Stats.Summary reference with an int count and caches an initialization byte. Its hook
 * method serves numbered requests for that byte, new instances and builders, the default instance
 * and a lazily built parser, all tied to the default instance registered when the nested class
 * loads.
 */
package com.google.android.libraries.navigation.internal.trip3;

import com.google.android.libraries.navigation.internal.stats.Stats;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TripMessages {
  public static final class RoutePartMessage
      extends ProtoMessage<RoutePartMessage, RoutePartMessage.Builder>
      implements MessageLiteOrBuilder {
    /**
     * Starts at 2 and becomes 0 or 1 only through the store request, depending on whether its
     * argument is null.
     */
    private byte flag = 2;
    public Stats.Summary part;
    public int count;
    public static final RoutePartMessage DEFAULT_INSTANCE;
    private static volatile Parser2<RoutePartMessage> PARSER;

    private RoutePartMessage() {}

    public static final class Builder extends GeneratedBuilder<RoutePartMessage, Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(RoutePartMessage.DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
        case 0: // memoized initialization state
          return flag;
        case 1:
          flag = (byte) (arg == null ? 0 : 1);
          return null;
        case 3: // new mutable instance
          return new RoutePartMessage();
        case 4: // new builder
          return new Builder();
        case 2: // message info
          {
            Object[] objects = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
          }
        case 5: // default instance
          return DEFAULT_INSTANCE;
        case 6: // lazily created parser
          {
            // Reads the volatile field once into a local so the null test and the return use the
            // same value; the synchronized block rechecks so at most one parser is published even
            // with concurrent first calls.
            Parser2<RoutePartMessage> parser = PARSER;
            if (parser == null) {
              synchronized (RoutePartMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
      }
      throw new UnsupportedOperationException();
    }

    static {
      RoutePartMessage defaultInstance = new RoutePartMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(RoutePartMessage.class, defaultInstance);
    }
  }
}

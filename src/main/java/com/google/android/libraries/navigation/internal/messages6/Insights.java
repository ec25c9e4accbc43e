/*
 * Holds the Summary message, which carries a FlagMessage timestamp, a count and an Envelope from
 * Payloads. Summary follows the same dynamicMethod pattern as its sibling messages: new instances
 * and builders on request, a registered shared default, a parser created once under a lock, and a
 * memoized initialized byte that starts at 2.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.stringpair.FlagMessage;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Has no state of its own and only namespaces Summary.
 */
final public class Insights {
  public static final class Summary extends ProtoMessage<Summary, Summary.SummaryBuilder>
      implements MessageLiteOrBuilder {
    private Summary() {}

    public static final class SummaryBuilder
        extends GeneratedBuilder<Summary, SummaryBuilder>
        implements MessageLiteOrBuilder {
      SummaryBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // Generated-message operations, dispatched by index (offset by one).
      switch (method - 1) {
        case 3:
          return new Summary();
        case 4:
          return new SummaryBuilder();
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
            // Reads the volatile PARSER once, then checks again under the Summary.class lock, so
            // concurrent first callers end up sharing the single DefaultParser that gets stored.
            Parser2<Summary> parser = PARSER;
            if (parser == null) {
              synchronized (Summary.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ProtoMessage.DefaultParser<Summary>(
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
          // Stores 0 for a null argument and 1 otherwise; case 0 then returns that byte boxed as a
          // Byte.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public FlagMessage timestamp;

    public int count;

    public Payloads.Envelope envelope;

    public static final Summary DEFAULT_INSTANCE = new Summary();

    static {
      ProtoMessage.registerDefaultInstance(Summary.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = (byte) 2;

    private static volatile Parser2<Summary> PARSER;
  }

}

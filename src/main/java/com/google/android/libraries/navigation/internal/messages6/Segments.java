/*
 * Defines Segment2, a message holding two int indexes, a RoutingProtos.TripRequest and a
 * ParkingSessionDetails, nested in the Segments holder. Unlike the field-less messages, it
 * remembers an initialized flag. One numbered request writes the flag and another reads it back.
 * The other requests build instances, builders, message info and a lazily created parser, and the
 * default instance is registered when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Segments {
    public static final class Segment2 extends ProtoMessage<Segment2, Segment2.Builder> implements MessageLiteOrBuilder {
        private Segment2() {}
        public int startIndex;
        public int endIndex;
        public RoutingProtos.TripRequest style;
        public ParkingSessionDetails range;
        // 2 = not yet checked, 1 = initialized, 0 = not initialized
        private byte memoizedIsInitialized = 2;
        public static final Segment2 DEFAULT_INSTANCE = new Segment2();

        public static final class Builder extends ProtoMessage.GeneratedBuilder<Segment2, Segment2.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object arg) {
            switch (methodToInvoke - 1) {
                case 1: {
                    // A null arg stores 0 and any non-null arg stores 1. The request handled by
                    // case 0 then returns that stored byte.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                }
                case 2: {
                    // There are four entries here, matching the four instance fields declared
                    // above.
                    Object[] os = { "", "", "", "" };
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
                }
                case 3: return new Segment2();
                case 4: return new Builder();
                case 5: return DEFAULT_INSTANCE;
                // Returns the stored byte, which is 2 until the case-1 request has run at least
                // once on this instance.
                case 0: return memoizedIsInitialized;
                case 6: {
                    Parser2<Segment2> parser = PARSER;
                    if (parser == null) {
                        // Locks on Segment2.class, so the check and the assignment of PARSER
                        // happen at most once across threads. PARSER's volatile modifier covers
                        // readers that skip the lock.
                        synchronized (Segment2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new InstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile Parser2<Segment2> PARSER;
        static {ProtoMessage.registerDefaultInstance(Segment2.class, DEFAULT_INSTANCE);}

    }
}

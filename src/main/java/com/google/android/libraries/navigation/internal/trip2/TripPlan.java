/*
 * Defines a lite protocol-buffer message holding ContextMessage, RouteList and Ref references plus
 * two ints, count and mode, together with its builder. dynamicMethod answers seven numbered
 * requests: it reads or records an initialization byte and returns message info, a new instance, a
 * builder, the shared default instance, or a lazily created parser. The message info includes the
 * TripPlanStatus verifier, so number checks for that enum go through TripPlanStatusVerifier. The
 * static block sets up the default instance that builders and the parser start from.
 */
package com.google.android.libraries.navigation.internal.trip2;

import com.google.android.libraries.navigation.internal.messages4.ContextMessage;
import com.google.android.libraries.navigation.internal.messages4.Ref;
import com.google.android.libraries.navigation.internal.messages4.RouteList;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TripPlan extends GeneratedMessageLite<TripPlan, TripPlan.TripPlanBuilder> implements MessageLiteOrBuilder {
    /**
     * The three message references are null on new instances until they are set.
     */
    public ContextMessage origin;
    public RouteList destination;
    public Ref waypoints;
    public int count;
    public int mode;

    public static final TripPlan DEFAULT_INSTANCE;
    private static volatile Parser<TripPlan> PARSER;
    /**
     * Starts at 2, outside the 0 or 1 that case 1 writes, so it stays distinct until the first
     * store.
     */
    private byte memoizedIsInitialized = 2;

    private TripPlan() {
    }

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Selector i is 1-based: i = 3 builds the message info in case 2, and any value outside 1
        // through 7 throws.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Only whether obj is null matters: null stores 0 and anything else stores 1.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Five string entries, as many as the declared fields, with the TripPlanStatus
                // verifier placed third among the entries.
                Object[] objArr = {"", "", TripPlanStatus.internalGetVerifier(), "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TripPlan();
            case 4:
                return new TripPlanBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The recheck under the class lock, together with the volatile field, makes sure
                // only one parser is ever stored and visible to all threads.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TripPlan.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for TripPlan.
     */
    public static final class TripPlanBuilder extends GeneratedMessageLite.Builder<TripPlan, TripPlanBuilder> implements MessageLiteOrBuilder {
        TripPlanBuilder() {
            super(TripPlan.DEFAULT_INSTANCE);
        }
    }

    static {
        // The instance is built, assigned to DEFAULT_INSTANCE and only then registered, so lookups
        // by class get that object.
        TripPlan defaultInstance = new TripPlan();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TripPlan.class, defaultInstance);
    }
}

/*
 * Defines a message that combines a nested Bounds, a Timing and a DensityUtils, a repeated list of
 * Landmark stops, and two int fields. It connects the message to the ProtoMessage runtime through
 * dynamicMethod, whose codes select schema info, construction, builders, the default instance or a
 * lazily built parser. The constructor sets the stops list to the shared empty object, so it is
 * never null on a fresh instance. The static block creates and registers DEFAULT_INSTANCE before
 * builders use it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.EmptyRepeatedField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.RepeatedField;

public final class Trip extends ProtoMessage<Trip, Trip.TripBuilder> implements MessageLiteOrBuilder {
    public Bounds bounds;
    public int count;
    public static final Trip DEFAULT_INSTANCE;
    private static volatile Parser2<Trip> PARSER;
    public int flags;
    public RepeatedField<Landmark> stops;
    public DensityUtils metadata;
    public Timing timing;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Codes 1 to 7 map onto cases 0 to 6; for example, code 7 becomes case 6 and returns the
        // cached or newly built parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Seven entries: six strings and Landmark.class in the fourth slot, which goes
                // with the list of Landmark elements.
                Object[] objects = {"", "", "", Landmark.class, "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Trip();
            case 4:
                return new TripBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Trip> parser = PARSER;
                if (parser == null) {
                    // Locks on Trip.class, so only one thread at a time can create and store the
                    // parser.
                    synchronized (Trip.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TripBuilder extends GeneratedBuilder<Trip, Trip.TripBuilder> implements MessageLiteOrBuilder {
        TripBuilder() {
            super(Trip.DEFAULT_INSTANCE);
        }
    }

    static {
        Trip defaultInstance = new Trip();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Trip.class, defaultInstance);
    }

    private Trip() {
        // Every instance starts with stops on the shared EmptyRepeatedField.EMPTY object, while
        // bounds, metadata and timing stay null. The cast through the raw type is unchecked.
        this.stops = (RepeatedField<Landmark>) (RepeatedField) EmptyRepeatedField.EMPTY;
    }
}

/*
 * Carries one location report as a lite protobuf message: a LatLng2 object, separate latitude and
 * longitude doubles, a sequence number and an accuracy. The location reference starts as null on
 * every new instance, DEFAULT_INSTANCE included, so readers must handle null. As in the other
 * messages here, the a method hands out fresh instances, builders rooted at DEFAULT_INSTANCE and
 * one shared parser.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.geo.LatLng2;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class LocationUpdate
        extends GeneratedMessageLite<LocationUpdate, LocationUpdate.Builder>
        implements MessageLiteOrBuilder {
    public static final LocationUpdate DEFAULT_INSTANCE = new LocationUpdate();

    // fields
    public LatLng2 location;
    public int sequence;
    public int accuracy;
    public double latitude;
    public double longitude;

    // internal
    private static volatile Parser<LocationUpdate> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LocationUpdate.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, chosen by index.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Argument n selects case n - 1; for example, 5 yields a fresh builder and 6 yields
        // DEFAULT_INSTANCE itself, not a copy.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Five entries, matching the five fields in count.
                    Object[] objects = { "", "", "", "", "", };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new LocationUpdate();
            case 4:
                return new LocationUpdate.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    // Locks on the class object, re-checks, then creates, so concurrent first
                    // calls all return the same parser.
                    synchronized (LocationUpdate.class) {
                        // sanity: ensure we dont have 2 parsers
                        parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }

                        // create our parser impl.
                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                        PARSER = parser2;
                        return parser2;
                    }
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // private constructor
    private LocationUpdate() {}

    // builder
 
    public static final class Builder
        extends GeneratedMessageLite.Builder<LocationUpdate, Builder>
        implements MessageLiteOrBuilder {


        // construct
        Builder() {
            super(LocationUpdate.DEFAULT_INSTANCE);
        }

    }

}

/*
 * Defines a message with five double fields, two int fields (one of them flags) and a nested
 * SignSettings, and connects it to the ProtoMessage runtime through dynamicMethod. Codes 1 to 7
 * select, in order: a constant byte, null, schema info, a new instance, a new builder, the default
 * instance and the lazily built parser. The static block sets DEFAULT_INSTANCE before registering
 * it, and every builder copies its start from that instance.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Landmark extends ProtoMessage<Landmark, Landmark.LandmarkBuilder> implements MessageLiteOrBuilder {
    public static final Landmark DEFAULT_INSTANCE;
    private static volatile Parser2<Landmark> PARSER;
    public double accuracy;
    public int flags;
    public double heading;
    public SignSettings location;
    public double latitude;
    public double longitude;
    public double speed;
    public int timestamp;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // The argument is ignored by every case, so only the code decides the result.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Eight string entries are followed by the object returned from
                // ProtoDefaults.verifier(). Waypoint2 declares the same eight fields, but its
                // array ends after the eighth string.
                Object[] objects = {"", "", "", "", "", "", "", "", ProtoDefaults.verifier()};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Landmark();
            case 4:
                return new LandmarkBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Landmark> parser = PARSER;
                if (parser == null) {
                    synchronized (Landmark.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Only reached when PARSER is still null under the lock. The new
                            // parser is stored before it is returned, so later calls skip the
                            // lock.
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

    public static final class LandmarkBuilder extends GeneratedBuilder<Landmark, Landmark.LandmarkBuilder> implements MessageLiteOrBuilder {
        LandmarkBuilder() {
            super(Landmark.DEFAULT_INSTANCE);
        }
    }

    static {
        Landmark defaultInstance = new Landmark();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Landmark.class, defaultInstance);
    }

    /**
     * The nested location field starts null, not as any default instance.
     */
    private Landmark() {
    }
}

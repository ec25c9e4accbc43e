/*
 * Defines a message type with nine double fields, an int of flags and a nested Extent, and
 * connects it to the ProtoMessage runtime. The runtime calls dynamicMethod with an operation code
 * to get schema info, a fresh instance, a fresh builder, the shared default instance or the
 * parser. The parser is built on first request and then reused. The static block creates and
 * registers DEFAULT_INSTANCE, and builders and the parser both start from that instance.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Bounds extends ProtoMessage<Bounds, Bounds.BoundsBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared instance whose fields all hold Java defaults (0.0, 0 and null). It is returned for
     * code 6 and handed to every builder as its starting message.
     */
    public static final Bounds DEFAULT_INSTANCE;
    /**
     * Stays null until dynamicMethod first receives code 7. It is volatile, so a thread that reads
     * it as non-null also sees the parser as fully constructed.
     */
    private static volatile Parser2<Bounds> PARSER;
    public double centerLatitude;
    public double centerLongitude;
    public Extent extent;
    public int flags;
    public double maxLatitude;
    public double maxLongitude;
    public double minLatitude;
    public double minLongitude;
    public double northBearing;
    public double southBearing;
    public double zoom;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Codes are one-based, so code 1 lands on case 0 and code 7 on case 6. A code of 0, a
        // negative code or any code above 7 reaches the exception.
        switch (methodToInvoke - 1) {
            case 0:
                // Returns the constant byte 1 without looking at any field of this instance.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A new array is built on every call with this code, and the runtime receives it
                // together with DEFAULT_INSTANCE.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Bounds();
            case 4:
                return new BoundsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Bounds> parser = PARSER;
                if (parser == null) {
                    synchronized (Bounds.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The second null check, done while holding the class lock, stops two
                            // threads that both saw null from each creating a parser.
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

    public static final class BoundsBuilder extends GeneratedBuilder<Bounds, Bounds.BoundsBuilder> implements MessageLiteOrBuilder {
        BoundsBuilder() {
            super(Bounds.DEFAULT_INSTANCE);
        }
    }

    static {
        Bounds defaultInstance = new Bounds();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Bounds.class, defaultInstance);
    }

    /**
     * Private, so instances come only from the static block and from case 3 of dynamicMethod.
     */
    private Bounds() {
    }
}

/*
 * Holds one measurement as a protobuf lite message with two ints and a float. The static block
 * creates and registers DEFAULT_INSTANCE. MeasurementBuilder starts from it and declares no
 * setters. The runtime reaches instances, builders, message info and a lazily created parser
 * through a.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Measurement extends GeneratedMessageLite<Measurement, Measurement.MeasurementBuilder>
        implements MessageLiteOrBuilder {
    public static final Measurement DEFAULT_INSTANCE;
    private static volatile Parser<Measurement> PARSER;
    public int quality;
    public int sampleCount;
    /**
     * A float, 0.0f on a new instance; quality and sampleCount start at 0.
     */
    public float speed;

    private Measurement() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Takes a code, subtracts one and switches. Codes 1 and 2 yield byte 1 and null, and 3
        // yields message info with no class entry. Codes 4 to 7 yield a new Measurement, a
        // builder, DEFAULT_INSTANCE and the parser. Any other code throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", "", ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new Measurement();
            case 4:
                return new MeasurementBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Measurement> parser = PARSER;
                // Reads the volatile field first to avoid the lock, then reads it again under the
                // lock so only one parser is created.
                if (parser == null) {
                    synchronized (Measurement.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class MeasurementBuilder
            extends GeneratedMessageLite.Builder<Measurement, MeasurementBuilder>
            implements MessageLiteOrBuilder {
        MeasurementBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        Measurement instance = new Measurement();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Measurement.class, instance);
    }
}

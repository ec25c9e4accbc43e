/*
 * Defines a message type with an int kind and an Object value, driven by GeneratedMessageLite. The
 * static block registers a shared default instance, and dynamicMethod supplies message info that
 * names DestinationRequest and MetricMap, fresh instances and builders, the default itself, and a
 * parser cached after its first creation.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class SensorReading extends GeneratedMessageLite<SensorReading, SensorReading.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<SensorReading> parser;
    public static final SensorReading defaultInstance = new SensorReading();
    public int kind;
    /**
     * Declared as Object, so the value's runtime type is not fixed by this field; the info array
     * lists two message classes alongside it.
     */
    public Object value;

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorReading.class, defaultInstance);
    }

    private SensorReading() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passes Class objects rather than instances, so those two types are referenced
                // without being constructed here.
                Object[] objects = {"", "", DestinationRequest.class, MetricMap.class};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SensorReading();
            case 4:
                return new SensorReading.Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<SensorReading> result = parser;
                if (result != null) {
                    return result;
                }
                synchronized (SensorReading.class) {
                    result = parser;
                    if (result == null) {
                        // Built from the default instance and stored only after the recheck, so at
                        // most one parser is published.
                        result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        parser = result;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SensorReading, SensorReading.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }
}

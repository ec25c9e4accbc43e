/*
 * Defines a settings message on ProtoMessage with two floats, two ints, an int flags and three
 * booleans, several of which start at non-zero values. Because the default instance is built
 * through the same private constructor, it carries those starting values too, as does every
 * instance from request 4. dynamicMethod reports a constant status of 1, stores nothing on request
 * 2 and builds its parser lazily under the class lock.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TimingSettings extends ProtoMessage<TimingSettings, TimingSettings.Builder> implements MessageLiteOrBuilder {
    private TimingSettings() {}
    
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: {
                Object[] objects = new Object[] {
                    "", "", "", "", "", "", "", "",
                };
                return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new TimingSettings();
            case 4: return new Builder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<TimingSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (TimingSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<TimingSettings, Builder>
        implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }

    /**
     * Field initializers run in the constructor, so defaultInstance and each new instance hold
     * -1.0 here and in minAccuracy, not 0.
     */
    public float minDistance = -1.00000000E+00F;
    public float minAccuracy = -1.00000000E+00F;
    /**
     * Likewise 5000 here and 100 in maxAgeMillis, rather than zero, on every instance.
     */
    public int intervalMillis = 5000;
    public int maxAgeMillis = 100;
    public int flags;
    public boolean forceRefresh;
    public boolean useSensors;
    public boolean useNetwork;
    private static volatile Parser2<TimingSettings> PARSER;
    public static final TimingSettings defaultInstance;
    static {
        defaultInstance = new TimingSettings();
        ProtoMessage.registerDefaultInstance(TimingSettings.class, defaultInstance);
    }
}

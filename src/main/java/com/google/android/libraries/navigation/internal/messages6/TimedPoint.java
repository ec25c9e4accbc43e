/*
 * Defines TimedPoint, a message with two int coordinate fields and a SessionDetails reference
 * named timestamp. dynamicMethod serves the numbered requests: a constant initialized flag, a
 * three-entry message info, new instances and builders, the shared default instance, or a parser
 * built once under the class lock. The default instance is registered when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.session2.SessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TimedPoint extends ProtoMessage<TimedPoint, TimedPoint.Builder> implements MessageLiteOrBuilder{
    public int latitudeE7;
    public int longitudeE7;
    /**
     * This field stays null on a fresh instance, because the constructor sets nothing.
     */
    public SessionDetails timestamp;
    private TimedPoint() {}

    public static final class Builder extends ProtoMessage.GeneratedBuilder<TimedPoint, TimedPoint.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Request numbers are shifted down by one. Requests outside 1..7 reach the throw.
        switch (methodToInvoke - 1) {
            case 1: return null;
            case 2: {
                // There are three entries here, one per instance field above.
                Object[] os = { "", "", "" };
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
            }
            case 3: return new TimedPoint();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            case 0: return (byte) 1;
            case 6: {
                Parser2<TimedPoint> parser = PARSER;
                // The unlocked read avoids locking once a parser exists. The second read under the
                // lock prevents duplicate parsers, and volatile makes the result visible to other
                // threads.
                if (parser == null) {
                    synchronized (TimedPoint.class) {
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
    private static volatile Parser2<TimedPoint> PARSER;
    /**
     * This field is declared after PARSER but before the static block, which is the order the
     * registration needs.
     */
    public static final TimedPoint DEFAULT_INSTANCE = new TimedPoint();
    static {ProtoMessage.registerDefaultInstance(TimedPoint.class, DEFAULT_INSTANCE);}
}

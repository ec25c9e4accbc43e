/*
 * Defines StatusRequest2, a message with no fields. dynamicMethod answers the numbered requests: a
 * constant initialized flag, an empty message info, a new instance or builder, the shared default
 * instance, or a parser created once. The default instance is registered with ProtoMessage in the
 * static block.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StatusRequest2 extends ProtoMessage<StatusRequest2, StatusRequest2.Builder> implements MessageLiteOrBuilder{
    private StatusRequest2() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<StatusRequest2, StatusRequest2.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Shifting by one maps requests 1..7 onto cases 0..6. Other numbers reach the
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 1: return null;
            case 2: {
                Object[] os = {};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
            }
            case 3: return new StatusRequest2();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            case 0: return (byte) 1;
            case 6: {
                Parser2<StatusRequest2> parser = PARSER;
                // The unlocked read skips the lock once a parser exists. The read under the lock
                // prevents a second parser when two threads arrive together.
                if (parser == null) {
                    synchronized (StatusRequest2.class) {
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

    /**
     * The static block below reads this field, so it must stay declared above that block.
     */
    public static final StatusRequest2 DEFAULT_INSTANCE = new StatusRequest2();
    private static volatile Parser2<StatusRequest2> PARSER;
    static {
        ProtoMessage.registerDefaultInstance(StatusRequest2.class, DEFAULT_INSTANCE);
    }
}

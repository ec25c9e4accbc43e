/*
 * Defines an extendable message type that declares no fields of its own. A shared default instance
 * is registered with ProtoMessage when the class loads. The base class then calls dynamicMethod
 * with numbered requests to get the initialization flag, message info, fresh instances, builders,
 * the default instance or a lazily created parser. The Builder starts from that same default
 * instance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class EmptyProto extends ProtoMessage.ExtendableMessage<EmptyProto, Builder> {
    private static volatile Parser2 parser;
    public static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();
    /**
     * Starts at 2, a value that case 1 never writes, so "nothing stored yet" stays distinct from
     * the 0 or 1 that case 1 records.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessage.registerDefaultInstance(EmptyProto.class, DEFAULT_INSTANCE);
    }

    private EmptyProto() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Requests are numbered from 1, so methodToInvoke 1 lands on case 0 and 7 lands on case 6;
        // any number outside 1 to 7 throws.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null argument records 0 and any non-null argument records 1.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read without the lock and read
                // again under it, so only one parser is ever stored and later calls skip the lock.
                Parser2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (EmptyProto.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessage.ExtendableBuilder<EmptyProto, Builder> {
        Builder() {
            super(EmptyProto.DEFAULT_INSTANCE);
        }
    }
}

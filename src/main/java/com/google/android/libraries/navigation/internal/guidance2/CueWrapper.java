package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Defines a message wrapping one WaypointList named target, which is null in a new instance. A
 * memoized byte, initially 2, is read by dynamicMethod for code 1 and overwritten for code 2. The
 * remaining codes return the registered default instance, new instances and builders, or a parser
 * cached in a volatile field after one locked creation.
 */
public final class CueWrapper extends ProtoMessage<CueWrapper, CueWrapper.CueWrapperBuilder> implements MessageLiteOrBuilder {;
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        boolean z = true;
        switch (i - 1) {
            case 0:
                return (byte) this.memoizedIsInitialized;
            case 1:
                if (obj == null) {
                    z = false;
                }
                // Code 2 with any non-null obj stores 1, and with null it stores 0. Later code-1
                // requests return that byte instead of 2.
                this.memoizedIsInitialized = (byte) (z ? 1 : 0);
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CueWrapper();
            case 4:
                return new CueWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser = PARSER;
                if (parser == null) {
                    // Locks on CueWrapper.class, and rechecks PARSER inside the lock, so
                    // concurrent first requests still share one parser.
                    synchronized (CueWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class CueWrapperBuilder extends GeneratedBuilder<CueWrapper, CueWrapperBuilder> implements MessageLiteOrBuilder {
        CueWrapperBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final CueWrapper DEFAULT_INSTANCE;
    private static volatile Parser2<CueWrapper> PARSER;
    /**
     * The value 2 marks that no code-2 request has stored 0 or 1 yet.
     */
    private byte memoizedIsInitialized = 2;
    public int bitField0;
    public WaypointList target;
    static {
        CueWrapper defaultInstance = new CueWrapper();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CueWrapper.class, defaultInstance);
    }
    private CueWrapper() {
    }
}

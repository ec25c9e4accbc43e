/*
 * Declares a message with an int count and a ParkingSessionDetails payload, wired into the
 * ProtoMessage base class. The static initializer builds the default instance and registers it
 * under this class. The builder and the parser are both built from that one instance.
 * dynamicMethod answers every request from the base class, from the initialization flag to new
 * instances and the parser, by the integer code it receives.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ProtoMessageOne extends ProtoMessage<ProtoMessageOne, ProtoMessageOne.ProtoMessageOneBuilder> implements MessageLiteOrBuilder {
    public static final ProtoMessageOne DEFAULT_INSTANCE;
    public int count_;
    public ParkingSessionDetails payload_;
    /**
     * Starts at 2, which differs from the 0 or 1 that dynamicMethod stores when called with i = 2.
     * A caller asking with i = 1 can therefore tell that the flag has not been set yet.
     */
    private byte memoizedIsInitialized;

    private ProtoMessageOne() {
        memoizedIsInitialized = (byte) 2;
    }

    static {
        ProtoMessageOne protoMessageOne = new ProtoMessageOne();
        DEFAULT_INSTANCE = protoMessageOne;
        com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(ProtoMessageOne.class, protoMessageOne);
    }

    /**
     * Dispatches on i - 1. i = 1 returns the stored flag, and i = 2 sets it to 1 for a non-null
     * arg and to 0 for null. i = 3 builds message info from the default instance and the shown
     * descriptor objects, and i = 4 and 5 create a new message and a new builder. i = 6 returns
     * the shared default instance, i = 7 returns the parser, and any other i throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(int i, Object arg) {
        Object result;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                memoizedIsInitialized = (byte) (arg != null ? 1 : 0);
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessageOne();
            case 4:
                return new ProtoMessageOneBuilder();
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                // Double-checked locking: the unlocked volatile read covers the common case, and
                // the re-read under the class lock makes concurrent first callers create and share
                // a single parser.
                Parser2<ProtoMessageOne> currentParser = parser;
                if (currentParser != null) {
                    return currentParser;
                }
                synchronized (ProtoMessageOne.class) {
                    result = parser;
                    if (result == null) {
                        DefaultInstanceParser<ProtoMessageOne> newParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                        parser = newParser;
                        result = newParser;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    public static final class ProtoMessageOneBuilder extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<ProtoMessageOne, ProtoMessageOneBuilder> implements MessageLiteOrBuilder {
        ProtoMessageOneBuilder() {
            super(ProtoMessageOne.DEFAULT_INSTANCE);
        }
    }

    /**
     * Volatile, so a parser published inside the lock is seen fully constructed by threads that
     * read it outside the lock.
     */
    private static volatile Parser2<ProtoMessageOne> parser;
}

/*
 * Declares a second message with an int count and a ParkingSessionDetails payload, hooked into the
 * ProtoMessage base class. Its static block creates the default instance and registers it under
 * this class, and both the builder and the lazily made parser start from that instance. The base
 * class reaches everything else through dynamicMethod, one integer code per behavior.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ProtoMessageTwo extends ProtoMessage<ProtoMessageTwo, ProtoMessageTwo.ProtoMessageTwoBuilder> implements MessageLiteOrBuilder {
    public static final ProtoMessageTwo DEFAULT_INSTANCE;
    public int count_;
    public ParkingSessionDetails payload_;
    /**
     * Begins at 2, outside the 0 and 1 written when dynamicMethod gets i = 2, so reading it with i
     * = 1 shows whether it was ever set.
     */
    private byte memoizedIsInitialized;

    private ProtoMessageTwo() {
        memoizedIsInitialized = (byte) 2;
    }

    static {
        ProtoMessageTwo protoMessageTwo = new ProtoMessageTwo();
        DEFAULT_INSTANCE = protoMessageTwo;
        com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(ProtoMessageTwo.class, protoMessageTwo);
    }

    /**
     * Switches on i - 1. i = 1 reads the flag, and i = 2 stores 1 if arg is non-null and 0
     * otherwise. i = 3 returns message info built from the default instance and the descriptor
     * objects shown. i = 4 gives a fresh message, i = 5 a fresh builder, i = 6 the default
     * instance and i = 7 the parser, while other codes throw UnsupportedOperationException.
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
                return new ProtoMessageTwo();
            case 4:
                return new ProtoMessageTwoBuilder();
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                // The first read skips the lock once a parser exists. Only when it is null does
                // the code lock on the class and check again, so two racing callers do not each
                // install their own parser.
                Parser2<ProtoMessageTwo> currentParser = parser;
                if (currentParser != null) {
                    return currentParser;
                }
                synchronized (ProtoMessageTwo.class) {
                    result = parser;
                    if (result == null) {
                        DefaultInstanceParser<ProtoMessageTwo> newParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

    public static final class ProtoMessageTwoBuilder extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<ProtoMessageTwo, ProtoMessageTwoBuilder> implements MessageLiteOrBuilder {
        ProtoMessageTwoBuilder() {
            super(ProtoMessageTwo.DEFAULT_INSTANCE);
        }
    }

    /**
     * Volatile, so the parser assigned under the lock is visible, fully built, to the lock-free
     * read above.
     */
    private static volatile Parser2<ProtoMessageTwo> parser;
}

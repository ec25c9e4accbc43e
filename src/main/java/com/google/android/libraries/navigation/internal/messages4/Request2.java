/*
 * Defines a message type carrying an int code, an int count, a String label and a Location. Its
 * switch-based dispatch method serves the base class. It gives a fixed init state of 1, keeps no
 * memo to store, and builds message info from a four-entry array. It also returns new instances
 * and builders, the default instance built in the static block, and a parser made once under a
 * class lock.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Request2 extends GeneratedMessageLite<Request2, Request2.Request2Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Request2> PARSER;
    public static final Request2 DEFAULT_INSTANCE;
    public int code;
    public int count;
    /**
     * Initialized to an empty string so a fresh or default Request2 never has a null label, unlike
     * location, which starts null.
     */
    public String label = "";
    public Location location;

    public static final class Request2Builder extends GeneratedMessageLite.Builder<Request2, Request2Builder> implements MessageLiteOrBuilder {
        Request2Builder() {
            super(Request2.DEFAULT_INSTANCE);
        }
    }

    private Request2() {
    }

    // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return new Request2();
            case 5:
                return new Request2Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Reading the volatile field into a local avoids a second volatile read when the
                // parser already exists.
                Parser<Request2> parser = PARSER;
                if (parser == null) {
                    synchronized (Request2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is final, so this block is its only assignment.
        Request2 defaultInstance = new Request2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Request2.class, defaultInstance);
    }
}

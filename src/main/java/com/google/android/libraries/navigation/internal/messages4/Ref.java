/*
 * Defines a message type that holds a Tree from this package and an int count, so a Ref can point
 * to a whole Tree with its Node and ContextMessage parts. The base class drives it through a
 * numbered dispatch method. That method tracks init state in a byte, creates instances and
 * builders, returns the shared default instance and builds a parser only on first request.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Ref extends GeneratedMessageLite<Ref, Ref.RefBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<Ref> PARSER;
    public static final Ref DEFAULT_INSTANCE;
    public int count;
    /**
     * Null on new instances; this class never places Tree.DEFAULT_INSTANCE here.
     */
    public Tree nested;
    private byte memoizedIsInitialized = 2;

    public static final class RefBuilder extends GeneratedMessageLite.Builder<Ref, RefBuilder> implements MessageLiteOrBuilder {
        RefBuilder() {
            super(Ref.DEFAULT_INSTANCE);
        }
    }

    private Ref() {
    }

    // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke) {
            case 1:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // Writes only 0 or 1, so after the first call the initial 2 can never return on
                // this instance.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return new Ref();
            case 5:
                return new RefBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser<Ref> parser = PARSER;
                if (parser == null) {
                    synchronized (Ref.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Codes outside 1 to 7 have no meaning here.
                throw new UnsupportedOperationException();
        }
    }

    static {
        Ref defaultInstance = new Ref();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Ref.class, defaultInstance);
    }
}

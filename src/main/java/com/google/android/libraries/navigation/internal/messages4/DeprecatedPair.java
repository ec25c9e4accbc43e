/*
 * Defines a deprecated message type pairing two DeprecatedMarker values with an int count.
 * Requests from the message base come through one switch keyed by an int code. It returns fresh
 * instances and builders, the single default instance registered in the static block, and a parser
 * created once and then reused. Unknown codes throw UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

@Deprecated
public final class DeprecatedPair extends GeneratedMessageLite<DeprecatedPair, DeprecatedPair.DeprecatedPairBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<DeprecatedPair> PARSER;
    public static final DeprecatedPair DEFAULT_INSTANCE;
    public int count;
    /**
     * Null on a fresh instance, as is second; nothing in this class fills them.
     */
    public DeprecatedMarker first;
    private byte memoizedIsInitialized = 2;
    public DeprecatedMarker second;

    public static final class DeprecatedPairBuilder extends GeneratedMessageLite.Builder<DeprecatedPair, DeprecatedPairBuilder> implements MessageLiteOrBuilder {
        DeprecatedPairBuilder() {
            super(DeprecatedPair.DEFAULT_INSTANCE);
        }
    }

    private DeprecatedPair() {
    }

    // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke) {
            case 1:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new DeprecatedPair();
            case 5:
                return new DeprecatedPairBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser<DeprecatedPair> parser = PARSER;
                // The class lock is taken only when no parser exists yet; the second read of
                // PARSER inside it stops a thread that waited from replacing the parser another
                // thread just stored.
                if (parser == null) {
                    synchronized (DeprecatedPair.class) {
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
        // Runs once at class load: the instance becomes DEFAULT_INSTANCE, which case 6 returns and
        // every builder constructor passes to its superclass.
        DeprecatedPair defaultInstance = new DeprecatedPair();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DeprecatedPair.class, defaultInstance);
    }
}

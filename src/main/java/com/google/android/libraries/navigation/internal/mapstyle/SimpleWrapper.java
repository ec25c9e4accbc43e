/*
 * Declares a protobuf-lite message with an int value and a StyleLayer payload, and caches its
 * initialization answer in memoizedIsInitialized. The library creates instances, builders and a
 * lazily built parser through dynamicMethod, all anchored on the default instance made in the
 * static block.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SimpleWrapper extends GeneratedMessageLite<SimpleWrapper, SimpleWrapper.Builder> implements MessageLiteOrBuilder {
    public static final SimpleWrapper DEFAULT_INSTANCE;
    private static volatile Parser<SimpleWrapper> PARSER;
    public int value;
    public StyleLayer payload;
    /**
     * Starts at 2 and holds that value until case 1 stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * The payload starts null and the value starts at 0, both for DEFAULT_INSTANCE and for each
     * instance from case 3.
     */
    private SimpleWrapper() {
        this.payload = null;
        this.value = 0;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SimpleWrapper, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(SimpleWrapper.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Only the nullness of obj matters: null stores 0 and any object stores 1.
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SimpleWrapper();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once into a local, the lock is taken only while it is null, and
                // the recheck inside prevents a second parser from being built.
                Parser<SimpleWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (SimpleWrapper.class) {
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
        // The static block runs once, so every Builder and every case 5 call share this single
        // default instance.
        SimpleWrapper defaultInstance = new SimpleWrapper();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SimpleWrapper.class, defaultInstance);
    }
}

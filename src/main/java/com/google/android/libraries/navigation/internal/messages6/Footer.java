/*
 * Defines an empty message type with no fields. It has a default instance registered at class
 * initialization, a builder based on that instance, and dynamicMethod to answer numbered selector
 * requests. The parser is created lazily, once, with double-checked locking on the volatile PARSER
 * field.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Footer extends GeneratedMessageLite<Footer, Footer.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Footer> PARSER = null;
    public static final Footer defaultInstance;

    private Footer() {
    }

    static {
        Footer footer = new Footer();
        defaultInstance = footer;
        GeneratedMessageLite.registerDefaultInstance(Footer.class, footer);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // No memoized state is kept, so selector 1 always reports 1 and selector 2 just
                // returns null.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty object array is passed because this type declares no entries.
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new Footer();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<Footer> footerParser2 = PARSER;
                if (footerParser2 == null) {
                    synchronized (Footer.class) {
                        footerParser2 = PARSER;
                        if (footerParser2 == null) {
                            footerParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = footerParser2;
                        }
                    }
                }
                return footerParser2;
            default:
                // Selectors outside 1 to 7 reach the default branch and throw.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Footer, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Footer.defaultInstance);
        }
    }
}

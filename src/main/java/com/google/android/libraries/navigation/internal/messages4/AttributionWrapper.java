/*
 * Defines a message that wraps a nested Request2 in attribution together with an int count. Its
 * lifecycle runs through ProtoMessage's integer-coded dynamicMethod. DEFAULT_INSTANCE is built and
 * registered in the static initializer, and every Builder and the lazily created parser begin from
 * that shared instance.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class AttributionWrapper extends ProtoMessage<AttributionWrapper, AttributionWrapper.Builder> implements MessageLiteOrBuilder {
    public static final AttributionWrapper DEFAULT_INSTANCE;
    private static volatile Parser2<AttributionWrapper> PARSER;
    /**
     * Has no initializer, so it is null on a new instance and on DEFAULT_INSTANCE until set.
     * Readers must handle null.
     */
    public Request2 attribution;
    public int count;

    private AttributionWrapper() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        // Code 1 becomes case 0, code 2 becomes case 1, and so on up to code 7. Codes outside that
        // range throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AttributionWrapper();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Holds the parser in a local so the volatile field is read only once on the fast
                // path. The second read under the class lock keeps two racing first callers from
                // creating separate parsers.
                Parser2<AttributionWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (AttributionWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
        AttributionWrapper attributionWrapper = new AttributionWrapper();
        DEFAULT_INSTANCE = attributionWrapper;
        ProtoMessage.registerDefaultInstance(AttributionWrapper.class, attributionWrapper);
    }

    /**
     * The package-private constructor hands DEFAULT_INSTANCE to GeneratedBuilder, so each Builder
     * starts from the shared default values.
     */
    public static final class Builder extends GeneratedBuilder<AttributionWrapper, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AttributionWrapper.DEFAULT_INSTANCE);
        }
    }
}

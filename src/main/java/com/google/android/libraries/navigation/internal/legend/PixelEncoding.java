/*
 * Defines a message with a bit field and two ints, encoding_ and resolution_, both zero on a new
 * instance. Its field table in case 2 carries the verifiers of Encoding and Resolution, which
 * accept 0 to 3 and 0 to 21 respectively; the rest of dynamicMethod follows the same
 * numbered-request pattern as the other messages in this package.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PixelEncoding extends ProtoMessage<PixelEncoding, PixelEncoding.Builder> implements MessageLiteOrBuilder {
    public static final PixelEncoding DEFAULT_INSTANCE;
    private static volatile Parser2<PixelEncoding> PARSER;
    public int bitField0_;
    /**
     * Held as an int, not an enum constant; the zero default maps to ENCODING_UNKNOWN through
     * Encoding.forNumber, and zero in resolution_ to RESOLUTION_UNKNOWN.
     */
    public int encoding_;
    public int resolution_;

    private PixelEncoding() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Request 1 becomes case 0; numbers outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each internalGetVerifier call returns that enum's single shared verifier, so
                // building the table creates no verifier objects.
                Object[] objArr = {"", "", Encoding.internalGetVerifier(), "", Resolution.internalGetVerifier()};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PixelEncoding();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // The volatile check avoids locking after the first call, and the check repeated
                // under the lock ensures only one parser is ever stored.
                if (parser2 == null) {
                    synchronized (PixelEncoding.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedBuilder<PixelEncoding, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(PixelEncoding.DEFAULT_INSTANCE);
        }
    }

    static {
        PixelEncoding pixelEncoding = new PixelEncoding();
        PixelEncoding pixelEncoding2 = pixelEncoding;
        DEFAULT_INSTANCE = pixelEncoding;
        registerDefaultInstance(PixelEncoding.class, pixelEncoding2);
    }
}

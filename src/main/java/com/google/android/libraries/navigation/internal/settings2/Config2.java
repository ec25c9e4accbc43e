/*
 * Declares the Config2 message type for the ProtoMessage runtime. A shared default instance is
 * created and registered when the class loads, and the Builder is seeded from that instance. The
 * base class calls dispatch with an operation code to get a new instance, a builder, the default,
 * a lazily built parser, message info, or the memoized initialization byte. Unlike the other
 * messages here, Config2 keeps that byte in a field that dispatch can both read and overwrite.
 */
package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.flag.FlagMessage;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Config2 extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Config2, Config2.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<Config2> PARSER;
    public static final Config2 DEFAULT_INSTANCE = new Config2();
    /**
     * Starts at 2. Case 1 of dispatch writes only 0 or 1, so a read through case 0 before any
     * write returns 2.
     */
    private byte memoizedInitialized = 2;
    public int payloadCase_;
    public FlagMessage payload_;

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned when this
        // runs. Moving the field below this block would register null.
        ProtoMessage.registerDefaultInstance(Config2.class, DEFAULT_INSTANCE);
    }

    private Config2() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dispatch(int i, Object obj) {
        // Operation codes are shifted down by one before matching, so i = 7 reaches case 6 and
        // returns the parser. Any i outside 1 to 7 throws UnsupportedOperationException.
        switch (i - 1) {
            case 3:
                return new Config2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Config2> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (Config2.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
                // A null argument stores 0 and any non-null argument stores 1, whatever the object
                // is.
                this.memoizedInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedBuilder<Config2, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Config2.DEFAULT_INSTANCE);
        }
    }
}

/*
 * Declares the PlatformList message, whose only field is a ProtoList of platforms, and a shared
 * converter that turns boxed numbers into Consent.ConsentType values. The message follows the same
 * ProtoMessage pattern as its siblings: a registered default instance, a Builder seeded from it,
 * and a dispatch method keyed by operation code.
 */
package com.google.android.libraries.navigation.internal.telemetry2;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;
import com.google.android.libraries.navigation.internal.style.RequestConfig;

public final class PlatformList extends com.google.android.libraries.navigation.internal.style.ProtoMessage<PlatformList, PlatformList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<PlatformList> PARSER;
    /**
     * Declared before DEFAULT_INSTANCE, so it is set first during class initialization. It sends
     * each Integer through EnumConverter and yields UNRECOGNIZED rather than null for unknown
     * numbers; for example, 0 becomes UNKNOWN and 5 becomes UNRECOGNIZED. A null Integer fails
     * with NullPointerException.
     */
    public static final RequestConfig<Integer, Consent.ConsentType> platformsByNumber = new EnumConverter();
    public static final PlatformList DEFAULT_INSTANCE = new PlatformList();
    /**
     * Starts as the shared EmptyProtoList.EMPTY object, so every new message, DEFAULT_INSTANCE
     * included, refers to that one list.
     */
    public ProtoList platforms_ = EmptyProtoList.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(PlatformList.class, DEFAULT_INSTANCE);
    }

    private PlatformList() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dispatch(int i, Object obj) {
        // As in the sibling types, i = 6 returns DEFAULT_INSTANCE and i = 7 returns the lazily
        // built parser.
        switch (i - 1) {
            case 3:
                return new PlatformList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<PlatformList> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (PlatformList.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The package-private constructor seeds the builder with PlatformList.DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedBuilder<PlatformList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(PlatformList.DEFAULT_INSTANCE);
        }
    }
}

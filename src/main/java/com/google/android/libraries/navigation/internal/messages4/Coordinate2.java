/*
 * Defines a message with an int kind and version, a nested Route header, an untyped payload and a
 * repeated list of LodgingDetails records. Unlike the simpler messages nearby, it remembers an
 * initialization result in memoizedIsInitialized. Code 1 of dynamicMethod writes that result and
 * code 0 reads it back. The static initializer registers DEFAULT_INSTANCE, which the Builder and
 * the lazily built parser share.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Coordinate2 extends ProtoMessage<Coordinate2, Coordinate2.Builder> implements MessageLiteOrBuilder {
    public static final Coordinate2 DEFAULT_INSTANCE;
    private static volatile Parser2<Coordinate2> PARSER;
    /**
     * Starts at 2, a value case 1 never writes. Any value of 0 or 1 read back through case 0
     * therefore means case 1 has already stored a result.
     */
    private byte memoizedIsInitialized = 2;
    public int kind;
    public Route header;
    public Object payload;
    public int version;
    /**
     * Starts as the shared EmptyList.INSTANCE, cast through the raw ProtoList type so one empty
     * object can stand in for this element type.
     */
    public ProtoList<LodgingDetails> records = (ProtoList<LodgingDetails>) (ProtoList) EmptyList.INSTANCE;

    private Coordinate2() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 0 when arg0 is null and 1 otherwise. For example, a call with a non-null
                // argument leaves 1 here, and case 0 then returns Byte 1.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                return null;
            case 2:
                // LodgingDetails.class follows the entries so the schema knows the element type of
                // records.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", LodgingDetails.class, ""});
            case 3:
                return new Coordinate2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates one parser per class: an unlocked check first, then a locked
                // re-check before building from DEFAULT_INSTANCE and publishing it through the
                // volatile field.
                Parser2<Coordinate2> parser = PARSER;
                if (parser == null) {
                    synchronized (Coordinate2.class) {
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
        Coordinate2 coordinate2 = new Coordinate2();
        DEFAULT_INSTANCE = coordinate2;
        ProtoMessage.registerDefaultInstance(Coordinate2.class, coordinate2);
    }

    public static final class Builder extends GeneratedBuilder<Coordinate2, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Coordinate2.DEFAULT_INSTANCE);
        }
    }
}

/*
 * Defines a message holding a bit field and two nested messages, location_ of type StyleGroup and
 * empty_ of the field-free EmptyMessage3. Both references are null on a new instance, so readers
 * must handle null. dynamicMethod answers the base class's numbered requests with a constant flag
 * of 1, a three-entry table, new objects, the default instance or a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TileInfo extends ProtoMessage<TileInfo, TileInfo.Builder> implements MessageLiteOrBuilder {
    public static final TileInfo DEFAULT_INSTANCE;
    private static volatile Parser2<TileInfo> PARSER;
    public int bitField0_;
    public StyleGroup location_;
    public EmptyMessage3 empty_;

    private TileInfo() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Requests 1 to 7 map to cases 0 to 6; any other number throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // Double-checked locking on the volatile PARSER: the lock is taken only while no
                // parser exists, and the recheck inside it stops a second one being built.
                if (parser2 == null) {
                    synchronized (TileInfo.class) {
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

    public static final class Builder extends GeneratedBuilder<TileInfo, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TileInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        TileInfo tileInfo = new TileInfo();
        TileInfo tileInfo2 = tileInfo;
        DEFAULT_INSTANCE = tileInfo;
        registerDefaultInstance(TileInfo.class, tileInfo2);
    }
}

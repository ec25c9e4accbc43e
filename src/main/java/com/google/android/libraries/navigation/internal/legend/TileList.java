/*
 * Defines a message with two repeated fields: tllist_ of Dimensions3 and tinfo_ of TileInfo. Both
 * start as the shared ProtoArrayList.EMPTY_LIST, and the field table in case 2 lists
 * Dimensions3.class and TileInfo.class in the same order as the two lists are declared. The rest
 * of dynamicMethod follows the numbered-request pattern of the other messages in this package.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TileList extends ProtoMessage<TileList, TileList.Builder> implements MessageLiteOrBuilder {
    public static final TileList DEFAULT_INSTANCE;
    private static volatile Parser2<TileList> PARSER;
    /**
     * The cast through raw ProtoList retypes the shared empty list; every new instance starts
     * pointing at that one object rather than at a list of its own.
     */
    public ProtoList<Dimensions3> tllist_ = (ProtoList<Dimensions3>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    public ProtoList<TileInfo> tinfo_ = (ProtoList<TileInfo>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    private TileList() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Constant flag of 1; case 1 stores nothing, so it never changes.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", Dimensions3.class, "", TileInfo.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // The unlocked volatile read serves every call after the first; the repeated read
                // under the class lock keeps racing first callers from storing two parsers.
                if (parser2 == null) {
                    synchronized (TileList.class) {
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

    public static final class Builder extends GeneratedBuilder<TileList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TileList.DEFAULT_INSTANCE);
        }
    }

    static {
        TileList tileList = new TileList();
        TileList tileList2 = tileList;
        DEFAULT_INSTANCE = tileList;
        registerDefaultInstance(TileList.class, tileList2);
    }
}

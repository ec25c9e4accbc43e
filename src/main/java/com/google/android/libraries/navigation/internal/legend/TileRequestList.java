/*
 * Defines a message with an int count_ and a repeated list req_ of TileRequest, which starts as
 * the shared ProtoArrayList.EMPTY_LIST. Like ResolutionInfo, it memoizes an initialized byte that
 * case 0 reads and case 1 sets, instead of returning a constant flag. The static block builds and
 * registers DEFAULT_INSTANCE, the object every Builder starts from.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TileRequestList extends ProtoMessage<TileRequestList, TileRequestList.Builder> implements MessageLiteOrBuilder {
    public static final TileRequestList DEFAULT_INSTANCE;
    private static volatile Parser2<TileRequestList> PARSER;
    /**
     * Kept apart from req_: no code here derives it from the list size.
     */
    public int count_;
    /**
     * 2 is never written by case 1, which stores only 0 or 1, so it marks an instance whose flag
     * was never set.
     */
    private byte memoizedIsInitialized = 2;
    public ProtoList<TileRequest> req_ = (ProtoList<TileRequest>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    private TileRequestList() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        int i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Null records 0 and non-null records 1; the argument is not kept.
                if (arg0 == null) {
                    i = 0;
                }
                this.memoizedIsInitialized = (byte) i;
                return null;
            case 2:
                // TileRequest.class matches the element type of req_.
                Object[] objArr = {"", "", TileRequest.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileRequestList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // PARSER is volatile, so a set value is seen without locking; the recheck under
                // the lock ensures only the first caller builds the parser.
                if (parser2 == null) {
                    synchronized (TileRequestList.class) {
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

    public static final class Builder extends GeneratedBuilder<TileRequestList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TileRequestList.DEFAULT_INSTANCE);
        }
    }

    static {
        TileRequestList tileRequestList = new TileRequestList();
        TileRequestList tileRequestList2 = tileRequestList;
        DEFAULT_INSTANCE = tileRequestList;
        registerDefaultInstance(TileRequestList.class, tileRequestList2);
    }
}

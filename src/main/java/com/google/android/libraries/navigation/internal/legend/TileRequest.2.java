package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TileRequest extends ProtoMessage.ExtendableMessage<TileRequest, TileRequest.Builder> {
    public static final TileRequest DEFAULT_INSTANCE;
    private static volatile Parser2<TileRequest> PARSER;
    public int bitField0_;
    public StrokeStyle2 header_;
    private byte memoizedIsInitialized = 2;
    public ProtoList<CzPayloadMessage> msg_ = (ProtoList<CzPayloadMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    public int skipdups_ = -1;
    public int startx_;
    public int starty_;
    public long timestamp_ = -1;
    public TileRequestDetails details_;

    private TileRequest() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        int i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                if (arg0 == null) {
                    i = 0;
                }
                this.memoizedIsInitialized = (byte) i;
                return null;
            case 2:
                Object[] objArr = {"", "", CzPayloadMessage.class, "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (TileRequest.class) {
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

    public static final class Builder extends ExtendableBuilder<TileRequest, Builder> {
        Builder() {
            super(TileRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        TileRequest tileRequest = new TileRequest();
        TileRequest tileRequest2 = tileRequest;
        DEFAULT_INSTANCE = tileRequest;
        ExtendableMessage.registerDefaultInstance(TileRequest.class, tileRequest2);
    }
}

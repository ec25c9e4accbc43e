/*
 * Defines a message type served by two dispatchers at once. a(int, Object) works with ap_2.a and
 * ap_2.a_2, while dynamicMethod works with ProtoMessage.newMessageInfo and
 * ProtoMessage.ParserWrapper, each with its own cached parser field. The static block hands the
 * one default instance to both. The fields hold a StrokeStyle2 header_, a list msg_ of
 * CzPayloadMessage, ints such as startx_ and starty_, a long timestamp_ and a TileRequestDetails
 * details_.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TileRequest extends ap_2<TileRequest, TileRequest.Builder> implements cl_2 {
    public static final TileRequest DEFAULT_INSTANCE;
    private static volatile ct_2<TileRequest> parser;
    /**
     * This is kept apart from parser: each dispatcher fills and returns only its own field, so the
     * two can hold different objects, both built under the TileRequest.class lock.
     */
    private static volatile Parser2<TileRequest> PARSER;
    public int bitField0_;
    public StrokeStyle2 header_;
    private byte memoizedIsInitialized = 2;
    public ProtoList<CzPayloadMessage> msg_ = (ProtoList<CzPayloadMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    /**
     * skipdups_ and timestamp_ start at -1 rather than Java's 0, so a fresh instance differs from
     * zeroed state in these two fields.
     */
    public int skipdups_ = -1;
    public int startx_;
    public int starty_;
    public long timestamp_ = -1;
    public TileRequestDetails details_;

    public static final class Builder extends ap_2.b_2<TileRequest, Builder> implements cl_2 {
        Builder() {
            super(TileRequest.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Unlike dynamicMethod, this dispatcher ignores memoizedIsInitialized: case 0
                // boxes a constant 1 and case 1 stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array here is empty, while dynamicMethod passes nine entries including
                // CzPayloadMessage.class.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TileRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<TileRequest> result = parser;
                if (result == null) {
                    synchronized (TileRequest.class) {
                        result = parser;
                        if (result == null) {
                            result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // The same operations for the ProtoMessage runtime, which also keeps the fields above.
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        int i = 1;
        // This uses the same shift as in a(): methodToInvoke 3 reaches case 2 and builds the
        // nine-entry array, whose third entry is CzPayloadMessage.class, the element type of msg_.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg0 stores 0 and anything else stores 1, and until this runs the byte
                // stays at 2.
                if (arg0 == null) {
                    i = 0;
                }
                this.memoizedIsInitialized = (byte) i;
                return null;
            case 2:
                Object[] objArr = {"", "", CzPayloadMessage.class, "", "", "", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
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
                            parser2 = new ProtoMessage.ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        TileRequest tileRequest = new TileRequest();
        DEFAULT_INSTANCE = tileRequest;
        ap_2.a(TileRequest.class, tileRequest);
        // Both calls receive the same tileRequest, so DEFAULT_INSTANCE and what each dispatcher's
        // side is given are one object.
        ProtoMessage.ExtendableMessage.registerDefaultInstance(TileRequest.class, tileRequest);
    }

    private TileRequest() {
    }
}

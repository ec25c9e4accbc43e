/*
 * Holds a Segment2 detail and an int count with the same fields and dispatcher as
 * DetailProtoMessage, differing only in name and builder type. The single a(int, Object) method
 * decodes a 1-based code. By that code it records or reports the init state, calls the inherited a
 * with a field array, makes new instances or builders, returns the shared default, or lazily
 * creates one parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.segment.SegmentProtos;

public final class WrapperMessage extends
    ap_2<WrapperMessage, WrapperMessage.WrapperBuilder>
    implements cl_2 {

    public static final WrapperMessage DEFAULT_INSTANCE = new WrapperMessage();
    private static volatile ct_2<WrapperMessage> PARSER;

    public SegmentProtos.Segment2 detail;
    public int count;
    private byte memoizedIsInitialized = 2;

    static {
        ap_2.a(WrapperMessage.class, DEFAULT_INSTANCE);
    }

    private WrapperMessage() {
    }

    @Override
    protected final Object a(int i, Object object) {
        ct_2<WrapperMessage> parser;
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // The argument is only tested for null, so any non-null value, whatever its type,
                // records 1.
                memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", ""};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new WrapperMessage();
            case 4:
                return new WrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    // The second check under the class lock stops two threads that both saw null
                    // from each creating and storing a parser.
                    synchronized (WrapperMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return parser;
    }

    public static final class WrapperBuilder extends
        ap_2.b_2<WrapperMessage, WrapperMessage.WrapperBuilder>
        implements cl_2 {

        /**
         * Package-private, so builders come from case 4 of the dispatcher or from code in this
         * package.
         */
        WrapperBuilder() {
            super(WrapperMessage.DEFAULT_INSTANCE);
        }
    }
}

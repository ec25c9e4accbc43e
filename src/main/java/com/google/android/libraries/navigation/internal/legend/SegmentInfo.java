/*
 * A message type with two int fields, endIndex and startIndex, used by PolylineExtensions as the
 * payload of ten of its twelve extensions. Method a answers request n through case n-1: an
 * initialization byte that is always 1, nothing for case 1, the field table from a two-entry
 * array, new instances and builders, DEFAULT_INSTANCE, or a parser made once.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SegmentInfo extends ap_2<SegmentInfo, SegmentInfo.SegmentInfoBuilder> implements cl_2 {
    /**
     * Both ints start at 0 in every new instance and in DEFAULT_INSTANCE; no code in this class
     * relates one to the other.
     */
    public int endIndex;
    public int startIndex;
    private static volatile ct_2<SegmentInfo> parser;
    public static final SegmentInfo DEFAULT_INSTANCE;

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SegmentInfo();
            }
            case 4: {
                return new SegmentInfoBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The lock is taken only while the volatile parser is still null, and the check
                // repeated under it ensures that the first parser stored is the one every caller
                // gets.
                ct_2 parser = SegmentInfo.parser;
                if (parser == null) {
                    synchronized (SegmentInfo.class) {
                        parser = SegmentInfo.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            SegmentInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        SegmentInfo segmentInfo;
        DEFAULT_INSTANCE = segmentInfo = new SegmentInfo();
        ap_2.a(SegmentInfo.class, segmentInfo);
    }

    private SegmentInfo() {
    }

    public static final class SegmentInfoBuilder extends ap_2.b_2<SegmentInfo, SegmentInfoBuilder> implements cl_2 {
        SegmentInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}

/*
 * Defines a message type with three int fields, two of them paired in its schema array with enum
 * verifiers from SegmentType and SegmentStatus. Its a(int, Object) override answers codes 1 to 7
 * with a constant, that array, new instances and builders, the shared default instance, or a
 * lazily created parser. RouteRequestMessage holds these messages in its segments list.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.enums.SegmentStatus;
import com.google.android.libraries.navigation.internal.enums.SegmentType;

public final class SegmentMessage extends ap_2<SegmentMessage, SegmentMessage.SegmentMessageBuilder> implements cl_2 {
    public static final SegmentMessage defaultInstance = new SegmentMessage();
    private static volatile ct_2<SegmentMessage> PARSER;
    /**
     * All three ints start at 0, because the private constructor sets nothing.
     */
    public int first;
    public int second;
    public int third;

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array holds strings plus the SegmentType and SegmentStatus verifiers, in
                // that order; a receives it as is.
                Object[] objects = new Object[]{"", "", SegmentType.internalGetVerifier(), "", SegmentStatus.internalGetVerifier()};
                return a(defaultInstance, "", objects);
            case 3:
                return new SegmentMessage();
            case 4:
                return new SegmentMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Re-reading PARSER inside the synchronized block stops a second thread from
                // replacing a parser another thread just stored.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (SegmentMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private SegmentMessage() {
    }

    static {
        // Static initializers run top to bottom, so defaultInstance is already non-null here.
        a(SegmentMessage.class, defaultInstance);
    }

    /**
     * Created only through case 4 of a, because the constructor is package-private, and always
     * starts from the default instance.
     */
    public static final class SegmentMessageBuilder extends ap_2.b_2<SegmentMessage, SegmentMessageBuilder> implements cl_2 {
        SegmentMessageBuilder() {
            super(SegmentMessage.defaultInstance);
        }
    }
}

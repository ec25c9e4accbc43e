/*
 * Defines a request message with four nested message fields, three ba_2 fields, a repeated list of
 * SegmentMessage, and eight int fields. Its a(int, Object) override serves codes 1 to 7 with a
 * constant, a schema array carrying six enum verifiers, new instances and builders, the default
 * instance, or a lazily built parser. The private constructor fills each list-typed field with a
 * shared value, so a new instance starts with none of them null. The static block passes the class
 * and defaultInstance to the static a.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.enums.RequestFlags;
import com.google.android.libraries.navigation.internal.enums.RequestHeading;
import com.google.android.libraries.navigation.internal.enums.RequestLimit;
import com.google.android.libraries.navigation.internal.enums.RequestMode;
import com.google.android.libraries.navigation.internal.enums.RequestPriority;
import com.google.android.libraries.navigation.internal.enums.RequestRadius;
import com.google.android.libraries.navigation.internal.mapstyle.EmptyProtoMessage;
import com.google.android.libraries.navigation.internal.messages4.LabelList;
import com.google.android.libraries.navigation.internal.session2.SessionClose;

public final class RouteRequestMessage extends ap_2<RouteRequestMessage, RouteRequestMessage.RouteRequestMessageBuilder> implements cl_2 {
    public static final RouteRequestMessage defaultInstance = new RouteRequestMessage();
    private static volatile ct_2<RouteRequestMessage> PARSER;
    /**
     * These four message fields start null, since the constructor does not assign them.
     */
    public SessionClose sessionClose;
    public CoordinateMessage coordinate;
    public LabelList labels;
    public EmptyProtoMessage emptyMessage;
    public ba_2 primary;
    public ba_2 secondary;
    public ba_2 tertiary;
    /**
     * Starts as the shared cx_2.a value assigned in the constructor, not null.
     */
    public bk_2<SegmentMessage> segments;
    public int mode;
    public int heading;
    public int count;
    public int priority;
    public int limit;
    public int radius;
    public int flags;
    public int timeout;

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Six entries are enum verifiers, from RequestMode, RequestHeading,
                // RequestPriority, RequestLimit, RequestRadius, and RequestFlags.
                // SegmentMessage.class is the only class object, matching the element type of
                // segments. Entries are passed to a in this exact order, so inserting or moving
                // one changes what every later position holds.
                Object[] objects = new Object[]{"", "", RequestMode.internalGetVerifier(), "", RequestHeading.internalGetVerifier(),
                        "", "", RequestPriority.internalGetVerifier(), "", RequestLimit.internalGetVerifier(),
                        "", RequestRadius.internalGetVerifier(), "", RequestFlags.internalGetVerifier(), "",
                        "", "", "", "", "",
                        SegmentMessage.class, "", ""};
                return a(defaultInstance, "", objects);
            case 3:
                return new RouteRequestMessage();
            case 4:
                return new RouteRequestMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // PARSER is checked without the lock, then again inside it, so concurrent first
                // calls create exactly one parser.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RouteRequestMessage.class) {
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

    /**
     * All three ba_2 fields point at the one as_2.a object, so they share a single starting value
     * instead of each holding null.
     */
    private RouteRequestMessage() {
        as_2 emptyList = as_2.a;
        this.primary = emptyList;
        this.secondary = emptyList;
        this.tertiary = emptyList;
        // Casting through the raw bk_2 type lets the shared cx_2.a value be stored in the
        // SegmentMessage-typed field, as an unchecked conversion.
        this.segments = (bk_2<SegmentMessage>) (bk_2) cx_2.a;
    }

    static {
        // Runs after defaultInstance is constructed, since static initializers follow textual
        // order.
        a(RouteRequestMessage.class, defaultInstance);
    }

    /**
     * The package-private constructor means builders come from case 4 of a, seeded with the
     * default instance.
     */
    public static final class RouteRequestMessageBuilder extends ap_2.b_2<RouteRequestMessage, RouteRequestMessageBuilder> implements cl_2 {
        RouteRequestMessageBuilder() {
            super(RouteRequestMessage.defaultInstance);
        }
    }
}

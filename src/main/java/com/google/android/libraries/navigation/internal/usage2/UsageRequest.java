/*
 * Defines a request message with a session id, platform and usage type codes, a list of waypoint
 * strings, locale, region, version, a start time in milliseconds and a nested du_2 value. A single
 * DEFAULT_INSTANCE is registered with ap_2 at class load, and every Builder starts from it.
 * Builder.addAllWaypoints calls ensureWaypointsMutable on the message it is editing before it
 * appends. Both nested enums map each constant to an integer and refuse to give one for
 * UNRECOGNIZED. The a(int, Object) dispatcher hands out new instances, builders, the default
 * instance and a lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.usage2;

import com.google.android.libraries.navigation.internal.style.a_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.du_2;

public final class UsageRequest extends ap_2<UsageRequest, UsageRequest.Builder> implements cl_2 {
    /**
     * Shared empty message that the static block registers, each Builder starts from and the
     * dispatcher returns when i is 6.
     */
    public static final UsageRequest DEFAULT_INSTANCE = new UsageRequest();
    /**
     * Created on the first a(7, ...) call; volatile so the double-checked locking below publishes
     * a fully constructed parser to other threads.
     */
    private static volatile ct_2<UsageRequest> parser;
    public int bitField0_;
    public String sessionId_ = "";
    public int platform_;
    /**
     * Starts as the shared cx_2.a list assigned in the constructor, so writes must go through
     * ensureWaypointsMutable first.
     */
    public bk_2<String> waypoints_;
    public String locale_;
    public String region_;
    public String version_;
    public long startTimeMillis_;
    public int usageType_;
    public du_2 usageInfo_;

    // Registers the default instance with the message runtime.
    static {
        ap_2.a(UsageRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * b is the message being edited, cast to UsageRequest so its fields can be reached directly.
     */
    public static final class Builder extends ap_2.b_2<UsageRequest, Builder> implements cl_2 {
        Builder() {
            super(UsageRequest.DEFAULT_INSTANCE);
        }

        public final Builder addAllWaypoints(Iterable<String> iterable) {
            // The b.y() check and o() call come before any write, the same guard used before every
            // builder mutation in these files.
            if (!b.y()) {
                o();
            }
            ((UsageRequest) b).ensureWaypointsMutable();
            a_2.a(iterable, ((UsageRequest) b).waypoints_);
            return this;
        }
    }

    /**
     * Platform codes 0 to 2; UNRECOGNIZED carries -1, but a() never returns it.
     */
    public enum Platform2 implements aw_2 {
        PLATFORM_UNSPECIFIED(0),
        ANDROID(1),
        IOS(2),
        UNRECOGNIZED(-1);
        
        private final int number;

        Platform2(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        /**
         * For ANDROID this yields the class name, '@', the identity hash in hex, then " number=1
         * name=ANDROID>"; the number part is skipped for UNRECOGNIZED because a() would throw.
         */
        public final String toString() {
            StringBuilder sb = new StringBuilder("<");
            sb.append(Platform2.class.getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                sb.append(" number=");
                sb.append(a());
            }
            sb.append(" name=");
            sb.append(name());
            sb.append('>');
            return sb.toString();
        }
    }

    /**
     * Usage kinds numbered 0 to 4, with the same UNRECOGNIZED handling as Platform2.
     */
    public enum UsageType implements aw_2 {
        USAGE_TYPE_UNSPECIFIED(0),
        NAVIGATION_INIT(1),
        NAVIGATION_SET_WAYPOINTS(2),
        PICK_UP(3),
        DROP_OFF(4),
        UNRECOGNIZED(-1);
        
        private final int number;

        UsageType(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("<");
            sb.append(UsageType.class.getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                sb.append(" number=");
                sb.append(a());
            }
            sb.append(" name=");
            sb.append(name());
            sb.append('>');
            return sb.toString();
        }
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and the dispatcher; all strings start
     * empty.
     */
    private UsageRequest() {
        this.waypoints_ = (bk_2<String>) (bk_2) cx_2.a;
        this.locale_ = "";
        this.region_ = "";
        this.version_ = "";
    }

    /**
     * Package-private so the Builder can call it; leaves the list untouched when c() is already
     * true for it.
     */
    final void ensureWaypointsMutable() {
        bk_2<String> list = this.waypoints_;
        if (!list.c()) {
            this.waypoints_ = ap_2.a(list);
        }
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", "", "", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new UsageRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads once without the lock, then again under the class lock, so only one thread
                // ever constructs the parser.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (UsageRequest.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

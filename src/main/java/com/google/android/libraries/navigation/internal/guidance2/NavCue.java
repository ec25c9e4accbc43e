/*
 * Defines a cue message with title and subtitle strings, a NavCueDetail, a LatLng2 header, a
 * RouteStep summary and a NotificationRequest position. It also defines a nested NavCueDetail
 * message holding a DistanceSettings info and an int kind. NavCue keeps a memoized byte that
 * dynamicMethod reads for code 1 and sets for code 2, while NavCueDetail answers those two codes
 * with fixed values. Each class builds and registers its own default instance and caches its own
 * parser under its own class lock. The nested class hides the outer DEFAULT_INSTANCE and PARSER
 * names, so inside NavCueDetail those names refer to its own fields.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.session2.NotificationRequest;
import com.google.android.libraries.navigation.internal.messages4.LatLng2;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class NavCue extends ProtoMessage<NavCue, NavCue.NavCueBuilder> implements MessageLiteOrBuilder {;
    private NavCue() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        boolean z = true;
        switch (i - 1) {
            case 0:
                // Returns 2 until a code-2 request has run, and after that returns 1 or 0.
                return (byte) this.memoizedIsInitialized;
            case 1:
                if (obj == null) {
                    z = false;
                }
                // Stores 1 for a non-null obj and 0 for null.
                this.memoizedIsInitialized = (byte) (z ? 1 : 0);
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NavCue();
            case 4:
                return new NavCueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists. The recheck under
                // NavCue.class keeps a second thread from replacing a parser that another thread
                // has just installed.
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (NavCue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class NavCueBuilder extends GeneratedBuilder<NavCue, NavCueBuilder> implements MessageLiteOrBuilder {
        NavCueBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final NavCue DEFAULT_INSTANCE;
    private static volatile Parser2<NavCue> PARSER;
    public int bitField0;
    /**
     * The four message fields start null, while title and subtitle start as non-null strings. A
     * new NavCue therefore needs null checks only on details, header, summary and position.
     */
    public NavCueDetail details;
    public LatLng2 header;
    public RouteStep summary;
    /**
     * Set to 2 so that code 1 can tell that no code-2 request has yet stored 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public NotificationRequest position;
    public String subtitle = "";
    public String title = "";
    static {
        NavCue defaultInstance = new NavCue();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(NavCue.class, defaultInstance);
    }
    /**
     * Unlike NavCue, this nested message returns the fixed byte 1 and null for codes 1 and 2
     * instead of memoizing. In a new instance, info is null and kind is 0.
     */
    public final static class NavCueDetail extends ProtoMessage<NavCueDetail, NavCueDetail.NavCueDetailBuilder> implements MessageLiteOrBuilder {;
        /**
         * Declared at the top but assigned only in the static block at the end. Class
         * initialization runs that block before any outside use, so builders never see it unset.
         */
        public static final NavCueDetail DEFAULT_INSTANCE;
        private static volatile Parser2<NavCueDetail> PARSER;
        public DistanceSettings info;
        public int kind;
        public int bitField0;

        private NavCueDetail() {
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte)1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new NavCueDetail();
                case 4:
                    return new NavCueDetailBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2 parser = PARSER;
                    if (parser == null) {
                        // Locks on NavCueDetail.class rather than NavCue.class, so the two parsers
                        // are created under separate locks.
                        synchronized (NavCueDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class NavCueDetailBuilder extends GeneratedBuilder<NavCueDetail, NavCueDetailBuilder> implements MessageLiteOrBuilder {
            NavCueDetailBuilder() {
                // DEFAULT_INSTANCE resolves to NavCueDetail's own field here, so the builder
                // starts from a NavCueDetail, not from a NavCue.
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            NavCueDetail defaultInstance = new NavCueDetail();
            DEFAULT_INSTANCE = defaultInstance;
            ProtoMessage.registerDefaultInstance(NavCueDetail.class, defaultInstance);
        }
    }
}

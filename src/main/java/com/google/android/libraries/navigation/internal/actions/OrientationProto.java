/*
 * Groups the Estimate message type, which carries an int flags field, two SegmentProto.Segment2
 * references and one WaypointProto.Waypoint2 reference. Estimate keeps its own initialized byte
 * that dynamicMethod reads and writes, and it registers a shared default instance in a static
 * block. It answers GeneratedMessageLite's requests for message info, new instances, builders and
 * a parser created once on demand.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.geometry.SegmentProto;
import com.google.android.libraries.navigation.internal.geometry.WaypointProto;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

/**
 * Has no members of its own and serves only as the enclosing type for Estimate.
 */
public final class OrientationProto {

    public static final class Estimate extends GeneratedMessageLite<Estimate, Estimate.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Estimate> parser;
        public static final Estimate defaultInstance = new Estimate();
        public int flags;
        /**
         * Message-typed fields stay null until set, since nothing here assigns them.
         */
        public SegmentProto.Segment2 origin;
        public SegmentProto.Segment2 target;
        public WaypointProto.Waypoint2 current;
        /**
         * Holds 2 until the write case stores 1 or 0.
         */
        private byte initialized = 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(Estimate.class, defaultInstance);
        }

        private Estimate() {
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.initialized);
                case 1:
                    // A non-null obj stores 1 and null stores 0, so a following read returns that
                    // value instead of the starting 2.
                    this.initialized = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
                case 3:
                    return new Estimate();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser<Estimate> result = parser;
                    if (result != null) {
                        return result;
                    }
                    // Locks on Estimate.class, the nested type itself, so each message type's
                    // parser creation uses its own lock.
                    synchronized (Estimate.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = result;
                        }
                    }
                    return result;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Estimate, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }
    }
}

/*
 * Defines five message types with their builders: Style, Point2 and Coordinate2 hold plain ints,
 * while Feature ties a Point2, a Coordinate2 origin and a Style to a FeatureType number.
 * RouteSegment2 pairs its own Coordinate2 origin with width, height, count and zoom ints. Each
 * message type registers a default instance when its class initializes, and its builder starts
 * from that default. Each type's dispatch method a maps a request code, minus one, to the memoized
 * initialization byte, message info, a new instance, a builder, the default or a lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Geometry {

    public static final class Style extends GeneratedMessageLite<Style, Style.StyleBuilder> implements MessageLiteOrBuilder {
        public static final Style DEFAULT_INSTANCE;
        private Style() {}

        static {
            // Runs during class initialization, so DEFAULT_INSTANCE is set before any
            // StyleBuilder, whose constructor reads it, can be made.
            Style defaultInstance = new Style();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Style.class, defaultInstance);
        }

        public int color;
        public int strokeWidth;
        public int dash;
        public int opacity;
        /**
         * Holds 2 until case 1 of a runs, then 0 if that call passed null and 1 otherwise. Case 0
         * returns this byte, so a result of 2 means nothing has been stored yet.
         */
        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int i, Object obj) {
            // Trace: a(1, x) returns the memoized byte, a(2, obj) stores it, a(3, x) builds
            // message info, a(4, x) a new Style, a(5, x) a new builder, a(6, x) the default and
            // a(7, x) the parser. a(0, x) lands on -1 and throws, as does any code of 8 or more.
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    // For example, a(2, null) sets the byte to 0 and a later a(1, x) returns 0;
                    // any non-null obj sets 1.
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3: return new Style();
                case 4: return new StyleBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    // Reads the volatile field once into p, so calls after the parser exists take
                    // no lock. The recheck under the class lock keeps racing threads from each
                    // creating and publishing a parser.
                    Parser<Style> p = PARSER;
                    if (p == null) {
                        synchronized (Style.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                // Written only after the parser is fully constructed, and the
                                // field is volatile. So a thread that reads a non-null PARSER sees
                                // a complete object.
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        /**
         * Stays null until the first a(7, x) call; from then on one parser instance is returned to
         * every caller.
         */
        private static volatile Parser<Style> PARSER;

        /**
         * The constructor is package-private, so code outside this package cannot call it
         * directly.
         */
        public static final class StyleBuilder extends GeneratedMessageLite.Builder<Style, StyleBuilder> implements MessageLiteOrBuilder {
            StyleBuilder() {
                super(Style.DEFAULT_INSTANCE);
            }
        }
    }


    public static final class Point2 extends GeneratedMessageLite<Point2, Point2.PointBuilder> implements MessageLiteOrBuilder {
        public static final Point2 DEFAULT_INSTANCE;
        private Point2() {}

        static {
            Point2 defaultInstance = new Point2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Point2.class, defaultInstance);
        }

        public int x;
        public int y;
        public int z;
        /**
         * Starts at 2 in every new Point2, DEFAULT_INSTANCE included, because field initializers
         * run inside the private constructor.
         */
        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3: return new Point2();
                case 4: return new PointBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Point2> p = PARSER;
                    if (p == null) {
                        synchronized (Point2.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<Point2> PARSER;

        public static final class PointBuilder extends GeneratedMessageLite.Builder<Point2, PointBuilder> implements MessageLiteOrBuilder {
            PointBuilder() {
                super(Point2.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Both Feature.origin and RouteSegment2.origin point at this type; each field holds its own
     * reference and is null until assigned.
     */
    public static final class Coordinate2 extends GeneratedMessageLite<Coordinate2, Coordinate2.CoordinateBuilder> implements MessageLiteOrBuilder {
        public static final Coordinate2 DEFAULT_INSTANCE;
        private Coordinate2() {}

        static {
            Coordinate2 defaultInstance = new Coordinate2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Coordinate2.class, defaultInstance);
        }

        public int lat;
        public int lng;
        public int altitude;
        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3: return new Coordinate2();
                case 4: return new CoordinateBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Coordinate2> p = PARSER;
                    if (p == null) {
                        synchronized (Coordinate2.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<Coordinate2> PARSER;

        public static final class CoordinateBuilder extends GeneratedMessageLite.Builder<Coordinate2, CoordinateBuilder> implements MessageLiteOrBuilder {
            CoordinateBuilder() {
                super(Coordinate2.DEFAULT_INSTANCE);
            }
        }
    }


    public static final class Feature extends GeneratedMessageLite<Feature, Feature.FeatureBuilder> implements MessageLiteOrBuilder {
        public static final Feature DEFAULT_INSTANCE;
        private Feature() {}

        static {
            Feature defaultInstance = new Feature();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Feature.class, defaultInstance);
        }

        /**
         * Starts at 1, which FeatureType.forNumber maps to MAP_POINT. It is a raw int, so a value
         * outside 1 to 5 can be stored, and forNumber then returns null for it.
         */
        public int kind = 1;
        /**
         * The three message fields start null rather than at the Point2, Coordinate2 and Style
         * defaults, so readers must check for null before dereferencing them.
         */
        public Point2 point;
        public Coordinate2 origin;
        public Style style;
        public int revision;
        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                // Places FeatureType's verifier among the info entries, giving the message info a
                // way to reach FeatureTypeVerifier, which accepts only 1 through 5.
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FeatureType.getVerifier(), "", "", ""});
                case 3: return new Feature();
                case 4: return new FeatureBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Feature> p = PARSER;
                    if (p == null) {
                        synchronized (Feature.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<Feature> PARSER;

        /**
         * Numbers start at 1, not 0, and each is kept in value; forNumber performs the reverse
         * lookup.
         */
        public enum FeatureType implements EnumLite {
            MAP_POINT(1),
            POLYLINE(2),
            POLYGON(3),
            PIXEL_POINT(4),
            EFFICIENT_MAP_POINT(5),
            ;

            @Override
            public final int getNumber() { return value; }

            @Override
            public final String toString() {
                return "" + Feature.FeatureType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + "" + value + "" + name() + "";
            }

            FeatureType(int value) { this.value = value; }

            /**
             * Returns null for any number outside 1 to 5, such as 0 or 6; FeatureTypeVerifier
             * turns that null into false.
             */
            public static FeatureType forNumber(int value) {
                switch (value) {
                    case 1: return MAP_POINT;
                    case 2: return POLYLINE;
                    case 3: return POLYGON;
                    case 4: return PIXEL_POINT;
                    case 5: return EFFICIENT_MAP_POINT;
                    default: return null;
                }
            }

            /**
             * Returns the single shared instance rather than creating a verifier per call.
             */
            public static EnumVerifier getVerifier() { return FeatureTypeVerifier.INSTANCE; }

            public final int value;
        }

        public static final class FeatureBuilder extends GeneratedMessageLite.Builder<Feature, FeatureBuilder> implements MessageLiteOrBuilder {
            FeatureBuilder() {
                super(Feature.DEFAULT_INSTANCE);
            }
        }
    }


    /**
     * Holds its own Coordinate2 origin, null until set, next to four ints that start at 0; it has
     * no link to Feature.
     */
    public static final class RouteSegment2 extends GeneratedMessageLite<RouteSegment2, RouteSegment2.RouteSegmentBuilder> implements MessageLiteOrBuilder {
        public static final RouteSegment2 DEFAULT_INSTANCE;
        private RouteSegment2() {}

        static {
            RouteSegment2 defaultInstance = new RouteSegment2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RouteSegment2.class, defaultInstance);
        }

        public Coordinate2 origin;
        public int width;
        public int height;
        public int count;
        public int zoom;
        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 3: return new RouteSegment2();
                case 4: return new RouteSegmentBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<RouteSegment2> p = PARSER;
                    if (p == null) {
                        synchronized (RouteSegment2.class) {
                            p = PARSER;
                            if (p == null) {
                                // Built from DEFAULT_INSTANCE, so obj is ignored for this request
                                // and the parser depends only on this type's registered default.
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<RouteSegment2> PARSER;

        public static final class RouteSegmentBuilder extends GeneratedMessageLite.Builder<RouteSegment2, RouteSegmentBuilder> implements MessageLiteOrBuilder {
            RouteSegmentBuilder() {
                super(RouteSegment2.DEFAULT_INSTANCE);
            }
        }
    }
}

/*
 * Nested message classes describe a route request: Request2 is the top level, holding a Bounds and
 * lists of Route, Segment2, Leg and Step; Route holds an Anchor plus lists of Point2 and Label,
 * and Bounds and Leg each point to a Size2. Every class registers one shared default instance
 * while its class loads. The ProtoMessage base then calls dynamicMethod with an operation code to
 * get fresh instances, builders, layout info or a parser that is built once and reused. Data lives
 * in public mutable fields, so callers read and write them directly.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.readings.ReadingProtos.Reading;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EmptyRepeatedList;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.RepeatedList;

/**
 * Only a container for the nested message classes; it declares no fields or methods of its own.
 */
public final class RouteProtos {

    /**
     * Anchor pairs an int index with a Reading, and unlike most types here it keeps a per-instance
     * memo byte that dynamicMethod reads and overwrites.
     */
    public static final class Anchor extends ProtoMessage<Anchor, AnchorBuilder> implements MessageLiteOrBuilder {
        /**
         * Volatile so that a parser published by one thread in the locked block of dynamicMethod
         * is seen fully built by every other thread.
         */
        private static volatile Parser2<Anchor> PARSER;
        /**
         * Assigned before the static block runs because static initializers execute in textual
         * order, so the registration below never sees null.
         */
        public static final Anchor DEFAULT_INSTANCE = new Anchor();
        public int index;
        /**
         * Starts at 2, a value case 1 of dynamicMethod never writes, so it tells the untouched
         * state apart from the 0 or 1 stored later.
         */
        private byte memo = 2;
        /**
         * Left null on new instances and on DEFAULT_INSTANCE; readers must check before
         * dereferencing.
         */
        public Reading marker;

        static {
            // Makes the shared default reachable through the base class by Anchor.class as soon as
            // Anchor is loaded.
            ProtoMessage.registerDefaultInstance(Anchor.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so new objects come only from DEFAULT_INSTANCE, case 3 of dynamicMethod, or the
         * builder path.
         */
        private Anchor() {
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            boolean z = true;
            switch (i - 1) {
                case 0:
                    // Boxed copy of the current memo: 2 on a fresh Anchor, otherwise whatever case
                    // 1 last stored.
                    return Byte.valueOf(this.memo);
                case 1:
                    // Only nullness of obj matters: a non-null argument stores 1, null stores 0,
                    // and the argument itself is not kept.
                    if (obj == null) {
                        z = false;
                    }
                    this.memo = (byte) (z ? 1 : 0);
                    return null;
                case 2:
                    // Two string entries, one per public field of Anchor; changing the fields
                    // means changing this array to match.
                    Object[] objArr = {"", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Anchor();
                case 4:
                    return new AnchorBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked lazy creation: the unlocked read skips the lock once PARSER
                    // is set, and the second read inside the lock stops two racing threads from
                    // each building a parser.
                    Parser2<Anchor> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Anchor.class) {
                            Parser2<Anchor> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    // Reached for any code that maps outside cases 0..6, for example
                    // dynamicMethod(0, x) or dynamicMethod(8, x).
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Package-private constructor; each builder starts from the shared default Anchor rather
         * than an empty object.
         */
        public static final class AnchorBuilder extends GeneratedBuilder<Anchor, AnchorBuilder> implements MessageLiteOrBuilder {
            AnchorBuilder() {
                super(Anchor.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Integer extent fields plus a Size2 origin; no memo is stored, so every instance reports the
     * same fixed answer.
     */
    public static final class Bounds extends ProtoMessage<Bounds, BoundsBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Bounds> PARSER;
        public static final Bounds DEFAULT_INSTANCE = new Bounds();
        public int depth;
        public int height;
        public int index;
        /**
         * Null until assigned, including on DEFAULT_INSTANCE.
         */
        public Size2 origin;
        public int width;

        static {
            ProtoMessage.registerDefaultInstance(Bounds.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // A constant 1 instead of a stored byte, so case 1 has nothing to update.
                    return (byte) 1;
                case 1:
                    // The argument is ignored; there is no per-instance state to record.
                    return null;
                case 2:
                    // Five entries for the five public fields depth, height, index, origin and
                    // width.
                    Object[] objArr = {"", "", "", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Bounds();
                case 4:
                    return new BoundsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Bounds> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Bounds.class) {
                            Parser2<Bounds> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Bounds() {
        }

        public static final class BoundsBuilder extends GeneratedBuilder<Bounds, BoundsBuilder> implements MessageLiteOrBuilder {
            BoundsBuilder() {
                super(Bounds.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds an index and a text value; text starts as a non-null String so reads need no null
     * check on fresh objects.
     */
    public static final class Label extends ProtoMessage<Label, LabelBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Label> PARSER;
        public static final Label DEFAULT_INSTANCE = new Label();
        public int index;
        public String text = "";

        static {
            ProtoMessage.registerDefaultInstance(Label.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Two entries, matching the two public fields.
                    Object[] objArr = {"", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Label();
                case 4:
                    return new LabelBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Label> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Label.class) {
                            Parser2<Label> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Label() {
        }

        public static final class LabelBuilder extends GeneratedBuilder<Label, LabelBuilder> implements MessageLiteOrBuilder {
            LabelBuilder() {
                super(Label.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * A Leg carries an index, a length and a Size2 origin, which is null until set.
     */
    public static final class Leg extends ProtoMessage<Leg, LegBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Leg> PARSER;
        public static final Leg DEFAULT_INSTANCE = new Leg();
        public int index;
        public int length;
        public Size2 origin;

        static {
            ProtoMessage.registerDefaultInstance(Leg.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Three entries, one for each of index, length and origin.
                    Object[] objArr = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Leg();
                case 4:
                    return new LegBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Leg> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Leg.class) {
                            Parser2<Leg> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Leg() {
        }

        public static final class LegBuilder extends GeneratedBuilder<Leg, LegBuilder> implements MessageLiteOrBuilder {
            LegBuilder() {
                super(Leg.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Three int coordinates, all zero on new instances and on DEFAULT_INSTANCE.
     */
    public static final class Point2 extends ProtoMessage<Point2, PointBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Point2> PARSER;
        public static final Point2 DEFAULT_INSTANCE = new Point2();
        public int x;
        public int y;
        public int z;

        static {
            ProtoMessage.registerDefaultInstance(Point2.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Point2();
                case 4:
                    return new PointBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Point2> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Point2.class) {
                            Parser2<Point2> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Point2() {
        }

        /**
         * The builder name lacks the 2 of its message type, but it builds Point2 values from
         * Point2.DEFAULT_INSTANCE.
         */
        public static final class PointBuilder extends GeneratedBuilder<Point2, PointBuilder> implements MessageLiteOrBuilder {
            PointBuilder() {
                super(Point2.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Top-level message that gathers bounds and four lists; like Anchor it keeps a memo byte that
     * dynamicMethod can change.
     */
    public static final class Request2 extends ProtoMessage<Request2, RequestBuilder2> implements MessageLiteOrBuilder {
        private static volatile Parser2<Request2> PARSER;
        /**
         * Declared before DEFAULT_INSTANCE, but as an instance field it is set in each constructor
         * run, so DEFAULT_INSTANCE also starts with 2.
         */
        private byte memo = 2;
        public static final Request2 DEFAULT_INSTANCE = new Request2();
        public int index;
        /**
         * Null until assigned; only the four list fields get non-null defaults in the constructor.
         */
        public Bounds bounds;
        public RepeatedList<Leg> legs;
        public RepeatedList<Route> routes;
        public RepeatedList<Segment2> segments;
        public RepeatedList<Step> steps;

        static {
            ProtoMessage.registerDefaultInstance(Request2.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            boolean z = true;
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memo);
                case 1:
                    if (obj == null) {
                        z = false;
                    }
                    // Same rule as Anchor: non-null obj gives 1, null gives 0.
                    this.memo = (byte) (z ? 1 : 0);
                    return null;
                case 2:
                    // Ten entries: one string for each of the six public fields, plus the element
                    // class of each RepeatedList field, namely Route, Segment2, Leg and Step.
                    Object[] objArr = {"", "", Route.class, "", Segment2.class, "", Leg.class, "", Step.class, ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Request2();
                case 4:
                    return new RequestBuilder2();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Request2> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Request2.class) {
                            Parser2<Request2> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Request2() {
            // All four lists share the one EMPTY object, so a new Request2 exposes empty rather
            // than null lists, and the two never need separate cases.
            EmptyRepeatedList emptyRepeatedList = EmptyRepeatedList.EMPTY;
            this.routes = emptyRepeatedList;
            this.segments = emptyRepeatedList;
            this.legs = emptyRepeatedList;
            this.steps = emptyRepeatedList;
        }

        public static final class RequestBuilder2 extends GeneratedBuilder<Request2, RequestBuilder2> implements MessageLiteOrBuilder {
            RequestBuilder2() {
                super(Request2.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * A Route has an Anchor, an index range, a count, a loop flag and lists of Point2 and Label;
     * it keeps a mutable memo like Request2.
     */
    public static final class Route extends ProtoMessage<Route, RouteBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Route> PARSER;
        public static final Route DEFAULT_INSTANCE = new Route();
        /**
         * Null on new instances; only points and labels are given defaults.
         */
        public Anchor anchor;
        public int count;
        public int endIndex;
        private byte memo = 2;
        /**
         * False by default, like every boolean field here.
         */
        public boolean loop;
        public RepeatedList<Point2> points;
        public RepeatedList<Label> labels;
        public int startIndex;

        static {
            ProtoMessage.registerDefaultInstance(Route.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            boolean z = true;
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memo);
                case 1:
                    if (obj == null) {
                        z = false;
                    }
                    // Non-null obj stores 1, null stores 0; the next case-0 call returns that
                    // value instead of the starting 2.
                    this.memo = (byte) (z ? 1 : 0);
                    return null;
                case 2:
                    // Nine entries: seven strings for the seven public fields plus the element
                    // classes of the points and labels lists.
                    Object[] objArr = {"", "", Point2.class, "", "", "", "", "", Label.class};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Route();
                case 4:
                    return new RouteBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Route> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Route.class) {
                            Parser2<Route> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Route() {
            // Both lists point to the shared EMPTY instance, so a fresh Route reports zero points
            // and zero labels rather than null.
            EmptyRepeatedList emptyRepeatedList = EmptyRepeatedList.EMPTY;
            this.points = emptyRepeatedList;
            this.labels = emptyRepeatedList;
        }

        public static final class RouteBuilder extends GeneratedBuilder<Route, RouteBuilder> implements MessageLiteOrBuilder {
            RouteBuilder() {
                super(Route.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Besides flags and mode it has two Object-typed fields, start and end, each next to an int;
     * readers must check the runtime type of start and end before casting them.
     */
    public static final class Segment2 extends ProtoMessage<Segment2, SegmentBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Segment2> PARSER;
        public static final Segment2 DEFAULT_INSTANCE = new Segment2();
        public int flags;
        public int startCase_;
        /**
         * Null on new instances; its static type is Object, so nothing here limits what it holds.
         */
        public Object start;
        public int endCase_;
        public Object end;
        /**
         * Starts at 1, not 0, so a fresh Segment2 is not all zeros, and code that checks for an
         * unset mode must compare against 1.
         */
        public int mode = 1;

        static {
            ProtoMessage.registerDefaultInstance(Segment2.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Six entries, one per public field, including the two Object fields and their
                    // companion ints.
                    Object[] objArr = {"", "", "", "", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Segment2();
                case 4:
                    return new SegmentBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Segment2> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Segment2.class) {
                            Parser2<Segment2> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Segment2() {
        }

        public static final class SegmentBuilder extends GeneratedBuilder<Segment2, SegmentBuilder> implements MessageLiteOrBuilder {
            SegmentBuilder() {
                super(Segment2.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Width, height and depth as ints, all zero by default; Bounds and Leg refer to it for their
     * origin.
     */
    public static final class Size2 extends ProtoMessage<Size2, SizeBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Size2> PARSER;
        public static final Size2 DEFAULT_INSTANCE = new Size2();
        public int depth;
        public int height;
        public int width;

        static {
            ProtoMessage.registerDefaultInstance(Size2.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Three entries for the three dimensions.
                    Object[] objArr = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Size2();
                case 4:
                    return new SizeBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Size2> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Size2.class) {
                            Parser2<Size2> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Size2() {
        }

        public static final class SizeBuilder extends GeneratedBuilder<Size2, SizeBuilder> implements MessageLiteOrBuilder {
            SizeBuilder() {
                super(Size2.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * A step has an index, a LatLng2 position and a ProtoList of tags, the latter two set to
     * shared empty values when constructed.
     */
    public static final class Step extends ProtoMessage<Step, StepBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Step> PARSER;
        public static final Step DEFAULT_INSTANCE = new Step();
        public int index;
        public LatLng2 position;
        public ProtoList tags;

        static {
            ProtoMessage.registerDefaultInstance(Step.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Three entries, one for each of index, position and tags.
                    Object[] objArr = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Step();
                case 4:
                    return new StepBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Step> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Step.class) {
                            Parser2<Step> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Step() {
            // Unlike the message-typed fields elsewhere here, position starts as LatLng2.EMPTY, so
            // a fresh Step never exposes a null position.
            this.position = LatLng2.EMPTY;
            // Shared empty tag list, so callers read zero tags, not null, until they assign a
            // list.
            this.tags = EmptyProtoList.EMPTY;
        }

        public static final class StepBuilder extends GeneratedBuilder<Step, StepBuilder> implements MessageLiteOrBuilder {
            StepBuilder() {
                super(Step.DEFAULT_INSTANCE);
            }
        }
    }
}

/*
 * Declares a tree of protobuf-lite message types and enums that describe a panorama view request,
 * its tile layout and its rendering data. Every message keeps public fields, a shared
 * DEFAULT_INSTANCE registered with GeneratedMessageLite in its static initializer, a lazily
 * created PARSER, and a dynamicMethod switch. The lite runtime calls that switch to read or store
 * the memoized initialization flag, describe the schema, create instances and builders, and hand
 * out the default instance and parser. Every builder starts from its class's default instance, and
 * two builders add repeated entries by copying on write and making the list writable first. Each
 * enum maps wire numbers to constants and returns null for numbers it does not know.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.ByteString;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.IntArrayList;
import com.google.android.libraries.navigation.internal.style.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

/**
 * Outer holder with no members of its own; it only groups the messages and enums nested below, so
 * each is named as PanoramaProto.Name or through a further nested path.
 */
public final class PanoramaProto {

    /**
     * Top-level request message that references a PanoramaData and four nested sub-messages, plus
     * a boolean flag and two strings. The constructor sets only the strings, so the five
     * message-typed fields start as null and readers must check for null or fall back to the
     * matching type's DEFAULT_INSTANCE.
     */
    public static final class ViewRequest extends GeneratedMessageLite<PanoramaProto.ViewRequest, PanoramaProto.ViewRequest.Builder> implements MessageLiteOrBuilder {
        /**
         * Created on the first call to dynamicMethod case 6; volatile so that a thread that sees a
         * non-null value also sees a fully built parser.
         */
        private static volatile Parser<PanoramaProto.ViewRequest> PARSER;
        /**
         * Assigned once in the static initializer and used as the starting point of every
         * ViewRequest builder, so changing this shared object would change what every later
         * builder begins with.
         */
        public static final PanoramaProto.ViewRequest DEFAULT_INSTANCE;
        /**
         * Presence bits in the protobuf-lite layout; nothing in this class writes it directly, so
         * it stays 0 on a freshly constructed instance.
         */
        public int bitField0_;
        public PanoramaProto.PanoramaData panorama;
        public PanoramaProto.ViewRequest.Source source;
        public PanoramaProto.ViewRequest.Stops stops;
        public PanoramaProto.ViewRequest.Dimensions dimensions;
        public PanoramaProto.ViewRequest.ViewOptions viewOptions;
        public boolean enabled;
        /**
         * Starts at 2, a value the setter in dynamicMethod case 1 never stores because it writes
         * only 0 or 1, so 2 marks that no result has been memoized yet.
         */
        private byte memoizedIsInitialized = 2;
        /**
         * Assigned by the constructor, so together with description it is non-null on every
         * instance this class creates.
         */
        public String title;
        public String description;

        /**
         * Declares no setters of its own; all of its behaviour comes from
         * GeneratedMessageLite.Builder, seeded with this message's default instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PanoramaProto.ViewRequest, PanoramaProto.ViewRequest.Builder> implements MessageLiteOrBuilder {
            /**
             * Package-private, so code outside this package cannot call it directly; the route to
             * it shown here is dynamicMethod case 4.
             */
            Builder() {
                // Reading DEFAULT_INSTANCE here requires ViewRequest's static initializer to have
                // run, which the JVM ensures on first use of the class, so the base builder does
                // not receive null in normal use.
                super(PanoramaProto.ViewRequest.DEFAULT_INSTANCE);
            }
        }
        
        /**
         * Nested sub-message of ViewRequest holding a width, a height and a padding byte string.
         * Its layout and dispatch match Dimensions below except for the byte-string field's name.
         */
        public static final class ViewOptions extends GeneratedMessageLite<ViewOptions, ViewOptions.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<ViewOptions> PARSER;
            public static final ViewOptions DEFAULT_INSTANCE;
            public int bitField0_;
            public int width;
            public int height;
            private byte memoizedIsInitialized = 2;
            /**
             * The constructor sets this to ByteString.EMPTY, so it is non-null on a fresh instance
             * and on the default instance.
             */
            public ByteString padding;

            public static final class Builder extends GeneratedMessageLite.Builder<ViewOptions, ViewOptions.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(ViewOptions.DEFAULT_INSTANCE);
                }
            }
            
            /**
             * Private, so instances come only from the static initializer and from dynamicMethod
             * case 3; width and height keep Java's default of 0.
             */
            private ViewOptions() {
                this.padding = ByteString.EMPTY;
            }

            /**
             * Single entry point the lite runtime uses for per-type operations. The switch
             * subtracts one from the method code, so code 1 reaches case 0 and code 7 reaches case
             * 6; code 0, negative codes and codes above 7 fall into default and throw
             * UnsupportedOperationException.
             */
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        // Returns the memoized byte boxed as an Object; it stays 2 until case 1
                        // has run at least once.
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        // Stores 0 for a null argument and 1 for any non-null one; the argument's
                        // own value is ignored, only whether it is present matters.
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // Field entries consumed by newMessageInfo together with the info string;
                        // their number and order have to stay in step with this message's fields,
                        // or the runtime will map data to the wrong fields.
                        final Object[] newArray0 = { "", "", "", "" };
                        // Describes the schema relative to the default instance; this case
                        // allocates a new info object on each call, so any caching happens in the
                        // caller.
                        return GeneratedMessageLite.newMessageInfo(ViewOptions.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        // A fresh, private instance with constructor defaults, used as the object
                        // that a builder or the parser fills.
                        return new ViewOptions();
                    }
                    case 4: {
                        // A new builder whose starting point is DEFAULT_INSTANCE, through the
                        // constructor above.
                        return new Builder();
                    }
                    case 5: {
                        // The same shared object every time, never a copy, so callers must not
                        // modify it.
                        return ViewOptions.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        // Double-checked lazy creation: the volatile field is read once into a
                        // local so the fast path costs a single volatile read. PARSER is assigned
                        // only inside this null check, so once set it is never replaced.
                        Parser<ViewOptions> parser = ViewOptions.PARSER;
                        if (parser == null) {
                            // Locks on the class object; the second read inside the lock stops two
                            // threads that both saw null from each installing its own parser.
                            synchronized (ViewOptions.class) {
                                parser = ViewOptions.PARSER;
                                if (parser == null) {
                                    // The parser is built around the default instance, which it
                                    // uses as the template for the messages it produces.
                                    parser = new DefaultInstanceBasedParser<ViewOptions>(ViewOptions.DEFAULT_INSTANCE);
                                    ViewOptions.PARSER = parser;
                                }
                            }
                        }
                        // Returns the local copy rather than reading PARSER again, so the method
                        // returns the value it checked even under concurrent first calls.
                        return parser;
                    }
                    default: {
                        // Reached for method codes outside 1 to 7; no other operation is supported
                        // by this type.
                        throw new UnsupportedOperationException();
                    }
                }
            }
            
            static {
                // Creates the single default instance and registers it with GeneratedMessageLite
                // in one expression; this runs once during class initialization, before any
                // builder or parser can read DEFAULT_INSTANCE.
                GeneratedMessageLite.registerDefaultInstance(ViewOptions.class, DEFAULT_INSTANCE = new ViewOptions());
            }
        }
        
        /**
         * Second ViewRequest sub-message, field for field the same shape as ViewOptions: width,
         * height and a byte string named padding2; its schema array also has four entries.
         */
        public static final class Dimensions extends GeneratedMessageLite<Dimensions, Dimensions.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Dimensions> PARSER;
            public static final Dimensions DEFAULT_INSTANCE;
            public int bitField0_;
            public int width;
            public int height;
            private byte memoizedIsInitialized = 2;
            /**
             * Set to ByteString.EMPTY by the private constructor, so a fresh Dimensions never
             * holds null here.
             */
            public ByteString padding2;

            public static final class Builder extends GeneratedMessageLite.Builder<Dimensions, Dimensions.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Dimensions.DEFAULT_INSTANCE);
                }
            }
            
            /**
             * The only constructor; width and height are left at 0, so a default Dimensions
             * reports a zero-sized area.
             */
            private Dimensions() {
                this.padding2 = ByteString.EMPTY;
            }

            /**
             * Same dispatch as ViewOptions, with the parameter named methodToInvoke; code 3, for
             * example, becomes case 2 and returns the schema description.
             */
            @Override
            protected final Object dynamicMethod(final int methodToInvoke, final Object arg0) {
                switch (methodToInvoke - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        // Memoizes presence only: passing any non-null object records 1, passing
                        // null records 0.
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // Four field entries, the same count as ViewOptions; adding a field to
                        // this class would need a matching entry here.
                        final Object[] newArray0 = { "", "", "", "" };
                        return GeneratedMessageLite.newMessageInfo(Dimensions.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Dimensions();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Dimensions.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        // Fast path without locking once the parser exists; only the first callers
                        // ever enter the synchronized block below.
                        Parser<Dimensions> parser = Dimensions.PARSER;
                        if (parser == null) {
                            synchronized (Dimensions.class) {
                                parser = Dimensions.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Dimensions>(Dimensions.DEFAULT_INSTANCE);
                                    Dimensions.PARSER = parser;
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
                // Runs once at class initialization; after this line DEFAULT_INSTANCE is non-null
                // for the rest of the program.
                GeneratedMessageLite.registerDefaultInstance(Dimensions.class, DEFAULT_INSTANCE = new Dimensions());
            }
        }
        
        /**
         * Zoom settings for a request (minimum, maximum and step) together with a repeated list of
         * Stop entries, whose element type is the nested Stop message below.
         */
        public static final class Stops extends GeneratedMessageLite<Stops, Stops.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Stops> PARSER;
            public static final Stops DEFAULT_INSTANCE;
            public int bitField0_;
            public int minZoom;
            public int maxZoom;
            public int zoomStep;
            /**
             * Same memo convention as the other messages here: 2 until case 1 records 0 or 1.
             */
            private byte memoizedIsInitialized = 2;
            /**
             * Starts as the shared ProtobufArrayList.EMPTY_LIST, which every empty Stops instance
             * shares, so it must be swapped for a writable copy before any element is added.
             */
            public ProtobufList<Stop> stopList;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Stops, Stops.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Stops.DEFAULT_INSTANCE);
                }
            }
            
            /**
             * Sets only the list; minZoom, maxZoom and zoomStep stay at 0 until a value is stored.
             */
            private Stops() {
                // The double cast through the raw ProtobufList type turns the untyped empty list
                // into ProtobufList<Stop> without a compile error; the cast is unchecked and holds
                // only because the list has no elements.
                this.stopList = (ProtobufList<Stop>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
            }

            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // The trailing Stop.class entry tells the runtime which message type fills
                        // the repeated field, so parsed entries become Stop objects.
                        final Object[] newArray0 = { "", "", "", "", "", Stop.class };
                        return GeneratedMessageLite.newMessageInfo(Stops.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Stops();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Stops.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        // The parser here is separate from Stop's parser below; each nested type
                        // keeps its own lazily created instance.
                        Parser<Stops> parser = Stops.PARSER;
                        if (parser == null) {
                            synchronized (Stops.class) {
                                parser = Stops.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Stops>(Stops.DEFAULT_INSTANCE);
                                    Stops.PARSER = parser;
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
                // Registers the Stops default; Stop's own static block runs independently when the
                // Stop class is first used.
                GeneratedMessageLite.registerDefaultInstance(Stops.class, DEFAULT_INSTANCE = new Stops());
            }
            
            /**
             * One entry of the Stops list: a zoom value, a level, a repeat count and a tag byte
             * string, with an enum field whose verifier is CubeFace's.
             */
            public static final class Stop extends GeneratedMessageLite<Stop, Stop.Builder> implements MessageLiteOrBuilder {
                private static volatile Parser<Stop> PARSER;
                public static final Stop DEFAULT_INSTANCE;
                public int bitField0_;
                public int zoom;
                public int level;
                private byte memoizedIsInitialized = 2;
                /**
                 * Defaults to 1 through the constructor rather than to Java's 0.
                 */
                public int repeat;
                public ByteString tag;

                public static final class Builder extends GeneratedMessageLite.Builder<Stop, Stop.Builder> implements MessageLiteOrBuilder {
                    Builder() {
                        super(Stop.DEFAULT_INSTANCE);
                    }
                }
                
                /**
                 * Two non-zero defaults: a fresh Stop reads repeat == 1 and tag ==
                 * ByteString.EMPTY even when nothing was set, while zoom and level stay 0.
                 */
                private Stop() {
                    this.repeat = 1;
                    this.tag = ByteString.EMPTY;
                }

                @Override
                protected final Object dynamicMethod(final int method, final Object arg0) {
                    switch (method - 1) {
                        case 0: {
                            return this.memoizedIsInitialized;
                        }
                        case 1: {
                            this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                            return null;
                        }
                        case 2: {
                            // The last entry is the verifier returned by
                            // CubeFace.internalGetValueMap(), which the runtime consults to decide
                            // whether a parsed number is an accepted enum value.
                            final Object[] newArray0 = { "", "", "", "", "", CubeFace.internalGetValueMap() };
                            return GeneratedMessageLite.newMessageInfo(Stop.DEFAULT_INSTANCE, "", newArray0);
                        }
                        case 3: {
                            return new Stop();
                        }
                        case 4: {
                            return new Builder();
                        }
                        case 5: {
                            return Stop.DEFAULT_INSTANCE;
                        }
                        case 6: {
                            // Same locking pattern as the enclosing Stops, but on Stop.class, so
                            // the two types never wait on each other's lock.
                            Parser<Stop> parser = Stop.PARSER;
                            if (parser == null) {
                                synchronized (Stop.class) {
                                    parser = Stop.PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser<Stop>(Stop.DEFAULT_INSTANCE);
                                        Stop.PARSER = parser;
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
                    // Runs when Stop is first initialized, which can be later than Stops because
                    // nested classes initialize separately.
                    GeneratedMessageLite.registerDefaultInstance(Stop.class, DEFAULT_INSTANCE = new Stop());
                }
            }
        }
        
        /**
         * Wraps a single payload byte string; its schema array has only two entries, the smallest
         * non-empty one in this file.
         */
        public static final class Source extends GeneratedMessageLite<Source, Source.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Source> PARSER;
            public static final Source DEFAULT_INSTANCE;
            public int bitField0_;
            private byte memoizedIsInitialized = 2;
            /**
             * Set to ByteString.EMPTY in the constructor, so a Source that never received data
             * still returns a non-null, zero-length payload.
             */
            public ByteString payload;

            public static final class Builder extends GeneratedMessageLite.Builder<Source, Source.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Source.DEFAULT_INSTANCE);
                }
            }
            
            private Source() {
                // The only field default; bitField0_ stays 0.
                this.payload = ByteString.EMPTY;
            }

            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // Two field entries; the array size differs per message, so it cannot be
                        // copied from another class when editing.
                        final Object[] newArray0 = { "", "" };
                        return GeneratedMessageLite.newMessageInfo(Source.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Source();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Source.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        // Shared by every caller once created; the parser is built around
                        // Source.DEFAULT_INSTANCE.
                        Parser<Source> parser = Source.PARSER;
                        if (parser == null) {
                            synchronized (Source.class) {
                                parser = Source.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Source>(Source.DEFAULT_INSTANCE);
                                    Source.PARSER = parser;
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
                // One-time creation and registration of the Source default instance.
                GeneratedMessageLite.registerDefaultInstance(Source.class, DEFAULT_INSTANCE = new Source());
            }
        }
        
        /**
         * Six constants numbered 1 to 6; no constant carries number 0, so forNumber(0) yields
         * null.
         */
        public enum CubeFace implements EnumLite
        {
            FRONT(1),
            LEFT(2),
            BACK(3),
            RIGHT(4),
            UP(5),
            DOWN(6);

            /**
             * Fixed at construction; getNumber is the only way to read it from outside, unlike
             * enums here that expose the field publicly.
             */
            private final int number;
            
            private CubeFace(final int number) {
                this.number = number;
            }
            
            @Override
            public final int getNumber() {
                // The wire number, not the ordinal: FRONT has ordinal 0 but number 1.
                return this.number;
            }
            
            @Override
            public final String toString() {
                // Replaces Enum's default of returning the name with the class name, the identity
                // hash in hex, the number and the name. The identity hash changes between runs,
                // and Enum.valueOf(toString()) will not find the constant, so name() is the value
                // to store or compare.
                return "" + CubeFace.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * Maps a wire number back to a constant with a switch; for example 4 gives RIGHT,
             * while 0, 7 or any negative number gives null, so callers must handle null.
             */
            public static CubeFace forNumber(int value) {
                switch (value) {
                    case 1: {
                        return FRONT;
                    }
                    case 2: {
                        return LEFT;
                    }
                    case 3: {
                        return BACK;
                    }
                    case 4: {
                        return RIGHT;
                    }
                    case 5: {
                        return UP;
                    }
                    case 6: {
                        return DOWN;
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            /**
             * Returns SegmentVerifier.INSTANCE, the object that Stop's schema array passes to the
             * runtime for its enum field.
             */
            public static EnumVerifier internalGetValueMap() {
                return SegmentVerifier.INSTANCE;
            }
        }
        
        /**
         * Dispatch for the top-level request; the cases follow the same code-minus-one mapping as
         * the nested messages.
         */
        @Override
        protected final Object dynamicMethod(final int method, final Object arg0) {
            switch (method - 1) {
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    // Like the nested types, the flag records only whether the argument was null.
                    this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                    return null;
                }
                case 2: {
                    // Nine field entries with no class or verifier objects among them.
                    final Object[] newArray0 = { "", "", "", "", "", "", "", "", "" };
                    return GeneratedMessageLite.newMessageInfo(ViewRequest.DEFAULT_INSTANCE, "", newArray0);
                }
                case 3: {
                    return new ViewRequest();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return ViewRequest.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<ViewRequest> parser = ViewRequest.PARSER;
                    if (parser == null) {
                        synchronized (ViewRequest.class) {
                            parser = ViewRequest.PARSER;
                            if (parser == null) {
                                // The ViewRequest parser produces messages whose nested
                                // sub-messages are handled by their own types, each found through
                                // its class.
                                parser = new DefaultInstanceBasedParser<ViewRequest>(ViewRequest.DEFAULT_INSTANCE);
                                ViewRequest.PARSER = parser;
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
            // Runs before any ViewRequest builder can exist, because Builder's constructor reads
            // DEFAULT_INSTANCE.
            GeneratedMessageLite.registerDefaultInstance(ViewRequest.class, DEFAULT_INSTANCE = new ViewRequest());
        }
        
        /**
         * Only the two strings are set; the five message fields remain null and enabled remains
         * false.
         */
        private ViewRequest() {
            this.title = "";
            this.description = "";
        }
    }
    
    /**
     * Tile layout message: a projection reference, tile size, count and sort index, four nested
     * sub-messages, three flags, a quality value, a mime type string and a repeated list of
     * Projection numbers.
     */
    public static final class TileOptions extends GeneratedMessageLite<TileOptions, TileOptions.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<TileOptions> PARSER;
        public static final TileOptions DEFAULT_INSTANCE;
        public int bitField0_;
        public CoordinateProto.Coordinate2 projection;
        public int tileSize;
        public int tileCount;
        /**
         * Defaults to -1 through the constructor rather than 0, so code reading a fresh
         * TileOptions sees -1.
         */
        public int sortIndex;
        public Capabilities capabilities;
        public Header header;
        public Levels levels;
        public Thumbnail thumbnail;
        public boolean hasMipmaps;
        public boolean useCache;
        public boolean preload;
        public int quality;
        /**
         * Same memo convention as the rest of this file: 2 until case 1 stores 0 or 1.
         */
        private byte memoizedIsInitialized = 2;
        /**
         * Set by the constructor, so it is non-null on every instance this class creates.
         */
        public String mimeType;
        /**
         * Holds Projection numbers as plain ints rather than enum objects; addProjectionValue
         * stores value.number, and reading back needs Projection.forNumber, which returns null for
         * any number other than 3 or 4.
         */
        public IntList projectionValues_converter_;

        /**
         * The one builder in TileOptions with a helper method; its other changes go through the
         * generic base.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TileOptions, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(TileOptions.DEFAULT_INSTANCE);
            }

            /**
             * Appends one Projection's number. When the builder's current instance is no longer
             * mutable, copyOnWriteInternal first swaps in a private copy, so a message already
             * handed out by the builder is left unchanged.
             */
            public final Builder addProjectionValue(final Projection value) {
                if (!this.instance.isMutable()) {
                    this.copyOnWriteInternal();
                }
                // The instance is cast only after the copy step, so it refers to the copy when one
                // was made.
                final TileOptions tileOptions = (TileOptions)this.instance;
                // Calling getClass() on a null argument throws NullPointerException here, before
                // the list is touched, so a null value leaves the list unchanged.
                value.getClass();
                // Must come before addInt: the field may still be the shared
                // IntArrayList.EMPTY_LIST, which is not modifiable.
                tileOptions.ensureProjectionValuesMutable();
                // For example, adding CUBIC appends 4 and adding SPHERICAL appends 3.
                tileOptions.projectionValues_converter_.addInt(value.number);
                return this;
            }
        }

        // Replaces the shared immutable list with a writable copy before the first change.
        final void ensureProjectionValuesMutable() {
            final IntList projectionValues_converter_ = this.projectionValues_converter_;
            // When the current list reports it is not modifiable, mutableCopy builds a writable
            // one with the same ints; a list that is already writable is kept, so repeated calls
            // cost only this check.
            if (!projectionValues_converter_.isModifiable()) {
                this.projectionValues_converter_ = mutableCopy(projectionValues_converter_);
            }
        }
        
        /**
         * Two constants numbered 3 and 4, the same numbers as ProjectionKind in PanoramaData; the
         * two are separate types, so values move between them only through getNumber and
         * forNumber.
         */
        public enum Projection implements EnumLite
        {
            SPHERICAL(3),
            CUBIC(4);

            /**
             * Public, which lets addProjectionValue read it directly instead of calling
             * getNumber().
             */
            public final int number;
            
            private Projection(final int number) {
                this.number = number;
            }
            
            @Override
            public final int getNumber() {
                return this.number;
            }
            
            @Override
            public final String toString() {
                // Same text layout as CubeFace's toString; name() is the stable form.
                return "" + Projection.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * Only 3 and 4 map to constants; for example forNumber(0) and forNumber(5) return
             * null.
             */
            public static Projection forNumber(int value) {
                switch (value) {
                    case 3: {
                        return SPHERICAL;
                    }
                    case 4: {
                        return CUBIC;
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            public static EnumVerifier internalGetValueMap() {
                // Returns CoordinateVerifier.INSTANCE, which TileOptions' schema array passes to
                // the runtime alongside Projection's field.
                return CoordinateVerifier.INSTANCE;
            }
        }
        
        /**
         * Three boolean flags. This message keeps no memoized initialization byte: dynamicMethod
         * case 0 always answers 1 and case 1 ignores its argument.
         */
        public static final class Capabilities extends GeneratedMessageLite<Capabilities, Capabilities.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Capabilities> PARSER;
            public static final Capabilities DEFAULT_INSTANCE;
            public int bitField0_;
            public boolean hasPreview;
            public boolean hasHd;
            public boolean hasExif;

            public static final class Builder extends GeneratedMessageLite.Builder<Capabilities, Capabilities.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Capabilities.DEFAULT_INSTANCE);
                }
            }
            
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        // A constant 1, so the runtime treats every Capabilities instance as
                        // initialized without checking anything.
                        return (byte)1;
                    }
                    case 1: {
                        // Nothing is stored because there is no memo field; the argument is
                        // discarded.
                        return null;
                    }
                    case 2: {
                        // Four entries for three boolean fields; the count follows what
                        // newMessageInfo expects rather than the number of Java fields.
                        final Object[] newArray0 = { "", "", "", "" };
                        return GeneratedMessageLite.newMessageInfo(Capabilities.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Capabilities();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Capabilities.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Capabilities> parser = Capabilities.PARSER;
                        if (parser == null) {
                            synchronized (Capabilities.class) {
                                parser = Capabilities.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Capabilities>(Capabilities.DEFAULT_INSTANCE);
                                    Capabilities.PARSER = parser;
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
                // One-time registration; the default has all three flags false.
                GeneratedMessageLite.registerDefaultInstance(Capabilities.class, DEFAULT_INSTANCE = new Capabilities());
            }
            
            /**
             * Empty body: all three flags start false.
             */
            private Capabilities() {
            }
        }
        
        /**
         * A message with no fields at all, and no bitField0_ or memo byte either.
         */
        public static final class Header extends GeneratedMessageLite<Header, Header.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Header> PARSER;
            public static final Header DEFAULT_INSTANCE;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Header, Header.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Header.DEFAULT_INSTANCE);
                }
            }
            
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        // Always reports initialized, since there are no fields.
                        return (byte)1;
                    }
                    case 1: {
                        return null;
                    }
                    case 2: {
                        // Passes null in place of the entry array, since there are no field
                        // entries to describe.
                        return GeneratedMessageLite.newMessageInfo(Header.DEFAULT_INSTANCE, "", null);
                    }
                    case 3: {
                        return new Header();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Header.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Header> parser = Header.PARSER;
                        if (parser == null) {
                            synchronized (Header.class) {
                                parser = Header.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Header>(Header.DEFAULT_INSTANCE);
                                    Header.PARSER = parser;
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
                // The registered default is also the only content this message can hold, as it has
                // no fields.
                GeneratedMessageLite.registerDefaultInstance(Header.class, DEFAULT_INSTANCE = new Header());
            }
            
            private Header() {
            }
        }
        
        /**
         * Grid settings: an image-options reference for the tile, row and column counts, and a
         * repeated list of Level2 entries.
         */
        public static final class Levels extends GeneratedMessageLite<Levels, Levels.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Levels> PARSER;
            public static final Levels DEFAULT_INSTANCE;
            public int bitField0_;
            public ImageProto.ImageOptions tile;
            public int rows;
            public int columns;
            private byte memoizedIsInitialized = 2;
            /**
             * Starts as the shared empty list from the constructor and becomes writable only
             * through ensureLevelListMutable.
             */
            public ProtobufList<Level2> levelList;

            public static final class Builder extends GeneratedMessageLite.Builder<Levels, Levels.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Levels.DEFAULT_INSTANCE);
                }
                
                /**
                 * Builds the passed Level2 builder, so later changes to that builder do not reach
                 * the stored entry, then appends the result after making this builder's instance
                 * and its list writable.
                 */
                public final Builder addLevel(final Level2.Builder builder) {
                    // Copy-on-write step, as in addProjectionValue: a message already handed out
                    // by this builder keeps its old list.
                    if (!this.instance.isMutable()) {
                        this.copyOnWriteInternal();
                    }
                    final Levels levels = (Levels)this.instance;
                    final Level2 build = builder.build();
                    // Throws NullPointerException if build() returned null, before the list is
                    // changed.
                    build.getClass();
                    // The list may still be the shared ProtobufArrayList.EMPTY_LIST set by the
                    // constructor, so it is made writable before add.
                    levels.ensureLevelListMutable();
                    levels.levelList.add(build);
                    return this;
                }
            }
            
            // Replaces the shared immutable list with a writable copy before the first change.
            final void ensureLevelListMutable() {
                final ProtobufList<Level2> levelList = this.levelList;
                // A list that already reports itself modifiable is kept, so only the first add
                // after construction or copying pays for mutableCopy.
                if (!levelList.isModifiable()) {
                    this.levelList = mutableCopy(levelList);
                }
            }
            
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // The trailing Level2.class tells the runtime which message type fills the
                        // repeated field.
                        final Object[] newArray0 = { "", "", "", "", "", Level2.class };
                        return GeneratedMessageLite.newMessageInfo(Levels.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Levels();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Levels.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Levels> parser = Levels.PARSER;
                        if (parser == null) {
                            synchronized (Levels.class) {
                                parser = Levels.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Levels>(Levels.DEFAULT_INSTANCE);
                                    Levels.PARSER = parser;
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
            
            /**
             * Only the list is set; tile stays null and rows and columns stay 0.
             */
            private Levels() {
                // Same unchecked double cast as in Stops; it holds only because the shared list is
                // empty.
                this.levelList = (ProtobufList<Level2>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
            }
            
            static {
                // Registers the Levels default; Level2 registers its own default when that class
                // initializes.
                GeneratedMessageLite.registerDefaultInstance(Levels.class, DEFAULT_INSTANCE = new Levels());
            }
            
            /**
             * One zoom level of a grid: zoom, scale and a tile count that defaults to 1, with an
             * enum field checked by Direction's verifier.
             */
            public static final class Level2 extends GeneratedMessageLite<Level2, Level2.Builder> implements MessageLiteOrBuilder {
                private static volatile Parser<Level2> PARSER;
                public static final Level2 DEFAULT_INSTANCE;
                public int bitField0_;
                public int zoom;
                public int scale;
                private byte memoizedIsInitialized = 2;
                /**
                 * Set to 1 in the constructor, so a Level2 built without setting it counts one
                 * tile, not zero.
                 */
                public int tileCount;

                public static final class Builder extends GeneratedMessageLite.Builder<Level2, Level2.Builder> implements MessageLiteOrBuilder {
                    Builder() {
                        super(Level2.DEFAULT_INSTANCE);
                    }
                }
                
                @Override
                protected final Object dynamicMethod(final int method, final Object arg0) {
                    switch (method - 1) {
                        case 0: {
                            return this.memoizedIsInitialized;
                        }
                        case 1: {
                            this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                            return null;
                        }
                        case 2: {
                            // The schema array ends with Direction's verifier for this message's
                            // enum field; four field entries come before it.
                            final Object[] newArray0 = { "", "", "", "", Direction.internalGetValueMap() };
                            return GeneratedMessageLite.newMessageInfo(Level2.DEFAULT_INSTANCE, "", newArray0);
                        }
                        case 3: {
                            return new Level2();
                        }
                        case 4: {
                            return new Builder();
                        }
                        case 5: {
                            return Level2.DEFAULT_INSTANCE;
                        }
                        case 6: {
                            Parser<Level2> parser = Level2.PARSER;
                            if (parser == null) {
                                synchronized (Level2.class) {
                                    parser = Level2.PARSER;
                                    if (parser == null) {
                                        // Level2's parser is created independently of Levels'
                                        // parser, under its own class lock.
                                        parser = new DefaultInstanceBasedParser<Level2>(Level2.DEFAULT_INSTANCE);
                                        Level2.PARSER = parser;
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
                    GeneratedMessageLite.registerDefaultInstance(Level2.class, DEFAULT_INSTANCE = new Level2());
                }
                
                /**
                 * zoom and scale stay 0; only tileCount gets a non-zero default.
                 */
                private Level2() {
                    this.tileCount = 1;
                }
            }
        }
        
        /**
         * Thumbnail size and quality, plus an enum field whose accepted numbers come from
         * ThumbnailType's verifier.
         */
        public static final class Thumbnail extends GeneratedMessageLite<Thumbnail, Thumbnail.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Thumbnail> PARSER;
            public static final Thumbnail DEFAULT_INSTANCE;
            public int bitField0_;
            public int width;
            public int height;
            public int quality;
            /**
             * Memo byte like the other messages that keep one; Capabilities, Header, Orientation,
             * Attribution and Bounds do not.
             */
            private byte memoizedIsInitialized = 2;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Thumbnail, Thumbnail.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Thumbnail.DEFAULT_INSTANCE);
                }
            }
            
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // Four string entries, then ThumbnailType's verifier as the final entry.
                        final Object[] newArray0 = { "", "", "", "", ThumbnailType.internalGetValueMap() };
                        return GeneratedMessageLite.newMessageInfo(Thumbnail.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Thumbnail();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Thumbnail.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Thumbnail> parser = Thumbnail.PARSER;
                        if (parser == null) {
                            synchronized (Thumbnail.class) {
                                parser = Thumbnail.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Thumbnail>(Thumbnail.DEFAULT_INSTANCE);
                                    Thumbnail.PARSER = parser;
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
                // One-time registration of the all-zero default Thumbnail.
                GeneratedMessageLite.registerDefaultInstance(Thumbnail.class, DEFAULT_INSTANCE = new Thumbnail());
            }
            
            /**
             * Empty body, so width, height and quality start at 0.
             */
            private Thumbnail() {
            }
            
            /**
             * Three constants numbered 0 to 2; DEFAULT_THUMBNAIL carries 0, so unlike CubeFace,
             * forNumber(0) returns a constant.
             */
            public enum ThumbnailType implements EnumLite
            {
                DEFAULT_THUMBNAIL(0),
                HQ_THUMBNAIL(1),
                HQ_THUMBNAIL_REPROJECTED(2);
                
                private final int number;
                
                private ThumbnailType(final int number) {
                    this.number = number;
                }
                
                @Override
                public final int getNumber() {
                    return this.number;
                }
                
                @Override
                public final String toString() {
                    return "" + ThumbnailType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
                }

                /**
                 * For example 2 gives HQ_THUMBNAIL_REPROJECTED, while 3 or -1 gives null.
                 */
                public static ThumbnailType forNumber(int value) {
                    switch (value) {
                        case 0: {
                            return DEFAULT_THUMBNAIL;
                        }
                        case 1: {
                            return HQ_THUMBNAIL;
                        }
                        case 2: {
                            return HQ_THUMBNAIL_REPROJECTED;
                        }
                        default: {
                            return null;
                        }
                    }
                }
                
                public static EnumVerifier internalGetValueMap() {
                    // Returns LayerTypeVerifier.INSTANCE, the object passed in Thumbnail's schema
                    // array.
                    return LayerTypeVerifier.INSTANCE;
                }
            }
        }
        
        /**
         * Same six names and numbers 1 to 6 as CubeFace, but a distinct type nested in
         * TileOptions; a value of one cannot be passed where the other is expected, so conversion
         * goes through getNumber and forNumber.
         */
        public enum Direction implements EnumLite
        {
            FRONT(1),
            LEFT(2),
            BACK(3),
            RIGHT(4),
            UP(5),
            DOWN(6);

            private final int number;
            
            private Direction(final int number) {
                this.number = number;
            }
            
            @Override
            public final int getNumber() {
                return this.number;
            }
            
            @Override
            public final String toString() {
                return "" + Direction.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * For example 6 gives DOWN; 0 and 7 give null.
             */
            public static Direction forNumber(int value) {
                switch (value) {
                    case 1: {
                        return FRONT;
                    }
                    case 2: {
                        return LEFT;
                    }
                    case 3: {
                        return BACK;
                    }
                    case 4: {
                        return RIGHT;
                    }
                    case 5: {
                        return UP;
                    }
                    case 6: {
                        return DOWN;
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            public static EnumVerifier internalGetValueMap() {
                // Returns LayerVerifier.INSTANCE, the object that Level2's schema array passes to
                // the runtime.
                return LayerVerifier.INSTANCE;
            }
        }
        
        /**
         * Two constants numbered 0 and 1, with UNKNOWN_SEARCH_FILTER taking 0; its number field is
         * public like Projection's.
         */
        public enum SearchFilter implements EnumLite
        {
            UNKNOWN_SEARCH_FILTER(0),
            OUTDOOR(1);

            public final int number;
            
            private SearchFilter(final int number) {
                this.number = number;
            }
            
            @Override
            public final int getNumber() {
                return this.number;
            }
            
            @Override
            public final String toString() {
                return "" + SearchFilter.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * For example 1 gives OUTDOOR, and 2 gives null; this OUTDOOR is a different constant
             * from Environment2.OUTDOOR.
             */
            public static SearchFilter forNumber(int value) {
                switch (value) {
                    case 0: {
                        return UNKNOWN_SEARCH_FILTER;
                    }
                    case 1: {
                        return OUTDOOR;
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            public static EnumVerifier internalGetValueMap() {
                // Returns StyleVerifier.INSTANCE, which TileOptions passes as the last entry of
                // its schema array.
                return StyleVerifier.INSTANCE;
            }
        }
        
        /**
         * Dispatch for TileOptions, using the same code-minus-one mapping as every message in this
         * file.
         */
        @Override
        protected final Object dynamicMethod(final int method, final Object arg0) {
            switch (method - 1) {
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                    return null;
                }
                case 2: {
                    // Projection's verifier comes before the last three string entries and
                    // SearchFilter's verifier closes the array, each placed with the enum field it
                    // checks.
                    final Object[] newArray0 = { "", "", "", "", "", "", "", "", "", "", "", "", Projection.internalGetValueMap(), "", "", "", SearchFilter.internalGetValueMap() };
                    return GeneratedMessageLite.newMessageInfo(TileOptions.DEFAULT_INSTANCE, "", newArray0);
                }
                case 3: {
                    return new TileOptions();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return TileOptions.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<TileOptions> parser = TileOptions.PARSER;
                    if (parser == null) {
                        synchronized (TileOptions.class) {
                            parser = TileOptions.PARSER;
                            if (parser == null) {
                                // The parser produced here fills projectionValues_converter_ with
                                // raw numbers, in the same form addProjectionValue writes.
                                parser = new DefaultInstanceBasedParser<TileOptions>(TileOptions.DEFAULT_INSTANCE);
                                TileOptions.PARSER = parser;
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
            // The default created here shares IntArrayList.EMPTY_LIST, which is why both the
            // builder and ensureProjectionValuesMutable check modifiability.
            GeneratedMessageLite.registerDefaultInstance(TileOptions.class, DEFAULT_INSTANCE = new TileOptions());
        }
        
        /**
         * Three defaults differ from Java's zero values: mimeType, the shared empty int list and
         * sortIndex -1. The message fields stay null and the booleans false.
         */
        private TileOptions() {
            this.mimeType = "";
            this.projectionValues_converter_ = IntArrayList.EMPTY_LIST;
            this.sortIndex = -1;
        }
    }
    
    /**
     * Rendering data for a panorama: limits, render options, a repeated list of attributions,
     * bounds and an orientation. Only the attribution list is set by the constructor; the four
     * single message fields start null.
     */
    public static final class PanoramaData extends GeneratedMessageLite<PanoramaData, PanoramaData.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<PanoramaData> PARSER;
        public static final PanoramaData DEFAULT_INSTANCE;
        public int bitField0_;
        public Limits limits;
        public RenderOptions renderOptions;
        /**
         * Shares ProtobufArrayList.EMPTY_LIST until replaced, so it has to be replaced with a
         * writable list before elements are added.
         */
        public ProtobufList<Attribution> attributions;
        public Bounds bounds;
        public Orientation orientation;
        private byte memoizedIsInitialized = 2;
        
        public static final class Builder extends GeneratedMessageLite.Builder<PanoramaData, PanoramaData.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(PanoramaData.DEFAULT_INSTANCE);
            }
        }

        /**
         * Two byte-string fields, heading and pitch; like Capabilities it keeps no memo byte and
         * always reports itself initialized.
         */
        public static final class Orientation extends GeneratedMessageLite<Orientation, Orientation.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Orientation> PARSER;
            public static final Orientation DEFAULT_INSTANCE;
            public int bitField0_;
            public ByteString heading;
            public ByteString pitch;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Orientation, Orientation.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Orientation.DEFAULT_INSTANCE);
                }
            }
            
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        // Constant 1: the runtime is told this message is always initialized.
                        return (byte)1;
                    }
                    case 1: {
                        return null;
                    }
                    case 2: {
                        // Three field entries for the two byte strings.
                        final Object[] newArray0 = { "", "", "" };
                        return GeneratedMessageLite.newMessageInfo(Orientation.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Orientation();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Orientation.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Orientation> parser = Orientation.PARSER;
                        if (parser == null) {
                            synchronized (Orientation.class) {
                                parser = Orientation.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Orientation>(Orientation.DEFAULT_INSTANCE);
                                    Orientation.PARSER = parser;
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
                // Registers the default, whose heading and pitch are both empty.
                GeneratedMessageLite.registerDefaultInstance(Orientation.class, DEFAULT_INSTANCE = new Orientation());
            }
            
            private Orientation() {
                // Chained assignment: heading is set to ByteString.EMPTY and that same value is
                // then stored in pitch, so both fields start referencing one shared empty
                // instance.
                this.pitch = (this.heading = ByteString.EMPTY);
            }
        }
        
        /**
         * Credit entry for a panorama: author, license url, a float score, title and url; its
         * schema array has six entries and no memo byte is kept.
         */
        public static final class Attribution extends GeneratedMessageLite<Attribution, Attribution.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Attribution> PARSER;
            public static final Attribution DEFAULT_INSTANCE;
            public int bitField0_;
            public String author;
            public String licenseUrl;
            /**
             * Left at 0.0f by the constructor; it is the only field here without an explicit
             * default.
             */
            public float score;
            public String title;
            public String url;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Attribution, Attribution.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Attribution.DEFAULT_INSTANCE);
                }
            }
            
            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        // Always reports initialized; case 1 below discards its argument.
                        return (byte)1;
                    }
                    case 1: {
                        return null;
                    }
                    case 2: {
                        final Object[] newArray0 = { "", "", "", "", "", "" };
                        return GeneratedMessageLite.newMessageInfo(Attribution.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Attribution();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Attribution.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Attribution> parser = Attribution.PARSER;
                        if (parser == null) {
                            synchronized (Attribution.class) {
                                parser = Attribution.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Attribution>(Attribution.DEFAULT_INSTANCE);
                                    Attribution.PARSER = parser;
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
                // One-time registration of the default attribution with four non-null strings.
                GeneratedMessageLite.registerDefaultInstance(Attribution.class, DEFAULT_INSTANCE = new Attribution());
            }
            
            /**
             * All four strings are assigned, so none of them is null on an instance this class
             * creates.
             */
            private Attribution() {
                this.title = "";
                this.url = "";
                this.author = "";
                this.licenseUrl = "";
            }
        }
        
        /**
         * Renderer settings: antialias flag, format, tile limits and sizes, cache and quality
         * values, a provider reference, shader, sampling values, an api key, language and region
         * strings.
         */
        public static final class RenderOptions extends GeneratedMessageLite<RenderOptions, RenderOptions.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<RenderOptions> PARSER;
            public static final RenderOptions DEFAULT_INSTANCE;
            public int bitField0_;
            public boolean antialias;
            public int format;
            /**
             * Defaults to 2000 through the constructor rather than 0.
             */
            public int maxTiles;
            public int cacheSize;
            public int quality;
            public CoordinateProto.Coordinate2 provider;
            /**
             * tileWidth and tileHeight both default to 512, so a fresh RenderOptions describes 512
             * by 512 tiles.
             */
            public int tileWidth;
            public int tileHeight;
            public String shader;
            public int anisotropy;
            public int sampleCount;
            public int samples;
            public int depthBits;
            public String apiKey;
            public String language;
            public String region;
            public int samplesPerPixel;
            /**
             * Memo byte, unlike the field-free or flag-only messages that return a constant from
             * case 0.
             */
            private byte memoizedIsInitialized = 2;
            
            public static final class Builder extends GeneratedMessageLite.Builder<RenderOptions, RenderOptions.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(RenderOptions.DEFAULT_INSTANCE);
                }
            }

            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // The array ends with Environment2's verifier, and Provider2's verifier
                        // sits three places before it, each next to the enum field it checks.
                        final Object[] newArray0 = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", Provider2.internalGetValueMap(), "", "", Environment2.internalGetValueMap() };
                        return GeneratedMessageLite.newMessageInfo(RenderOptions.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new RenderOptions();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return RenderOptions.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<RenderOptions> parser = RenderOptions.PARSER;
                        if (parser == null) {
                            synchronized (RenderOptions.class) {
                                parser = RenderOptions.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<RenderOptions>(RenderOptions.DEFAULT_INSTANCE);
                                    RenderOptions.PARSER = parser;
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
                // Registers the default with the constructor's non-zero values already in place.
                GeneratedMessageLite.registerDefaultInstance(RenderOptions.class, DEFAULT_INSTANCE = new RenderOptions());
            }
            
            /**
             * Sets non-zero defaults for maxTiles 2000, tileWidth and tileHeight 512, anisotropy 4
             * and samplesPerPixel 1, and makes the four strings non-null. format, cacheSize,
             * quality, sampleCount, samples and depthBits stay 0, antialias false and provider
             * null.
             */
            private RenderOptions() {
                this.maxTiles = 2000;
                this.tileWidth = 512;
                this.tileHeight = 512;
                this.shader = "";
                this.anisotropy = 4;
                this.apiKey = "";
                this.language = "";
                this.region = "";
                this.samplesPerPixel = 1;
            }
        }
        
        /**
         * Two constants numbered 1 and 2; neither uses 0, so forNumber(0) returns null.
         */
        public enum Provider2 implements EnumLite
        {
            GOOGLE(1),
            IMMERSIVE(2);

            private final int number;
            
            private Provider2(final int number) {
                this.number = number;
            }
            
            @Override
            public final int getNumber() {
                return this.number;
            }
            
            @Override
            public final String toString() {
                return "" + Provider2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * For example 2 gives IMMERSIVE and 3 gives null.
             */
            public static Provider2 forNumber(int value) {
                switch (value) {
                    case 1: {
                        return GOOGLE;
                    }
                    case 2: {
                        return IMMERSIVE;
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            public static EnumVerifier internalGetValueMap() {
                // Returns PointTypeVerifier.INSTANCE, which RenderOptions passes to the runtime
                // for its provider enum field.
                return PointTypeVerifier.INSTANCE;
            }
        }

        /**
         * Two constants, OUTDOOR numbered 0 and INDOOR numbered 1; both RenderOptions and Metadata
         * pass its verifier in their schema arrays.
         */
        public enum Environment2 implements EnumLite
        {
            OUTDOOR(0),
            INDOOR(1);

            private final int number;
            
            private Environment2(final int number) {
                this.number = number;
            }
            
            @Override
            public final int getNumber() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "" + Environment2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * 0 gives OUTDOOR and 1 gives INDOOR; any other number gives null.
             */
            public static Environment2 forNumber(int value) {
                switch (value) {
                    case 0: {
                        return OUTDOOR;
                    }
                    case 1: {
                        return INDOOR;
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            public static EnumVerifier internalGetValueMap() {
                // Returns TileVerifier.INSTANCE, the same object for both messages that list this
                // enum.
                return TileVerifier.INSTANCE;
            }
        }

        /**
         * Distance limits together with a repeated list of Metadata entries.
         */
        public static final class Limits extends GeneratedMessageLite<Limits, Limits.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Limits> PARSER;
            public static final Limits DEFAULT_INSTANCE;
            public int bitField0_;
            private byte memoizedIsInitialized = 2;
            public int minDistance;
            public int maxDistance;
            /**
             * Starts as the shared empty list, like the other repeated message fields in this
             * file.
             */
            public ProtobufList<Metadata> entries;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Limits, Limits.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Limits.DEFAULT_INSTANCE);
                }
            }

            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        return this.memoizedIsInitialized;
                    }
                    case 1: {
                        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                        return null;
                    }
                    case 2: {
                        // Four string entries, then Metadata.class as the element type of the
                        // repeated field.
                        final Object[] newArray0 = { "", "", "", "", Metadata.class };
                        return GeneratedMessageLite.newMessageInfo(Limits.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Limits();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Limits.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Limits> parser = Limits.PARSER;
                        if (parser == null) {
                            synchronized (Limits.class) {
                                parser = Limits.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Limits>(Limits.DEFAULT_INSTANCE);
                                    Limits.PARSER = parser;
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
                // Registers the default carrying the constructor's distance values.
                GeneratedMessageLite.registerDefaultInstance(Limits.class, DEFAULT_INSTANCE = new Limits());
            }
            
            /**
             * minDistance defaults to 450000 and maxDistance to 500000, so a fresh Limits already
             * has min below max; the list is the shared empty one.
             */
            private Limits() {
                this.minDistance = 450000;
                this.maxDistance = 500000;
                this.entries = (ProtobufList<Metadata>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
            }
            
            /**
             * One metadata record: width, height, name, version, author and url, with an enum
             * field checked by Environment2's verifier.
             */
            public static final class Metadata extends GeneratedMessageLite<Metadata, Metadata.Builder> implements MessageLiteOrBuilder {
                private static volatile Parser<Metadata> PARSER;
                public static final Metadata DEFAULT_INSTANCE;
                public int bitField0_;
                public int width;
                public int height;
                private byte memoizedIsInitialized = 2;
                public String name;
                /**
                 * Given a fixed non-zero default by the constructor, so a fresh Metadata does not
                 * report version 0.
                 */
                public int version;
                public String author;
                public String url;

                public static final class Builder extends GeneratedMessageLite.Builder<Metadata, Metadata.Builder> implements MessageLiteOrBuilder {
                    Builder() {
                        super(Metadata.DEFAULT_INSTANCE);
                    }
                }
                
                @Override
                protected final Object dynamicMethod(final int method, final Object arg0) {
                    switch (method - 1) {
                        case 0: {
                            return this.memoizedIsInitialized;
                        }
                        case 1: {
                            this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                            return null;
                        }
                        case 2: {
                            // Seven string entries, then Environment2's verifier as the last one.
                            final Object[] newArray0 = { "", "", "", "", "", "", "", Environment2.internalGetValueMap() };
                            return GeneratedMessageLite.newMessageInfo(Metadata.DEFAULT_INSTANCE, "", newArray0);
                        }
                        case 3: {
                            return new Metadata();
                        }
                        case 4: {
                            return new Builder();
                        }
                        case 5: {
                            return Metadata.DEFAULT_INSTANCE;
                        }
                        case 6: {
                            Parser<Metadata> parser = Metadata.PARSER;
                            if (parser == null) {
                                synchronized (Metadata.class) {
                                    parser = Metadata.PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser<Metadata>(Metadata.DEFAULT_INSTANCE);
                                        Metadata.PARSER = parser;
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
                    // Registers the default Metadata; Limits can refer to it through
                    // Metadata.class.
                    GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE = new Metadata());
                }
                
                /**
                 * The three strings are set so none is null; width and height stay 0.
                 */
                private Metadata() {
                    this.name = "";
                    this.version = -2130839438;
                    this.author = "";
                    this.url = "";
                }
            }
        }

        /**
         * Dispatch for PanoramaData; the nested Orientation, Attribution, RenderOptions, Limits
         * and Bounds types each handle their own data through their own dynamicMethod.
         */
        @Override
        protected final Object dynamicMethod(final int method, final Object arg0) {
            switch (method - 1) {
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
                    return null;
                }
                case 2: {
                    // Six string entries followed by Attribution.class, the element type of the
                    // repeated attributions field.
                    final Object[] newArray0 = { "", "", "", "", "", "", Attribution.class };
                    return GeneratedMessageLite.newMessageInfo(PanoramaData.DEFAULT_INSTANCE, "", newArray0);
                }
                case 3: {
                    return new PanoramaData();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return PanoramaData.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PanoramaData> parser = PanoramaData.PARSER;
                    if (parser == null) {
                        synchronized (PanoramaData.class) {
                            parser = PanoramaData.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PanoramaData>(PanoramaData.DEFAULT_INSTANCE);
                                PanoramaData.PARSER = parser;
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
            // Registers the default with only the empty attribution list set.
            GeneratedMessageLite.registerDefaultInstance(PanoramaData.class, DEFAULT_INSTANCE = new PanoramaData());
        }

        /**
         * Only the list is assigned; limits, renderOptions, bounds and orientation stay null.
         */
        private PanoramaData() {
            this.attributions = (ProtobufList<Attribution>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        }

        /**
         * Eight int fields (four for an x and y range, a zoom limit and three further values) and
         * an enum field checked by ProjectionKind's verifier; no memo byte is kept.
         */
        public static final class Bounds extends GeneratedMessageLite<Bounds, Bounds.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<Bounds> PARSER;
            public static final Bounds DEFAULT_INSTANCE;
            public int bitField0_;
            public int minX;
            public int maxX;
            public int minY;
            public int maxY;
            public int zoomLimit;
            public int northE7;
            public int southE7;
            public int eastE7;
            
            public static final class Builder extends GeneratedMessageLite.Builder<Bounds, Bounds.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Bounds.DEFAULT_INSTANCE);
                }
            }

            @Override
            protected final Object dynamicMethod(final int method, final Object arg0) {
                switch (method - 1) {
                    case 0: {
                        // Constant 1, so Bounds always counts as initialized.
                        return (byte)1;
                    }
                    case 1: {
                        return null;
                    }
                    case 2: {
                        // Six string entries, ProjectionKind's verifier, then three more string
                        // entries, ten entries in all.
                        final Object[] newArray0 = { "", "", "", "", "", "", ProjectionKind.internalGetValueMap(), "", "", "" };
                        return GeneratedMessageLite.newMessageInfo(Bounds.DEFAULT_INSTANCE, "", newArray0);
                    }
                    case 3: {
                        return new Bounds();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 5: {
                        return Bounds.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        Parser<Bounds> parser = Bounds.PARSER;
                        if (parser == null) {
                            synchronized (Bounds.class) {
                                parser = Bounds.PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<Bounds>(Bounds.DEFAULT_INSTANCE);
                                    Bounds.PARSER = parser;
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
                // Registers the default carrying the constructor's four non-zero values.
                GeneratedMessageLite.registerDefaultInstance(Bounds.class, DEFAULT_INSTANCE = new Bounds());
            }

            /**
             * Sets zoomLimit 3, northE7 80000000, southE7 -90000000 and eastE7 90000000; minX,
             * maxX, minY and maxY stay 0.
             */
            private Bounds() {
                this.zoomLimit = 3;
                this.northE7 = 80000000;
                this.southE7 = -90000000;
                this.eastE7 = 90000000;
            }
        }

        /**
         * Numbers 3 and 4, matching TileOptions.Projection; it is still a separate type, so
         * conversion goes through getNumber and forNumber.
         */
        public enum ProjectionKind implements EnumLite
        {
            SPHERICAL(3),
            CUBIC(4);

            private final int number;

            private ProjectionKind(final int number) {
                this.number = number;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "" + ProjectionKind.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
            }

            /**
             * 3 gives SPHERICAL, 4 gives CUBIC, and any other number, including 0, gives null.
             */
            public static ProjectionKind forNumber(int value) {
                switch (value) {
                    case 3: {
                        return SPHERICAL;
                    }
                    case 4: {
                        return CUBIC;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static EnumVerifier internalGetValueMap() {
                // Returns LabelVerifier.INSTANCE, the object passed in Bounds' schema array.
                return LabelVerifier.INSTANCE;
            }
        }
    }
}

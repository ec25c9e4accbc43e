/*
 * Groups routing message types: Route, an extendable message with a summary, geometry, int fields
 * and a repeated int list; Waypoint2, another extendable message; and IntListExtension, whose
 * static block declares a repeated INT32 extension of Route. Route's Builder appends to the list
 * with copy-on-write, detaching first the builder's instance and then the list before writing. The
 * nested Visibility enum maps the numbers 0 to 4 to constants and supplies a verifier that appears
 * in Route's message info.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.mapstyle.LocationMessage;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;

import java.util.List;

public final class RoutingOuterClass {

    public static final class IntListExtension extends GeneratedMessageLite<IntListExtension, IntListExtension.Builder> implements MessageLiteOrBuilder {
        public static final IntListExtension DEFAULT_INSTANCE;
        /**
         * Repeated, so reading this extension from a Route yields a List of Integer rather than a
         * single value.
         */
        public static final GeneratedExtension<Route, List<Integer>> intListExtension;
        private static volatile Parser<IntListExtension> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<IntListExtension, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(IntListExtension.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new IntListExtension();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<IntListExtension> parser = PARSER;
                    if (parser == null) {
                        synchronized (IntListExtension.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private IntListExtension() {
        }

        static {
            IntListExtension defaultInstance = new IntListExtension();
            DEFAULT_INSTANCE = defaultInstance;
            registerDefaultInstance(IntListExtension.class, defaultInstance);
            // Registered on Route as field 330 of type INT32, with no message or enum defaults and
            // with isPacked false, so each element is written as its own tagged value.
            intListExtension = newRepeatedGeneratedExtension(Route.DEFAULT_INSTANCE, null, null, 330, FieldType.INT32, false, Integer.class);
        }
    }

    public static final class Waypoint2 extends GeneratedMessageLite.ExtendableMessage<Waypoint2, Waypoint2.Builder> {
        public static final Waypoint2 DEFAULT_INSTANCE;
        private static volatile Parser<Waypoint2> PARSER;
        public com.google.android.libraries.navigation.internal.waypoint.WaypointDetailsProto.WaypointDetails details;
        public int index;
        /**
         * Starts at 2, outside the 0 and 1 that case 1 stores.
         */
        private byte memoizedIsInitialized = 2;

        private Waypoint2() {
        }

        public static final class Builder extends ExtendableBuilder<Waypoint2, Builder> {
            Builder() {
                super(Waypoint2.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // Boxed explicitly because dynamicMethod returns Object, and the value stays 2
                    // until case 1 first runs.
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // A null argument leaves 0, and any non-null argument turns it into 1.
                    byte initialized = 0;
                    if (obj != null) {
                        initialized = 1;
                    }
                    this.memoizedIsInitialized = initialized;
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new Waypoint2();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Waypoint2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Waypoint2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Waypoint2 waypoint2 = new Waypoint2();
            DEFAULT_INSTANCE = waypoint2;
            registerDefaultInstance(Waypoint2.class, waypoint2);
        }
    }

    /**
     * Extendable, which lets it carry IntListExtension and ExtensionMessage values alongside its
     * own fields.
     */
    public static final class Route extends GeneratedMessageLite.ExtendableMessage<Route, Route.Builder> {
        public static final Route DEFAULT_INSTANCE;
        private static volatile Parser<Route> PARSER;
        public RouteSummaryProto.RouteSummary summary;
        public LocationMessage geometry;
        public int durationSeconds;
        public int routeId;
        /**
         * Defaults to -1 rather than 0, making it the one int field in Route with a non-zero
         * starting value.
         */
        public int priority = -1;
        public int routeType;
        /**
         * Shared empty list across all new Routes, which ensureListMutable replaces before the
         * first write.
         */
        public IntList tags = IntArrayList.EMPTY_LIST;
        private byte memoizedIsInitialized = 2;

        private Route() {
        }

        public static final class Builder extends ExtendableBuilder<Route, Builder> {
            Builder() {
                super(Route.DEFAULT_INSTANCE);
            }

            /**
             * Appends i to the end of tags on this builder's instance and returns the builder for
             * chaining. Duplicates are kept, so addValue(5).addValue(5) leaves tags as [5, 5].
             */
            public final Builder addValue(int i) {
                // Copy-on-write: detach from a shared instance before mutating.
                if (!this.instance.isMutable()) {
                    copyOnWriteInternal();
                }
                // Read after copyOnWriteInternal because that step may replace this.instance, and
                // reading earlier could write into the shared instance.
                Route route = (Route) this.instance;
                // Needed even on a private instance, because a fresh Route still points tags at
                // the shared EMPTY_LIST, and addInt on that list would throw.
                route.ensureListMutable();
                route.tags.addInt(i);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    byte initialized = 0;
                    if (obj != null) {
                        initialized = 1;
                    }
                    this.memoizedIsInitialized = initialized;
                    return null;
                case 2:
                    // Visibility's verifier is the only non-string entry among the field objects.
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", Visibility.getVerifier(), "", ""});
                case 3:
                    return new Route();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Route> parser = PARSER;
                    if (parser == null) {
                        synchronized (Route.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        // Replaces a shared, unmodifiable list with a private copy before it is written.
        final void ensureListMutable() {
            IntList currentTags = this.tags;
            // Once the list is modifiable this check is false, so only the first write after
            // creation or copying pays for a copy.
            if (!currentTags.isModifiable()) {
                // mutableCopy returns a new list holding the same elements and leaves the shared
                // list untouched.
                this.tags = mutableCopy(currentTags);
            }
        }

        /**
         * Each constant's number equals its declaration position, from 0 through 4.
         */
        public enum Visibility implements EnumLite {
            VISIBILITY_VISIBLE(0),
            VISIBILITY_HIDDEN(1),
            VISIBILITY_REPRESSED_COUNTERFACTUAL(2),
            VISIBILITY_CHILDREN_HIDDEN(3),
            VISIBILITY_REPRESSED_PRIVACY(4);

            public final int number;

            Visibility(int i) {
                this.number = i;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            @Override
            public final String toString() {
                // The identity hash, printed in hex, distinguishes instances in the output and can
                // differ between runs.
                int hashCode = System.identityHashCode(this);
                String name = getClass().getName();
                int i = this.number;
                String name2 = name();
                // Sized from both name lengths plus 54 for the fixed text and the hash and number
                // digits, and if the estimate is short the builder simply grows.
                StringBuilder sb = new StringBuilder(name.length() + 54 + name2.length());
                sb.append("");
                sb.append(name);
                sb.append("");
                sb.append(Integer.toHexString(hashCode));
                sb.append(" number=");
                sb.append(i);
                sb.append(" name=");
                sb.append(name2);
                sb.append("");
                return sb.toString();
            }

            /**
             * Maps 0 to 4 onto the constants. Any other number, such as 5 or -1, returns null, so
             * callers must check for null before use.
             */
            public static Visibility forNumber(int i) {
                if (i == 0) {
                    return VISIBILITY_VISIBLE;
                }
                if (i == 1) {
                    return VISIBILITY_HIDDEN;
                }
                if (i == 2) {
                    return VISIBILITY_REPRESSED_COUNTERFACTUAL;
                }
                if (i == 3) {
                    return VISIBILITY_CHILDREN_HIDDEN;
                }
                if (i != 4) {
                    return null;
                }
                return VISIBILITY_REPRESSED_PRIVACY;
            }

            /**
             * Returns the shared EnumValueChecker instance rather than a new object per call.
             */
            public static EnumVerifier getVerifier() {
                return EnumValueChecker.INSTANCE;
            }
        }

        static {
            // IntListExtension and ExtensionMessage both read Route.DEFAULT_INSTANCE, which forces
            // this block to run before their extensions are created.
            Route route = new Route();
            DEFAULT_INSTANCE = route;
            registerDefaultInstance(Route.class, route);
        }
    }

}

/*
 * Describes a route card's layout as a message: sizes, show/hide flags, a repeated list of label
 * strings, a row limit and a nested LabelRendering message. Two enums map their wire numbers to
 * constants through forNumber, which returns null for unknown values, and each enum hands out a
 * shared verifier. RouteCardLayout and LabelRendering each register a default instance in their
 * own static block and build their Builders from it. Each type answers selector requests through
 * dynamicMethod, including a parser created once per type under double-checked locking.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class RouteCardLayout extends GeneratedMessageLite<RouteCardLayout, RouteCardLayout.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<RouteCardLayout> PARSER = null;
    public static final RouteCardLayout defaultInstance;
    public int height;
    public boolean showAlerts;
    public boolean showArrival;
    public boolean showDuration;
    public boolean showFooter;
    public boolean showHeader;
    public boolean showOperator;
    public boolean showPlatform;
    public boolean showStops;
    public int width;
    /**
     * A nested message that stays null until set; no initializer gives it a default.
     */
    public LabelRendering labelRendering;
    /**
     * Starts as the shared empty list from ProtobufArrayList, cast through the raw type to fit the
     * String element type, so every new instance holds that same list object until the field is
     * replaced.
     */
    public ProtobufList<String> labels = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public int maxRows;
    public int padding = 0;
    public int margin = 0;
    public boolean collapsed = false;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selector 1 always reports 1 and selector 2 keeps nothing, because this class has no
        // memoized initialization field.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The one entry that is not a String is the TripDetailsVariant verifier returned
                // by getVerifier.
                Object[] objects = {"", "", "", "", "", TripDetailsVariant.getVerifier(), "", "", "", "", "", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new RouteCardLayout();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile PARSER, so only one parser is created
                // even when threads reach this at the same time.
                Parser<RouteCardLayout> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (RouteCardLayout.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private RouteCardLayout() {
    }

    static {
        // Runs at class initialization, before any Builder can read
        // RouteCardLayout.defaultInstance. The constructor has already applied the labels,
        // padding, margin and collapsed initializers, so the default instance carries those
        // values.
        RouteCardLayout routeCardLayout = new RouteCardLayout();
        defaultInstance = routeCardLayout;
        GeneratedMessageLite.registerDefaultInstance(RouteCardLayout.class, routeCardLayout);
    }

    public enum TripDetailsVariant implements EnumLite {
        UNKNOWN_TRANSIT_TRIP_DETAILS_VARIANT(0),
        CONSISTENT(1),
        MIXED_NO_SCHEDULED_DEPARTURES(2),
        MIXED_WITH_SCHEDULED_DEPARTURES(3),
        TIMES_ON_LEFT(4),
        TIMES_ON_RIGHT(5),
        TIMES_ON_RIGHT_RELATIVE_FROM_NOW(6),
        TIMES_ON_RIGHT_RELATIVE_FROM_TRIP(7),
        TIMES_ON_RIGHT_ABSOLUTE_FROM_TRIP(8),
        TIMES_ON_RIGHT_ABSOLUTE_FROM_TRIP_EXPLICIT(9),
        TIMES_ON_RIGHT_CARDS(10);
        
        public final int number;

        TripDetailsVariant(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            String name = getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(this));
            int i = this.number;
            String name2 = name();
            // The capacity is only a hint built from the three variable lengths plus a constant,
            // and a short guess just makes the builder grow. The result looks like
            // "<...RouteCardLayout$TripDetailsVariant@<hex> number=1 name=CONSISTENT>", where the
            // hex is the identity hash and differs between runs.
            StringBuilder sb = new StringBuilder(name.length() + 73 + hexString.length() + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }

        /**
         * Each of 0 through 10 returns its own constant, e.g. 6 gives
         * TIMES_ON_RIGHT_RELATIVE_FROM_NOW, and any other value, e.g. 11 or -1, returns null.
         */
        public static TripDetailsVariant forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TRANSIT_TRIP_DETAILS_VARIANT;
                case 1:
                    return CONSISTENT;
                case 2:
                    return MIXED_NO_SCHEDULED_DEPARTURES;
                case 3:
                    return MIXED_WITH_SCHEDULED_DEPARTURES;
                case 4:
                    return TIMES_ON_LEFT;
                case 5:
                    return TIMES_ON_RIGHT;
                case 6:
                    return TIMES_ON_RIGHT_RELATIVE_FROM_NOW;
                case 7:
                    return TIMES_ON_RIGHT_RELATIVE_FROM_TRIP;
                case 8:
                    return TIMES_ON_RIGHT_ABSOLUTE_FROM_TRIP;
                case 9:
                    return TIMES_ON_RIGHT_ABSOLUTE_FROM_TRIP_EXPLICIT;
                case 10:
                    return TIMES_ON_RIGHT_CARDS;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            // Returns one shared verifier object, so every caller gets the same instance.
            return KnownStatusPredicate.INSTANCE;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RouteCardLayout, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(RouteCardLayout.defaultInstance);
        }
    }

    /**
     * A nested message for label sizing (font size, line height and spacing), with its own default
     * instance, builder and parser, set up in its own static block.
     */
    public static final class LabelRendering extends GeneratedMessageLite<LabelRendering, LabelRendering.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<LabelRendering> PARSER;
        public static final LabelRendering defaultInstance;
        public int fontSize;
        public int lineHeight;
        public int spacing;

        private LabelRendering() {
        }

        public enum LabelRenderingMode implements EnumLite {
            UNKNOWN_LABEL_RENDERING_MODE(0),
            DISABLED(1),
            CLIENT_RENDERED(2),
            SERVER_RENDERED(3);
            
            /**
             * Unlike the number fields of the other enums shown, this one is private, so callers
             * read it through getNumber.
             */
            private final int number;

            LabelRenderingMode(int number) {
                this.number = number;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            @Override
            public final String toString() {
                String name = getClass().getName();
                String hexString = Integer.toHexString(System.identityHashCode(this));
                int i = this.number;
                String name2 = name();
                StringBuilder sb = new StringBuilder(name.length() + 73 + hexString.length() + name2.length());
                sb.append("<");
                sb.append(name);
                sb.append("@");
                sb.append(hexString);
                sb.append(" number=");
                sb.append(i);
                sb.append(" name=");
                sb.append(name2);
                sb.append(">");
                return sb.toString();
            }

            /**
             * Returns the constant for 0 through 3 and null for anything else, e.g. 4 or -1.
             */
            public static LabelRenderingMode forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN_LABEL_RENDERING_MODE;
                }
                if (value == 1) {
                    return DISABLED;
                }
                if (value == 2) {
                    return CLIENT_RENDERED;
                }
                if (value != 3) {
                    return null;
                }
                return SERVER_RENDERED;
            }

            public static EnumVerifier getVerifier() {
                // Returns the same shared KnownCodePredicate.INSTANCE object on every call.
                return KnownCodePredicate.INSTANCE;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LabelRendering, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(LabelRendering.defaultInstance);
            }
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The LabelRenderingMode verifier appears twice among the entries, so both
                    // enum-valued entries use the same verifier object.
                    Object[] objects = {"", "", LabelRenderingMode.getVerifier(), "", LabelRenderingMode.getVerifier()};
                    return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
                case 3:
                    return new LabelRendering();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Lazy parser creation under the LabelRendering.class lock, independent of the
                    // parser of the outer RouteCardLayout.
                    Parser<LabelRendering> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (LabelRendering.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs when LabelRendering is first initialized, separately from RouteCardLayout's own
            // static block.
            LabelRendering labelRendering = new LabelRendering();
            defaultInstance = labelRendering;
            GeneratedMessageLite.registerDefaultInstance(LabelRendering.class, labelRendering);
        }
    }
}

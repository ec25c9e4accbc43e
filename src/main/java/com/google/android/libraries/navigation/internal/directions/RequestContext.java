/*
 * Protobuf-lite message carrying a client type and a request context as raw int fields, plus the
 * two enums that give those ints names. dynamicMethod serves the runtime its default instance, new
 * instances, builders and a lazily built parser, and its message info passes the ClientType and
 * Context2 verifiers in that order. Each enum maps numbers to constants through forNumber, which
 * returns null for unknown numbers, and exposes a shared verifier object through
 * internalGetVerifier.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RequestContext extends GeneratedMessageLite<RequestContext, RequestContext.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<RequestContext> PARSER;
    public static final RequestContext DEFAULT_INSTANCE = new RequestContext();
    public int bitField0;
    /**
     * Raw number, not a ClientType; a fresh instance holds 0, which forNumber maps to
     * UNKNOWN_DIRECTIONS_CLIENT. Any int can sit here, so convert with ClientType.forNumber and
     * handle a null result.
     */
    public int clientType;
    /**
     * Raw Context2 number; 0 maps to UNKNOWN_DIRECTIONS_CONTEXT, while gaps such as 19 map to null
     * through Context2.forNumber.
     */
    public int context;

    private RequestContext() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RequestContext, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(RequestContext.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selectors 1 to 7 land in cases 0 to 6; case 0 always reports 1, case 1 returns null, and
        // any other selector throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ClientType.internalGetVerifier(), "", Context2.internalGetVerifier()});
            case 3:
                return new RequestContext();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so at most one parser is
                // installed even when threads race.
                Parser<RequestContext> parser = PARSER;
                if (parser == null) {
                    synchronized (RequestContext.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(RequestContext.class, DEFAULT_INSTANCE);
    }

    /**
     * Request contexts keyed by number. The numbers are not contiguous: 0 to 18, 20 to 24, 35 and
     * 36 are defined, so 19 and 25 to 34 have no constant. Declaration order does not follow the
     * numbers, so ordinal() differs from getNumber(): ACTIVE_NAVIGATION_UPDATE has ordinal 5 but
     * number 23.
     */
    public enum Context2 implements EnumLite {
        UNKNOWN_DIRECTIONS_CONTEXT(0),
        DEBUG_CONTEXT(1),
        EXPLICIT_DIRECTIONS_QUERY(2),
        IMPLICIT_PLACESHEET_DIRECTIONS_PREFETCH(3),
        ACTIVE_NAVIGATION(4),
        ACTIVE_NAVIGATION_UPDATE(23),
        FREE_NAVIGATION(5),
        JOURNEY_SHARING(6),
        MODE_ALTERNATES(7),
        BIKESHARING_ALTERNATES(8),
        SAVED_TRANSIT_ROUTES(9),
        TRANSPORTATION_TAB_PREDICTED_DESTINATIONS(10),
        EXPLICIT_DIRECTIONS_QUERY_REFRESH(11),
        DIRECTIONS_TURN_BY_TURN_UPGRADE(12),
        EXPLICIT_SEARCH_QUERY(13),
        SEARCH_ALONG_ROUTE(35),
        EXPLICIT_EXTERNAL_DIRECTIONS_INTENT(14),
        EXPLICIT_EXTERNAL_DIRECTIONS_INVOCATION(20),
        ROUTE_PREVIEW(15),
        TRAFFIC_HUB(16),
        DIRECTIONS_WIDGET(17),
        IMPLICIT_MIXED_QUERY_UPGRADE(18),
        LIVE_TRIPS(21),
        TRIP_DETAILS_TRANSIT_REFRESH(22),
        TRANSIT_CONNECTION_BOARD(24),
        UNKNOWN_CONTEXT_GMM_BEFORE_TWO_DIRECTION(36);

        public final int value;

        Context2(int value) {
            this.value = value;
        }

        /**
         * Switch over every defined number, highest first; any other int, including negatives and
         * the gaps at 19 and 25 to 34, returns null rather than throwing, so callers must check
         * the result.
         */
        public static Context2 forNumber(int value) {
            switch (value) {
                case 36:
                    return UNKNOWN_CONTEXT_GMM_BEFORE_TWO_DIRECTION;
                case 35:
                    return SEARCH_ALONG_ROUTE;
                case 24:
                    return TRANSIT_CONNECTION_BOARD;
                case 23:
                    return ACTIVE_NAVIGATION_UPDATE;
                case 22:
                    return TRIP_DETAILS_TRANSIT_REFRESH;
                case 21:
                    return LIVE_TRIPS;
                case 20:
                    return EXPLICIT_EXTERNAL_DIRECTIONS_INVOCATION;
                case 18:
                    return IMPLICIT_MIXED_QUERY_UPGRADE;
                case 17:
                    return DIRECTIONS_WIDGET;
                case 16:
                    return TRAFFIC_HUB;
                case 15:
                    return ROUTE_PREVIEW;
                case 14:
                    return EXPLICIT_EXTERNAL_DIRECTIONS_INTENT;
                case 13:
                    return EXPLICIT_SEARCH_QUERY;
                case 12:
                    return DIRECTIONS_TURN_BY_TURN_UPGRADE;
                case 11:
                    return EXPLICIT_DIRECTIONS_QUERY_REFRESH;
                case 10:
                    return TRANSPORTATION_TAB_PREDICTED_DESTINATIONS;
                case 9:
                    return SAVED_TRANSIT_ROUTES;
                case 8:
                    return BIKESHARING_ALTERNATES;
                case 7:
                    return MODE_ALTERNATES;
                case 6:
                    return JOURNEY_SHARING;
                case 5:
                    return FREE_NAVIGATION;
                case 4:
                    return ACTIVE_NAVIGATION;
                case 3:
                    return IMPLICIT_PLACESHEET_DIRECTIONS_PREFETCH;
                case 2:
                    return EXPLICIT_DIRECTIONS_QUERY;
                case 1:
                    return DEBUG_CONTEXT;
                case 0:
                    return UNKNOWN_DIRECTIONS_CONTEXT;
                default:
                    return null;
            }
        }

        /**
         * Returns the single shared ContextVerifier, which the RequestContext message info passes
         * as its last object.
         */
        public static EnumVerifier internalGetVerifier() {
            return ContextVerifier.instance;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * For ACTIVE_NAVIGATION_UPDATE this ends in number=23 name=ACTIVE_NAVIGATION_UPDATE>; the
         * hex part is the identity hash, which can change from run to run, so the string is no
         * stable key.
         */
        @Override
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }
    }

    /**
     * Client types by number. All of 0 to 11 are defined but in a different order, so ordinal() is
     * no substitute for getNumber(): GMM_NAVIGATION_CLIENT has ordinal 4 and number 11, and
     * GMM_MISC_CLIENT has ordinal 5 and number 8.
     */
    public enum ClientType implements EnumLite {
        UNKNOWN_DIRECTIONS_CLIENT(0),
        ONE_DIRECTION_CLIENT(1),
        TWO_DIRECTION_CLIENT(2),
        TWO_DIRECTION_TABS_CLIENT(10),
        GMM_NAVIGATION_CLIENT(11),
        GMM_MISC_CLIENT(8),
        WEAR_MAPS_CLIENT(3),
        NAVIGATION_SDK(4),
        MAPS_SDK(5),
        ANDROID_AUTO_EMBEDDED(6),
        NAV_GO(7),
        PASSIVE_ASSIST(9);

        public final int value;

        ClientType(int value) {
            this.value = value;
        }

        /**
         * Returns null for anything outside 0 to 11; ClientTypeVerifier relies on that null to
         * decide whether a number is in range.
         */
        public static ClientType forNumber(int value) {
            switch (value) {
                case 11:
                    return GMM_NAVIGATION_CLIENT;
                case 10:
                    return TWO_DIRECTION_TABS_CLIENT;
                case 9:
                    return PASSIVE_ASSIST;
                case 8:
                    return GMM_MISC_CLIENT;
                case 7:
                    return NAV_GO;
                case 6:
                    return ANDROID_AUTO_EMBEDDED;
                case 5:
                    return MAPS_SDK;
                case 4:
                    return NAVIGATION_SDK;
                case 3:
                    return WEAR_MAPS_CLIENT;
                case 2:
                    return TWO_DIRECTION_CLIENT;
                case 1:
                    return ONE_DIRECTION_CLIENT;
                case 0:
                    return UNKNOWN_DIRECTIONS_CLIENT;
                default:
                    return null;
            }
        }

        /**
         * Shared ClientTypeVerifier, whose isInRange is true exactly for the numbers this enum
         * defines.
         */
        public static EnumVerifier internalGetVerifier() {
            return ClientTypeVerifier.instance;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Same format as Context2.toString, for example ending in number=11
            // name=GMM_NAVIGATION_CLIENT>.
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }
    }
}

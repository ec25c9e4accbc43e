/*
 * Describes a trigger as five int fields in a message type with a shared default instance, a
 * lazily built parser and a builder. The constructor sets sequence to 1, so new instances and the
 * default start with sequence 1 while the other ints are 0. The nested TriggerReason enum maps the
 * numbers 0 to 37 to constants through forNumber, and TriggerReasonVerifier wraps that lookup. The
 * schema array built for request n=3 carries that verifier along with three objects obtained from
 * other classes.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TriggerMessage extends ap_2<TriggerMessage, TriggerMessage.TriggerMessageBuilder> implements cl_2 {
    public static final TriggerMessage DEFAULT_INSTANCE;
    private static volatile ct_2<TriggerMessage> parser;
    /**
     * None of these int fields is typed as an enum; a value read as a reason has to go through
     * TriggerReason.forNumber, which returns null for unknown numbers.
     */
    public int level;
    public int sequence;
    public int source;
    public int type;
    public int version;

    static {
        DEFAULT_INSTANCE = new TriggerMessage();
        // Runs when the class initializes, so DEFAULT_INSTANCE exists before n=6 or a builder
        // constructor reads it.
        ap_2.a(TriggerMessage.class, TriggerMessage.DEFAULT_INSTANCE);
    }

    private TriggerMessage() {
        // A fresh instance reports sequence 1, not the Java default 0.
        this.sequence = 1;
    }

    // Answers the message runtime's numbered requests (schema, instances, builder, parser).
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Nine entries for five fields: TriggerReason.getVerifier() follows the second
                // entry, and the results of ax_2.d_2.b(), ax_2.k_2.b() and as_2.b() follow the
                // fourth, sixth and eighth.
                return a(TriggerMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", TriggerReason.getVerifier(), "", com.google.android.libraries.navigation.internal.aft.ax_2.d_2.b(), "", com.google.android.libraries.navigation.internal.aft.ax_2.k_2.b(), "", com.google.android.libraries.navigation.internal.aft.as_2.b() });
            }
            case 3: {
                // A fresh object on each call, with sequence already set to 1 by the constructor.
                return new TriggerMessage();
            }
            case 4: {
                return new TriggerMessageBuilder();
            }
            case 5: {
                return TriggerMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                // The same double-checked lazy parser as the other message types: at most one
                // parser, published through the volatile field.
                if ((parser2 = TriggerMessage.parser) == null) {
                    synchronized (TriggerMessage.class) {
                        if ((parser2 = TriggerMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(TriggerMessage.DEFAULT_INSTANCE);
                            TriggerMessage.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            default: {
                // Any n below 1 or above 7 throws here.
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class TriggerMessageBuilder extends b_2<TriggerMessage, TriggerMessageBuilder> implements cl_2
    {
        TriggerMessageBuilder() {
            // Starts from DEFAULT_INSTANCE, whose sequence is 1.
            super(TriggerMessage.DEFAULT_INSTANCE);
        }
    }

    public enum TriggerReason implements aw_2
    {
        /**
         * Numbers run from 0 to 37 without gaps; each one also needs its own case in forNumber, or
         * TriggerReasonVerifier will reject it.
         */
        UNKNOWN(0),
        BETTER_ROUTE(1),
        FREE_NAV_DESTINATION_EXPLICIT(2),
        /**
         * Still returned by forNumber(3), so the verifier accepts this number even though the
         * constant is deprecated.
         */
        @Deprecated
        FREE_NAV_DESTINATION_OPPORTUNISTIC(3),
        /**
         * Likewise, forNumber(4) returns this constant, so 4 stays a recognized value.
         */
        @Deprecated
        FREE_NAV_ONBOARDING(4),
        JRNY_PENDING(5),
        NAVIGATION_AD(6),
        NAVIGATION_POI(7),
        NAVIGATION_POPUP(8),
        NAVIGATION_SEARCH(9),
        OFFLINE_TO_ONLINE_TRANSITION(10),
        OPTIONS_CHANGE(11),
        SHGN(12),
        SUGGEST_TRAVEL_MODE_CHANGE(13),
        TRAFFIC_INCIDENT(14),
        TRAFFIC_REPORT(15),
        WAYPOINT_ALERT(16),
        PARKING(17),
        REPORT_INCIDENT(18),
        ENROUTE_SEARCH_RESULT_UPGRADE(19),
        JRNY_PEOPLE_PICKER(20),
        INCIDENT_CALLOUT(21),
        JRNY_CONFIRMATION(22),
        LOW_RANGE(23),
        NAV_CORE_ARRIVAL(24),
        NAV_CORE_EXIT(25),
        MODERATABLE_TRAFFIC_INCIDENT(26),
        CHEVRON_PICKER(27),
        SPEED_LIMIT_MODERATION(28),
        ASSISTANT_ROUTINE(29),
        ENROUTE_SEARCH_RESULT_LIST(30),
        ASSISTIVE_PICKUP_SHARING_CONFIRMATION(31),
        ASSISTIVE_PICKUP_SHARING_NAV_EXIT(32),
        REMOVE_WAYPOINT_OR_EXIT_NAVIGATION(33),
        ASSISTIVE_PICKUP_SHARING_NOTICE(34),
        BETTER_TRIP_PLAN(35),
        THERMAL_NIGHT_MODE(36),
        /**
         * Highest number; a new constant after it would take 38 and need a matching case 38 below.
         */
        MAPS_SUGGESTS_CHARGING_WHEN_BATTERY_IS_LOW(37);

        /**
         * Public and final; a() returns this same value.
         */
        public final int number;

        TriggerReason(final int number) {
            this.number = number;
        }

        /**
         * Returns one shared TriggerReasonVerifier, which TriggerMessage places in the schema
         * array for request n=3.
         */
        public static ay_2 getVerifier() {
            return TriggerReasonVerifier.INSTANCE;
        }

        public static TriggerReason forNumber(final int n) {
            // Cases run from 37 down to 0, and their order does not matter in a switch. Any other
            // number, for example 38 or -1, reaches default and yields null.
            switch (n) {
                default: {
                    return null;
                }
                case 37: {
                    return TriggerReason.MAPS_SUGGESTS_CHARGING_WHEN_BATTERY_IS_LOW;
                }
                case 36: {
                    return TriggerReason.THERMAL_NIGHT_MODE;
                }
                case 35: {
                    return TriggerReason.BETTER_TRIP_PLAN;
                }
                case 34: {
                    return TriggerReason.ASSISTIVE_PICKUP_SHARING_NOTICE;
                }
                case 33: {
                    return TriggerReason.REMOVE_WAYPOINT_OR_EXIT_NAVIGATION;
                }
                case 32: {
                    return TriggerReason.ASSISTIVE_PICKUP_SHARING_NAV_EXIT;
                }
                case 31: {
                    return TriggerReason.ASSISTIVE_PICKUP_SHARING_CONFIRMATION;
                }
                case 30: {
                    return TriggerReason.ENROUTE_SEARCH_RESULT_LIST;
                }
                case 29: {
                    return TriggerReason.ASSISTANT_ROUTINE;
                }
                case 28: {
                    return TriggerReason.SPEED_LIMIT_MODERATION;
                }
                case 27: {
                    return TriggerReason.CHEVRON_PICKER;
                }
                case 26: {
                    return TriggerReason.MODERATABLE_TRAFFIC_INCIDENT;
                }
                case 25: {
                    return TriggerReason.NAV_CORE_EXIT;
                }
                case 24: {
                    return TriggerReason.NAV_CORE_ARRIVAL;
                }
                case 23: {
                    return TriggerReason.LOW_RANGE;
                }
                case 22: {
                    return TriggerReason.JRNY_CONFIRMATION;
                }
                case 21: {
                    return TriggerReason.INCIDENT_CALLOUT;
                }
                case 20: {
                    return TriggerReason.JRNY_PEOPLE_PICKER;
                }
                case 19: {
                    return TriggerReason.ENROUTE_SEARCH_RESULT_UPGRADE;
                }
                case 18: {
                    return TriggerReason.REPORT_INCIDENT;
                }
                case 17: {
                    return TriggerReason.PARKING;
                }
                case 16: {
                    return TriggerReason.WAYPOINT_ALERT;
                }
                case 15: {
                    return TriggerReason.TRAFFIC_REPORT;
                }
                case 14: {
                    return TriggerReason.TRAFFIC_INCIDENT;
                }
                case 13: {
                    return TriggerReason.SUGGEST_TRAVEL_MODE_CHANGE;
                }
                case 12: {
                    return TriggerReason.SHGN;
                }
                case 11: {
                    return TriggerReason.OPTIONS_CHANGE;
                }
                case 10: {
                    return TriggerReason.OFFLINE_TO_ONLINE_TRANSITION;
                }
                case 9: {
                    return TriggerReason.NAVIGATION_SEARCH;
                }
                case 8: {
                    return TriggerReason.NAVIGATION_POPUP;
                }
                case 7: {
                    return TriggerReason.NAVIGATION_POI;
                }
                case 6: {
                    return TriggerReason.NAVIGATION_AD;
                }
                case 5: {
                    return TriggerReason.JRNY_PENDING;
                }
                case 4: {
                    return TriggerReason.FREE_NAV_ONBOARDING;
                }
                case 3: {
                    return TriggerReason.FREE_NAV_DESTINATION_OPPORTUNISTIC;
                }
                case 2: {
                    return TriggerReason.FREE_NAV_DESTINATION_EXPLICIT;
                }
                case 1: {
                    return TriggerReason.BETTER_ROUTE;
                }
                case 0: {
                    return TriggerReason.UNKNOWN;
                }
            }
        }

        /**
         * Gives number, the inverse of forNumber: TRAFFIC_INCIDENT.a() is 14, and forNumber(14) is
         * TRAFFIC_INCIDENT.
         */
        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Builds text such as <com...TriggerMessage$TriggerReason@<hex identity hash> number=5
         * name=JRNY_PENDING>, where the hex part varies between runs.
         */
        @Override
        public final String toString() {
            final String name = TriggerReason.class.getName();
            final int number = this.number;
            final String name2 = this.name();
            final int length = name.length();
            final int length2 = name2.length();
            // Capacity is 63 plus the class and constant name lengths; longer output makes the
            // builder grow rather than fail.
            final StringBuilder stringBuilder = new StringBuilder(63 + length + length2);
            stringBuilder.append("<");
            stringBuilder.append(name);
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append(" number=");
            stringBuilder.append(number);
            stringBuilder.append(" name=");
            stringBuilder.append(name2);
            stringBuilder.append('>');
            return stringBuilder.toString();
        }
    }
}

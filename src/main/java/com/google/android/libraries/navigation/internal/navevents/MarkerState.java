/*
 * Defines a lite message describing a marker: kind, visibility, timestamp, color, stroke width,
 * duration, alpha, travel mode, rank, closed flag, layer index, altitude mode, zoom range, anchor
 * coordinates and a label. A default instance is built and registered at class load. dynamicMethod
 * answers the base class's one-based op codes from that default. The message info carries three
 * enum verifiers, for MarkerKind, TravelMode2 and AltitudeMode. AltitudeMode maps numbers 0 to 2
 * back to constants, and its verifier accepts exactly those.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class MarkerState extends GeneratedMessageLite<MarkerState, MarkerState.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared default that op 6 returns, and that builders and the parser are built from.
     */
    public static final MarkerState DEFAULT_INSTANCE;
    public int bitField0_;
    public int markerKind;
    public boolean isVisible;
    public long timestamp;
    public int color;
    public int strokeWidth;
    public long duration;
    public int alpha;
    public int travelMode;
    public int rank;
    public boolean isClosed;
    public int layerIndex;
    public int altitudeMode;
    public int minZoom;
    public int maxZoom;
    public int anchorX;
    public NetworkStatus label;
    public int anchorY;

    static {
        // Runs once at class load, so the default exists before Builder or the parser reach for
        // it.
        MarkerState defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new MarkerState();
        GeneratedMessageLite.registerDefaultInstance(MarkerState.class, defaultInstance);
    }

    /**
     * Switches on op - 1, so op codes 1 to 7 are the valid ones, and arg is not used by any case.
     */
    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Twenty-one entries, with the MarkerKind verifier at index 2, the TravelMode2
                // verifier at index 10 and the AltitudeMode verifier at index 15. The array is
                // positional, so moving an entry shifts what each index holds.
                Object[] objects = new Object[]{
                        "",
                        "",
                        MarkerKind.getVerifier(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.directions.TravelMode2.getVerifier(),
                        "",
                        "",
                        "",
                        "",
                        AltitudeMode.getVerifier(),
                        "",
                        "",
                        "",
                        "",
                        ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "", objects);
            case 3:
                // A new instance, separate from DEFAULT_INSTANCE.
                return new MarkerState();
            case 4:
                return new MarkerState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Builds the parser on first request; the repeated check inside the lock stops a
                // second thread from storing another one.
                Parser<MarkerState> parser = PARSER;
                if (parser == null) {
                    synchronized (MarkerState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any op outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, so the unlocked read in op 7 sees a parser that another thread has fully built.
     */
    private static volatile Parser<MarkerState> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<MarkerState, MarkerState.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(MarkerState.DEFAULT_INSTANCE);
        }
    }

    /**
     * GROUND has number 0; ABOVE and BELOW follow as 1 and 2.
     */
    public enum AltitudeMode implements EnumLite {
        GROUND(0),
        ABOVE(1),
        BELOW(2);

        public final int number;

        private AltitudeMode(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + AltitudeMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Returns null for any number other than 0, 1 or 2, and AltitudeModeVerifier reports that
         * as invalid.
         */
        public static AltitudeMode forNumber(int val) {
            switch (val) {
                case 0:
                    return GROUND;
                case 1:
                    return ABOVE;
                case 2:
                    return BELOW;
                default:
                    return null;
            }
        }

        /**
         * The same AltitudeModeVerifier instance every time, which is the one placed in the
         * message info.
         */
        public static EnumVerifier getVerifier() {
            return AltitudeModeVerifier.INSTANCE;
        }
    }

    private MarkerState() {
    }
}

/*
 * Defines a lite message describing the display and device: mode, network type, density, tablet
 * and landscape flags, screen type, three location statuses, mute level, notch and fullscreen
 * flags, and an extras message. As in the other messages here, a default instance is made and
 * registered at class load, and dynamicMethod answers the base class's one-based op codes. The
 * message info carries seven enum verifiers. The single LocationStatus verifier appears three
 * times, once for each location status field. MuteLevel, LocationStatus and ScreenType map numbers
 * back to constants, and each verifier accepts exactly the numbers that map.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.devicestate.DeviceMode;
import com.google.android.libraries.navigation.internal.messages2.NetworkType2;
import com.google.android.libraries.navigation.internal.navdisplay.DisplayExtras;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class DisplayState extends GeneratedMessageLite<DisplayState, DisplayState.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared default that builders start from, that op 6 returns and that the parser is built
     * around.
     */
    public static final DisplayState DEFAULT_INSTANCE;
    public int bitField0_;
    public int deviceMode;
    public int networkType;
    public int densityDpi;
    public boolean isTablet;
    public boolean isLandscape;
    public int screenType;
    public int locationStatus;
    public int secondaryLocationStatus;
    public int tertiaryLocationStatus;
    public int muteLevel;
    public boolean hasNotch;
    public boolean isFullscreen;
    public DisplayExtras extras;

    static {
        // Builds and registers the default during class initialization, so it exists before
        // Builder, dynamicMethod or the parser use it.
        DisplayState defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new DisplayState();
        GeneratedMessageLite.registerDefaultInstance(DisplayState.class, defaultInstance);
    }

    /**
     * Cases follow op - 1: op 1 returns the constant byte 1, op 2 returns null, ops 3 to 7 return
     * the message info, a new instance, a new Builder, the default and the parser. arg is ignored.
     */
    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Twenty-one entries holding seven verifiers, for DeviceMode, NetworkType2,
                // ScreenType, LocationStatus three times and MuteLevel. The same LocationStatus
                // instance is reused because getVerifier returns one shared object.
                Object[] objects = new Object[]{
                        "",
                        "",
                        DeviceMode.getVerifier(),
                        "",
                        NetworkType2.getVerifier(),
                        "",
                        "",
                        "",
                        "",
                        ScreenType.getVerifier(),
                        "",
                        LocationStatus.getVerifier(),
                        "",
                        LocationStatus.getVerifier(),
                        "",
                        LocationStatus.getVerifier(),
                        "",
                        MuteLevel.getVerifier(),
                        "",
                        "",
                        ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "", objects);
            // A new, separate message, not the shared default.
            case 3:
                return new DisplayState();
            case 4:
                return new DisplayState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates one parser per class; the second null check under the lock stops
                // two racing threads from each storing a different parser.
                Parser<DisplayState> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any op below 1 or above 7 ends here.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, so the unlocked read in op 7 sees a completely built parser.
     */
    private static volatile Parser<DisplayState> PARSER;

    private DisplayState() {
    }

    /**
     * Only code in this package can call the constructor; other callers get a Builder through op
     * 5.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DisplayState, DisplayState.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DisplayState.DEFAULT_INSTANCE);
        }
    }

    /**
     * Numbers 0 through 3, with UNKNOWN_MUTE_LEVEL at 0.
     */
    public enum MuteLevel implements EnumLite {
        UNKNOWN_MUTE_LEVEL(0),
        UNMUTED(1),
        MINIMAL(2),
        MUTED(3);

        public final int number;

        private MuteLevel(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + MuteLevel.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Null for any number outside 0 to 3, for example 4, which MuteLevelVerifier reports as
         * invalid.
         */
        public static MuteLevel forNumber(int val) {
            switch (val) {
                case 0:
                    return UNKNOWN_MUTE_LEVEL;
                case 1:
                    return UNMUTED;
                case 2:
                    return MINIMAL;
                case 3:
                    return MUTED;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            return MuteLevelVerifier.INSTANCE;
        }
    }

    /**
     * Numbers 0 through 4, with UNKNOWN_LOCATION at 0; this one enum serves all three location
     * status fields.
     */
    public enum LocationStatus implements EnumLite {
        UNKNOWN_LOCATION(0),
        HARDWARE_MISSING(1),
        ENABLED(2),
        DISABLED_BY_SETTING(3),
        DISABLED_BY_SECURITY(4);

        public final int number;

        private LocationStatus(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + LocationStatus.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Values 0 to 4 map to constants; anything else, such as 5, yields null, and
         * LocationStatusVerifier rejects it.
         */
        public static LocationStatus forNumber(int val) {
            switch (val) {
                case 0:
                    return UNKNOWN_LOCATION;
                case 1:
                    return HARDWARE_MISSING;
                case 2:
                    return ENABLED;
                case 3:
                    return DISABLED_BY_SETTING;
                case 4:
                    return DISABLED_BY_SECURITY;
                default:
                    return null;
            }
        }

        /**
         * Returns the one LocationStatusVerifier, the instance listed three times in the message
         * info.
         */
        public static EnumVerifier getVerifier() {
            return LocationStatusVerifier.INSTANCE;
        }
    }

    /**
     * Numbers 0 through 4, with UNKNOWN_SCREEN at 0.
     */
    public enum ScreenType implements EnumLite {
        UNKNOWN_SCREEN(0),
        PHONE_PORTRAIT(1),
        PHONE_LANDSCAPE(2),
        TABLET_PORTRAIT(3),
        TABLET_LANDSCAPE(4);

        public final int number;

        private ScreenType(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + ScreenType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Null for numbers outside 0 to 4; ScreenTypeVerifier checks for exactly that null.
         */
        public static ScreenType forNumber(int val) {
            switch (val) {
                case 0:
                    return UNKNOWN_SCREEN;
                case 1:
                    return PHONE_PORTRAIT;
                case 2:
                    return PHONE_LANDSCAPE;
                case 3:
                    return TABLET_PORTRAIT;
                case 4:
                    return TABLET_LANDSCAPE;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            return ScreenTypeVerifier.INSTANCE;
        }
    }
}

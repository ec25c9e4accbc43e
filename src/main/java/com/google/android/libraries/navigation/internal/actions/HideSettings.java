/*
 * Holds two int fields, a flags value and a hide mode stored as its raw number, in a
 * GeneratedMessageLite message. dynamicMethod serves the runtime's indexed requests, and its
 * schema objects include HideMode's verifier so that hideMode values can be checked against the
 * known numbers. The nested HideMode enum converts between constants and the numbers 0..2, and
 * HideModeVerifier wraps its forNumber lookup.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class HideSettings extends GeneratedMessageLite<HideSettings, HideSettings.HideSettingsBuilder> implements MessageLiteOrBuilder {
    public static final HideSettings DEFAULT_INSTANCE;
    private static volatile Parser<HideSettings> PARSER;

    public int hideFlags;

    /**
     * Stores the HideMode number rather than the enum, for example 1 for HIDE; HideMode.forNumber
     * converts it back and gives null for an unknown number.
     */
    public int hideMode;

    public static final class HideSettingsBuilder extends GeneratedMessageLite.Builder<HideSettings, HideSettingsBuilder> implements MessageLiteOrBuilder {
        HideSettingsBuilder() {
            super(HideSettings.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation indexes run from 1; method 1 becomes case 0, and an index beyond 7 throws.
        switch (method - 1) {
            case 0:
                // Always reports initialized; this message does not cache a computed state.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The third entry is HideMode's verifier, which links the hideMode field to the
                // 0..2 range check in HideMode.forNumber.
                Object[] objects = {"", "", HideMode.getVerifier()};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new HideSettings();
            case 4:
                return new HideSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the parser once: an unlocked read first, then a recheck under the
                // class lock so that concurrent first callers share one parser.
                Parser<HideSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (HideSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Creates and registers the default instance when the class loads; HideSettingsBuilder
        // relies on DEFAULT_INSTANCE already being set.
        HideSettings hideSettings = new HideSettings();
        DEFAULT_INSTANCE = hideSettings;
        GeneratedMessageLite.registerDefaultInstance(HideSettings.class, hideSettings);
    }

    private HideSettings() {
    }

    public enum HideMode implements EnumLite {
        NONE(0),
        HIDE(1),
        UNHIDE(2);
        
        public final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Debug form with the class name, identity hash, number and name, for example number=1
            // name=HIDE.
            return "<" + HideMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }

        HideMode(int value) {
            this.value = value;
        }

        public static HideMode forNumber(int number) {
            if (number == 0) {
                return NONE;
            }
            if (number == 1) {
                return HIDE;
            }
            // Only 2 reaches UNHIDE here; any other number, such as 3 or -1, returns null, which
            // HideModeVerifier reports as out of range.
            if (number != 2) {
                return null;
            }
            return UNHIDE;
        }

        public static EnumVerifier getVerifier() {
            return HideModeVerifier.INSTANCE;
        }
    }
}

/*
 * Holds the ToggleSettings message type, which has two int fields, its nested Toggle enum, and its
 * builder. Toggle maps the wire numbers 0, 1, and 2 to constants and exposes ToggleVerifier
 * through internalGetVerifier. ToggleSettings places that verifier in its schema array and
 * otherwise follows the same code-1-to-7 dispatch as the other message classes. The nested builder
 * is seeded with the shared default instance.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class DirectionsProto {

    public static final class ToggleSettings extends ap_2<ToggleSettings, ToggleSettings.ToggleSettingsBuilder> implements cl_2 {
        public static final ToggleSettings defaultInstance = new ToggleSettings();
        private static volatile ct_2<ToggleSettings> PARSER;
        /**
         * Both ints start at 0, which Toggle.forNumber maps to TOGGLE_UNDEFINED.
         */
        public int toggleStart;
        public int toggleEnd;

        public enum Toggle implements aw_2 {
            TOGGLE_UNDEFINED(0),
            TOGGLE_ON(1),
            TOGGLE_OFF(2);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // Contains an identity hash that differs per run, so it is unsuitable for matching
                // constants.
                return "<" + Toggle.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
            }

            /**
             * Returns null for any number other than 0, 1, or 2. For example, forNumber(3) is
             * null, which is the case ToggleVerifier rejects.
             */
            public static Toggle forNumber(int value) {
                switch (value) {
                    case 0:
                        return TOGGLE_UNDEFINED;
                    case 1:
                        return TOGGLE_ON;
                    case 2:
                        return TOGGLE_OFF;
                    default:
                        return null;
                }
            }

            public static ay_2 internalGetVerifier() {
                return ToggleVerifier.INSTANCE;
            }

            private Toggle(int number) {
                this.number = number;
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            // Codes 1 to 7 map to cases 0 to 6. Any other code, such as 0 or 8, throws
            // UnsupportedOperationException.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The Toggle verifier sits third, after two strings; a receives the array in
                    // this order.
                    Object[] objects = new Object[]{"", "", Toggle.internalGetVerifier()};
                    return a(defaultInstance, "", objects);
                case 3:
                    return new ToggleSettings();
                case 4:
                    return new ToggleSettingsBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // The volatile PARSER is checked again under the class lock, so simultaneous
                    // first calls end up sharing one parser.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (ToggleSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private ToggleSettings() {
        }

        static {
            // Follows the defaultInstance declaration, so the instance passed in is already
            // constructed.
            a(ToggleSettings.class, defaultInstance);
        }

        /**
         * The package-private constructor limits creation to case 4 of a, which always starts from
         * the default instance.
         */
        public static final class ToggleSettingsBuilder extends ap_2.b_2<ToggleSettings, ToggleSettings.ToggleSettingsBuilder> implements cl_2 {
            ToggleSettingsBuilder() {
                super(ToggleSettings.defaultInstance);
            }
        }
    }
}

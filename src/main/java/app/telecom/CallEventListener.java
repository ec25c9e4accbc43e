/*
 * Adds no methods of its own to CallIdSource. Its nested class gives static defaults that take the
 * listener as an argument: one returns false and four do nothing.
 */
package app.telecom;

public interface CallEventListener extends CallIdSource {

    /**
     * Default implementations for {@link CallEventListener}.
     */
    final class CallEventDefaults {

        /**
         * Ignores the listener and always returns false.
         */
        public static boolean defaultFalse(CallEventListener listener) {
            return false;
        }

        public static void defaultNoOpFirst(CallEventListener listener) {

        }

        public static void defaultNoOpSecond(CallEventListener listener) {

        }

        public static void defaultNoOpThird(CallEventListener listener) {

        }

        public static void defaultNoOpFourth(CallEventListener listener) {

        }
    }

}

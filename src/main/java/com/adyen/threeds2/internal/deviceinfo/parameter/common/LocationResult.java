/*
 * Models the outcome of a location lookup as a small set of cases: a Success carrying one double,
 * or one of two singleton failure kinds nested inside Failure, MissingPermissions and EmptyOrNull.
 * Failure itself does not implement LocationResult; it groups the failure kinds and exposes its
 * own singleton. Each singleton is built in a static initializer behind a private constructor, so
 * comparing a result against INSTANCE identifies the case.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common;

import org.jetbrains.annotations.NotNull;

public interface LocationResult {
    public static final class Success implements LocationResult {
        private static int state;
        private static int lastResult = 1;
        /**
         * Set once by the constructor and returned unchanged by getField.
         */
        private final double field;

        public Success(double d) {
            field = d;
        }

        public final double getField() {
            int current = state;
            // The step arithmetic only writes the static lastResult. state is never reassigned, so
            // next works out to 69, which is odd, and the stored value is returned.
            int step = current + 42 - 1;
            lastResult = step % 128;
            int parity = step % 2;
            double value = field;
            int mixed = current ^ 69;
            int doubled = ((current & 69) | mixed) << 1;
            int negated = -mixed;
            int next = (doubled ^ negated) + ((doubled & negated) << 1);
            lastResult = next % 128;
            if (next % 2 != 0) {
                return value;
            }
            throw null;
        }
    }

    public static final class Failure {
        private static int state = 1;
        /**
         * Built before the static block below runs, because static initializers execute in source
         * order.
         */
        @NotNull
        public static final Failure INSTANCE = new Failure();
        private static int lastResult;

        static {
            int current = state;
            int low = current & 3;
            int next = ((current | 3) & (~low)) + (low << 1);
            lastResult = next % 128;
            int parity = next % 2;
        }

        private Failure() {
        }

        public static final class MissingPermissions implements LocationResult {
            private static int state = 1;
            @NotNull
            public static final MissingPermissions INSTANCE = new MissingPermissions();
            private static int lastResult;

            static {
                int next = state + 37;
                lastResult = next % 128;
                int parity = next % 2;
            }

            private MissingPermissions() {
            }
        }

        public static final class EmptyOrNull implements LocationResult {
            private static int state;
            @NotNull
            public static final EmptyOrNull INSTANCE;
            private static int lastResult;

            static {
                // lastResult is set before INSTANCE is built, and the rest of the block then
                // overwrites it with 123, derived from state 0.
                lastResult = 1;
                INSTANCE = new EmptyOrNull();
                int current = state;
                int doubled = ((current ^ 123) | (current & 123)) << 1;
                int negated = -(((~current) & 123) | (current & (~123)));
                int next = (doubled & negated) + (negated | doubled);
                lastResult = next % 128;
                int parity = next % 2;
            }

            private EmptyOrNull() {
            }
        }
    }
}

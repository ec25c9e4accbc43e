// Stand-in for the navigation SDK's logged-event message (mapstyle.ag_2, not published): the
// experiment state that an image visibility event can carry.
package com.google.android.libraries.navigation.internal.mapstyle;

public final class ag_2 {
    private ag_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        /** Experiment states. */
        public enum b_2 {
            VISIBILITY_REPRESSED_COUNTERFACTUAL
        }
    }
}

// Stand-in for the navigation SDK's bundled logging (aao.ah_2, not published): how much of the
// stack a log call records.
package com.google.android.libraries.navigation.internal.aao;

public enum ah_2 {
    /** The whole stack of the logging thread. */
    FULL
}

// Stand-in for the navigation SDK's user interaction types (abb.k_2, not published).
package com.google.android.libraries.navigation.internal.abb;

public enum k_2 {
    /** An image came into view. */
    y
}

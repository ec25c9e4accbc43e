/*
 * Checks whether an int is a known NavigationHints.Priority2 number, using one shared instance.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class PriorityVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new PriorityVerifier();

    private PriorityVerifier() {
    }

    @Override
    public final boolean a(int number) {
        // True only for 0, 1 and 2; 3 makes forNumber return null, so the result is false.
        return NavigationHints.Priority2.forNumber(number) != null;
    }
}

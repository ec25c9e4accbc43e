/*
 * Two mode constants; gn_2 treats a mode equal to b as its special case and handles every other
 * value alike.
 */
package com.google.android.libraries.navigation.internal.qg;

public final class go_2 {
    public static final int a = 1;
    public static final int b = 2;
    private static final int[] c = a();

    private static int[] a() {
        int[] modes = {
            a,
            b
        };
        return modes;
    }
}

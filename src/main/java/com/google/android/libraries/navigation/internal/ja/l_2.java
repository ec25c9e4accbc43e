/*
 * Turns a j_2 into its h by calling c(), which gives a new g_2 each time.
 */
package com.google.android.libraries.navigation.internal.ja;

public final class l_2 {
    static h a(j_2 provider) {
        return provider.c();
    }
}

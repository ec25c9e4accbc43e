/*
 * Writes a string to the Android log at the given priority under a fixed tag.
 */
package com.google.android.libraries.navigation.internal.jm;

import android.util.Log;

public final class n_2 {
    public static void a(int i, String str) {
        Log.println(i, "Google Navigation SDK", str);
    }
}

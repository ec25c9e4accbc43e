/*
 * Holds an empty static method that serves as the body of do-nothing callbacks.
 */
package com.google.android.libraries.navigation.internal.tb;

public final class NoOpHelper {
    public static void noOp() {
    }
}

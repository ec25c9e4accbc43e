/*
 * Calls Throwable.addSuppressed through reflection and ignores any exception from the lookup or
 * the invoke, so callers never see a failure.
 */
package com.google.android.libraries.navigation.internal.controllers;

public final class ThrowableHelper {
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}

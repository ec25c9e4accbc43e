/*
 * Mutable box for one int, read and written directly through the public field.
 */
package com.google.android.libraries.navigation.internal.of;

public final class Counter {
    public int count;
}

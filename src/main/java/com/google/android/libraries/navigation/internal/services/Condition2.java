/*
 * Single-method contract that reports whether some condition is currently enabled.
 */
package com.google.android.libraries.navigation.internal.services;

public interface Condition2 {
    boolean isEnabled();
}

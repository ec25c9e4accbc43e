/*
 * Declares one readiness query, isReady, returning a plain boolean.
 */
package com.google.android.libraries.navigation.internal.gate2;

public interface Gate {

  boolean isReady();
}

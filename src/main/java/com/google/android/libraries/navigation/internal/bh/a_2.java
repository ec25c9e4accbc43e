/*
 * Declares an empty interface with no methods.
 */
package com.google.android.libraries.navigation.internal.bh;

public interface a_2 {}

/*
 * Empty final class with no members; it holds no state.
 */
package com.google.android.libraries.navigation.internal.concurrent;

public final class Placeholder {}

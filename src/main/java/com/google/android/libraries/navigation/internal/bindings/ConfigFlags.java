/*
 * Mutable static switches; TraceSections reads tracingAllowed to decide whether a trace section
 * starts at all.
 */
package com.google.android.libraries.navigation.internal.bindings;

/** Configuration flags. */
public final class ConfigFlags {

  public static boolean tracingAllowed;

  public static boolean tracingEnabled = true;

  public static boolean logEnabled;
}

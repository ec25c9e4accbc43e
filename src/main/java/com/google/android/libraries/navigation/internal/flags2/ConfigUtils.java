/*
 * Two static helpers: one builds a colon-separated key string with a fixed prefix, the other
 * compares two objects while allowing either to be null.
 */
package com.google.android.libraries.navigation.internal.flags2;

/**
 * Shared helpers for flag configurations.
 */
public final class ConfigUtils {
  public static String formatCurrentKey(String name, String namespace) {
    String namespaceText = String.valueOf(namespace);
    // The capacity of 9 covers the eight prefix characters plus the middle colon, so "ns" and "a"
    // yield "CURRENT:ns:a".
    return new StringBuilder(namespaceText.length() + 9 + String.valueOf(name).length()).append("CURRENT:").append(namespaceText).append(":").append(name).toString();
  }

  static boolean equalsNullSafe(Object first, Object second) {
    return first == second || (first != null && first.equals(second));
  }
}

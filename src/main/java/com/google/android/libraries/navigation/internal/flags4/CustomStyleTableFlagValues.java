/*
 * One boolean query, read statically through CustomStyleTableFlags.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface CustomStyleTableFlagValues {
  boolean isCustomStyleTableEnabledNavSafe();
}

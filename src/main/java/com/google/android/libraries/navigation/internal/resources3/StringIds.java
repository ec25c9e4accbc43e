/*
 * String resource IDs set in the static initializer, so callers read the fields rather than
 * inlined constants.
 */
package com.google.android.libraries.navigation.internal.resources3;

/** Defines the string ID constants */
public final class StringIds {

public static final int string7f120228;
public static final int string7f120462;

static {
  string7f120228 = 2131886632;
  string7f120462 = 2131887202;
}
}

/*
 * Declares an empty final class with no members of its own.
 */
package com.google.android.libraries.navigation.internal.ok;

public final class e_2 {
}

/*
 * Holds two fixed single-letter strings as public final instance fields.
 */
package com.google.android.libraries.navigation.internal.rb;

public final class aa_2 {
    public final String a = "p";
    public final String b = "q";
}

/*
 * Holds two fixed single-letter strings as public final instance fields.
 */
package com.google.android.libraries.navigation.internal.rb;

public final class ai_2 {
    public final String a = "h";
    public final String b = "i";
}

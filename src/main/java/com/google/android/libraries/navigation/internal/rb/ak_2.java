/*
 * Holds three fixed single-letter strings as public final instance fields.
 */
package com.google.android.libraries.navigation.internal.rb;

public final class ak_2 {
    public final String a = "g";
    public final String b = "h";
    public final String c = "i";
}

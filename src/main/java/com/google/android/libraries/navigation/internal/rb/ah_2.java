/*
 * Holds four fixed single-letter strings as public final instance fields.
 */
package com.google.android.libraries.navigation.internal.rb;

public final class ah_2 {
    public final String a = "e";
    public final String b = "f";
    public final String c = "g";
    public final String d = "j";
}

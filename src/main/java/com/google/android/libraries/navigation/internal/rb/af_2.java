/*
 * Holds three fixed single-letter strings as public final instance fields.
 */
package com.google.android.libraries.navigation.internal.rb;

public final class af_2 {
    public final String a = "b";
    public final String b = "c";
    public final String c = "d";
}

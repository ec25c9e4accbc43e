package com.google.android.libraries.navigation.internal.rb;

/**
 * am_2.a_2 looks up five handles by these names, with a going into s.
 */
public final class an {
    public final String a = "c";
    public final String b = "d";
    public final String c = "e";
    public final String d = "f";
    public final String e = "j";
}

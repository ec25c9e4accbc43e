/*
 * Holds a message and one of three audience values, exposing both through toString and through the
 * i_2 record built by a(), which is labelled "DebugToast"; d() and g() return the fixed answers
 * true and false.
 */
package com.google.android.libraries.navigation.internal.jm;

import com.google.android.libraries.navigation.internal.aak.al_2;

public final class e_2 extends com.google.android.libraries.navigation.internal.mc.e_2 {
    private final a_2 b;
    private final String a;

    public enum a_2 {
        DEV,
        GOOGLERS,
        PARTNERS
    }

    public e_2(String message, a_2 audience) {
        this.a = message;
        this.b = audience;
    }

    @Override
    public final String toString() {
        return al_2.a(this).a("message", this.a).a("audience", this.b).toString();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mc.j_2 a() {
        return new com.google.android.libraries.navigation.internal.mc.i_2("DebugToast").a("message", this.a)
                .a("audience", this.b);
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final boolean g() {
        return false;
    }
}

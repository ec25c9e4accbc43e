/*
 * Contract whose b() supplies the current plate type; a_2 derives a() from it.
 */
package com.google.android.libraries.navigation.internal.co;

import com.google.android.libraries.navigation.internal.guidance2.ae;

public interface c_2 {
    boolean a();

    boolean a(int value);

    ae.a_2.a_3 b();

    void c();

    boolean d();
}

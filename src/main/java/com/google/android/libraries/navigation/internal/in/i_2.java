/*
 * Holds one URL fixed at construction and returns that same object from b(); f.a builds it from
 * the URL it also passes to hx.i_2.
 */
package com.google.android.libraries.navigation.internal.in;

import java.net.URL;

final class i_2 implements com.google.android.libraries.navigation.internal.hx.a_2 {

    private final URL a;

    i_2(URL url) {
        this.a = url;
    }

    @Override // com.google.android.libraries.navigation.internal.hx.a_2
    public final URL b() {
        return this.a;
    }
}

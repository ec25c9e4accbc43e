// Stand-in for the navigation SDK's bundled image URL options (agr.c_2, not published): the error
// raised when a URL's options can't be read.
package com.google.android.libraries.navigation.internal.agr;

public final class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}

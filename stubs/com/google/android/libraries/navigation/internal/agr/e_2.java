// Stand-in for the navigation SDK's bundled image URL options (agr.e_2, not published): a URL whose
// path can be read and replaced.
package com.google.android.libraries.navigation.internal.agr;

public interface e_2 {
    /** A copy of this URL with the given path. */
    e_2 a(String path);

    /** The URL as a value. */
    Object a();

    /** The URL's path. */
    String b();
}

// Stand-in for the navigation SDK's bundled error listener (hn.a_2, not published): what jm.m_2
// calls when errors are reported.
package com.google.android.libraries.navigation.internal.hn;

public interface a_2 {
    /** An error was reported. */
    void a();

    /** The given error was reported. */
    void a(Throwable error);
}

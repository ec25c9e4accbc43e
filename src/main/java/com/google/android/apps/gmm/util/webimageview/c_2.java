/*
 * Adapts an android Uri to the e_2 interface so URL strings can be handled by the webimageview
 * option code.
 */
package com.google.android.apps.gmm.util.webimageview;

import android.net.Uri;

import com.google.android.libraries.navigation.internal.agr.e_2;

final class c_2 implements e_2 {
    private final Uri a;

    private c_2(Uri uri) {
        this.a = uri;
    }

    /**
     * Returns a new wrapper whose path is replaced by the given already-encoded path, leaving the
     * held Uri unchanged.
     */
    private final c_2 b(String path) {
        return new c_2(this.a.buildUpon().encodedPath(path).build());
    }

    @Override
    public final e_2 a(String path) {
        return b(path);
    }

    @Override
    public final Object a() {
        return toString();
    }

    @Override
    public final String b() {
        return this.a.getPath();
    }

    public c_2(String url) {
        this.a = Uri.parse(url);
    }

    @Override
    public final String toString() {
        return this.a.toString();
    }
}

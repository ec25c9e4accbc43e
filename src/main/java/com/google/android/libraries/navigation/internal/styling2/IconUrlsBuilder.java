/*
 * Collects the dark and light strings through chained setters, then build() wraps them in a new
 * IconUrls. Unset slots stay null, and build() does not clear anything, so later builds reuse the
 * earlier values.
 */
package com.google.android.libraries.navigation.internal.styling2;

final class IconUrlsBuilder extends SearchRouteCallback {
    private String dark;
    private String light;

    @Override // com.google.android.libraries.navigation.internal.styling2.SearchRouteCallback
    public final IoUtils build() {
        return new IconUrls(this.dark, this.light);
    }

    @Override // com.google.android.libraries.navigation.internal.styling2.SearchRouteCallback
    public final SearchRouteCallback setDark(String str) {
        this.dark = str;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.styling2.SearchRouteCallback
    public final SearchRouteCallback setLight(String str) {
        this.light = str;
        return this;
    }
}

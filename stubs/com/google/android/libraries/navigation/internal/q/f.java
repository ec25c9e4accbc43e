// Stand-in for the navigation SDK's resource ids (q.f, not published): the view tag key that web
// image views use, declared in res/values/ids_google.xml.
package com.google.android.libraries.navigation.internal.q;

public final class f {
    private f() {
    }

    /** Tag key telling whether a web image view is loading. */
    public static final int e = com.didiglobal.driver.R.id.web_image_loading;
}

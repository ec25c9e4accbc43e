/*
 * RouteHolder that also looks up a binder for a view or creates a new one.
 */
package com.google.android.libraries.navigation.internal.route;

import android.view.View;

public interface ViewBinderProvider extends RouteHolder {
    ViewBinder getBinder(View v);
    ViewBinder createBinder();
}

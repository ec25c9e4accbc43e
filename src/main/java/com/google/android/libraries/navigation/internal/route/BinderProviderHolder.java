/*
 * ServiceBase extension that hands out the ViewBinderProvider, from which binders for views are
 * obtained.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.service.ServiceBase;

public interface BinderProviderHolder extends ServiceBase {
  ViewBinderProvider getBinderProvider();
}

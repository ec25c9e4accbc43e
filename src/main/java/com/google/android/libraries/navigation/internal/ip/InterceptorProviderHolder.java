/*
 * Holds one shared InterceptorFactoryProvider, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.ip;

public final class InterceptorProviderHolder {
  public static final InterceptorFactoryProvider interceptorProvider = new InterceptorFactoryProvider();
}

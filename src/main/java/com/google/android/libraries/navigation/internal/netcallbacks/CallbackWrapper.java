/*
 * Hands a Cronet UrlRequest callback on unchanged, or wrapped by CallbackTracer when the
 * restricted-API permission is granted at wrap time.
 */
package com.google.android.libraries.navigation.internal.netcallbacks;

import com.google.android.libraries.navigation.internal.nettracing.CallbackTracer;
import com.google.android.libraries.navigation.internal.tracecontext.ApiPermission;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import org.chromium.net.UrlRequest;

/** Wraps callbacks as appropriate to match permissions. */
public final class CallbackWrapper {
  public static UrlRequest.Callback wrap(UrlRequest.Callback callback) {
    return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? CallbackTracer.wrap(callback)
        : callback;
  }
}

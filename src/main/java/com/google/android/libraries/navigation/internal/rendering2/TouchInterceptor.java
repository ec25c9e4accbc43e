/*
 * InputHandler that adds shouldIntercept, which decides from another handler and a handled flag
 * whether to intercept.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.mapapi.InputHandler;

public interface TouchInterceptor extends InputHandler {
    boolean shouldIntercept(InputHandler handler, boolean handled);
}

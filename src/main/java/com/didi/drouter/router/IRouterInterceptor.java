package com.didi.drouter.router;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Runs before a route's target. It must end with one call on request.getInterceptor(): go on to the
 * next interceptor or the target, stop the request, or send it to another uri instead.
 */
public interface IRouterInterceptor {
    void handle(@NonNull Request request);

    interface IInterceptor {
        void onContinue();

        void onInterrupt();

        void onRedirect(String uri, Bundle extras);
    }
}

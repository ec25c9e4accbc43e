package com.didi.drouter.router;

import androidx.annotation.NonNull;

/**
 * The target of a handler route: it does the route's work and may put a fragment or extras into the
 * result. Unless its route holds the request, the caller's callback runs when handle returns.
 */
public interface IRouterHandler {
    void handle(@NonNull Request request, @NonNull Result result);
}

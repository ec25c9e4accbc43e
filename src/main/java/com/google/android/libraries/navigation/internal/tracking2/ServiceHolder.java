package com.google.android.libraries.navigation.internal.tracking2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.api.ApiClient;

/** Holds a context and a client created from it. */
final class ServiceHolder implements ServiceSources.Source {
    private final Context context;

    private ApiClient provider;

    ServiceHolder(Context context) {
        this.context = context;
        // The client is created once, from the same context that is held.
        this.provider = new ApiClient(context);
    }
}

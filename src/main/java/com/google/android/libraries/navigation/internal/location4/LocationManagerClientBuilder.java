/*
 * ClientBuilder that creates a GoogleLocationManagerClient from the context, looper, client
 * settings and connection listeners it is given; the options object plays no part in the client.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.ApiClient;
import com.google.android.libraries.navigation.internal.api.ApiOptions;
import com.google.android.libraries.navigation.internal.api.ClientBuilder;
import com.google.android.libraries.navigation.internal.common.ConnectionCallbacks;
import com.google.android.libraries.navigation.internal.common.ConnectionFailedListener;
import com.google.android.libraries.navigation.internal.model.ClientSettings;

final class LocationManagerClientBuilder extends ClientBuilder {
    /**
     * Passes every argument straight to the GoogleLocationManagerClient constructor.
     */
    private static GoogleLocationManagerClient createClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        return new GoogleLocationManagerClient(context, looper, settings, callbacks, failedListener);
    }

    /**
     * A null options object passes the cast, while any non-null object that is not ApiOptions
     * throws ClassCastException before a client is made.
     */
    @Override // com.google.android.libraries.navigation.internal.api.ClientBuilder
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // The options must be of the expected type even though they are not used.
        ApiOptions apiOptions = (ApiOptions) options;
        return createClient(context, looper, settings, callbacks, failedListener);
    }
}

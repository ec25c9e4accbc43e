/*
 * Declares the contract for a client run by the main loop. It is configured through setters for
 * the authorization source and scopes, the connection callbacks, the failure listener and the
 * account name. Its state is then read through isConnected, isConnecting, isSignInRequired and
 * isReady.
 */
package com.google.android.libraries.navigation.internal.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.availability.PackageVersion;
import com.google.android.libraries.navigation.internal.model.AuthorizationSource;
import com.google.android.libraries.navigation.internal.model.ConnectionFailureCallback;
import com.google.android.libraries.navigation.internal.model.ConnectionProgressCallbacks;

import java.util.Set;

/** A client managed by GoogleApiClient's main loop. */
public interface ApiClient extends ClientMarker {

    int getApiVersion();

    void setAuthorization(@Nullable AuthorizationSource source, @Nullable Set<Scope> set);

    void setConnectionCallbacks(ConnectionProgressCallbacks callbacks);

    void setConnectionFailedListener(ConnectionFailureCallback listener);

    void setAccountName(String str);

    String getPackageName();

    @Nullable
    String getAttributionTag();

    /**
     * Declared non-null, so implementations return an empty set rather than null when no scopes
     * are needed.
     */
    @NonNull
    Set<Scope> getRequiredScopes();

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    boolean isSignInRequired();

    boolean isReady();

    PackageVersion[] getClientKeys();
}

/*
 * Implements the public sign-in API by taking the Context and the sign-in options from the
 * caller's GoogleApiClient and passing them to static helpers on zzh, which build the intent or
 * start the remote call. Options are read fresh from the client on each call, so the class keeps
 * no state of its own.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zzf implements GoogleSignInApi {
    @Override
    public final OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient googleApiClient) {
        Context context = googleApiClient.getContext();
        GoogleSignInOptions signInOptions = zzc(googleApiClient);
        return zzh.zzc(googleApiClient, context, signInOptions, false);
    }

    /**
     * Fetches the client stored under the Auth.zzh key and takes its GoogleSignInOptions. Both
     * silentSignIn and getSignInIntent use it.
     */
    private static GoogleSignInOptions zzc(GoogleApiClient googleApiClient) {
        return googleApiClient.getClient(Auth.zzh).zzg();
    }

    @Override
    public final Intent getSignInIntent(GoogleApiClient googleApiClient) {
        return zzh.zzc(googleApiClient.getContext(), zzc(googleApiClient));
    }

    /**
     * Needs no client, since the result is decoded from the returned Intent alone.
     */
    @Override
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return zzh.getSignInResultFromIntent(intent);
    }

    @Override
    public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        Context context = googleApiClient.getContext();
        return zzh.zzd(googleApiClient, context, false);
    }

    @Override
    public final PendingResult<Status> signOut(GoogleApiClient googleApiClient) {
        Context context = googleApiClient.getContext();
        return zzh.zzc(googleApiClient, context, false);
    }
}

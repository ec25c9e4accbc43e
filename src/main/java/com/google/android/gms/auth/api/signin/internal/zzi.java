/*
 * Queued sign-in operation that sends GoogleSignInOptions to the remote service and completes with
 * a GoogleSignInResult through its zzj callback.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzi extends zzo {
    /**
     * Package-visible because zzj reads both fields when the reply arrives, to save the account
     * under these options.
     */
    final Context val$context;
    final GoogleSignInOptions zzbj;

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzu) ((zzg) anyClient).getService()).zzc(new zzj(this), zzbj);
    }

    zzi(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.val$context = context;
        this.zzbj = googleSignInOptions;
    }

    /**
     * A failure yields a result with no account, carrying only the status.
     */
    @Override
    protected final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }
}

/*
 * Remote operation that calls the service's zze, which zzv sends as transaction 103, with the
 * client's own options. It reports only a Status, through zzn.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzm extends zzo {
    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzg signInClient = (zzg) anyClient;
        ((zzu) signInClient.getService()).zze(new zzn(this), signInClient.zzg());
    }

    zzm(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * Status is itself a Result, so the failure status is returned as is.
     */
    @Override
    protected final Result createFailedResult(Status status) {
        return status;
    }
}

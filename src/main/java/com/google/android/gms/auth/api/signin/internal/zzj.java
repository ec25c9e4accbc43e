/*
 * Callback for zzi that turns the service reply into the operation's GoogleSignInResult.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zzj extends zzc {
    private final zzi zzbk;

    @Override
    public final void zzc(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        // A null account skips the save but still completes the operation. When an account is
        // present, the save runs before setResult is called.
        if (googleSignInAccount != null) {
            zzp.zzd(this.zzbk.val$context).zzc(this.zzbk.zzbj, googleSignInAccount);
        }
        this.zzbk.setResult(new GoogleSignInResult(googleSignInAccount, status));
    }

    zzj(zzi operation) {
        super();
        this.zzbk = operation;
    }
}
